// Stand-in for React Native, whose classes need native libraries.
package com.facebook.react.bridge;

import java.util.HashMap;

/**
 * Holds entries in a plain Java HashMap, whereas React Native's own map keeps them in native code.
 */
public class WritableNativeMap implements WritableMap {
    private final HashMap<String, Object> values = new HashMap<>();

    public String getString(String name) {
        return (String) values.get(name);
    }

    public HashMap<String, Object> toHashMap() {
        return new HashMap<>(values);
    }

    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }
}
