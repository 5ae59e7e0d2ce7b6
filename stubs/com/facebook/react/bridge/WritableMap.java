// Stand-in for React Native: its classes need native libraries that don't load here.
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {
    void putBoolean(String key, boolean value);

    void putString(String key, String value);
}
