// Stand-in for React Native: its classes need native libraries that don't load here.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(String code, String message);
}
