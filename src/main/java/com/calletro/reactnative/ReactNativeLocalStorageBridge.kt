package com.calletro.reactnative

import com.calletro.storage.LocalStorage
import com.calletro.util.StringUtil
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

/**
 * This is the definition of react native component that will provide access to some of the
 * method of the [com.calletro.storage.LocalStorage]
 *
 * @param context used by the react class base component
 *
 * @constructor creates local storage react native wrapper
 */
class ReactNativeLocalStorageBridge(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

    override fun getName() = "LocalStorage"

    /**
     * This method is used for returning a value from the local storage with a specific key.
     * @param key the identifier of the value
     * @param namespace optional namespace of the key
     *
     */
    @ReactMethod
    fun getItem(key: String, namespace: String?, result: Promise) {
        // A null or empty namespace uses the key-only lookup; the !! on the other branch relies on
        // isEmpty having ruled out null.
        when (StringUtil.isEmpty(namespace)) {
            true -> result.resolve(LocalStorage.get(key))
            else -> result.resolve(LocalStorage.get(key, namespace!!))
        }
    }


    /**
     * This method is used for storing a key-value in the local storage
     * @param key the identifier for storing the value
     * @param value the value itself
     * @param namespace optional namespace of the key
     *
     */
    @ReactMethod
    fun setItem(key: String, value: String, namespace: String?) {
        // Same namespace rule as getItem, so a value stored without a namespace is read back only
        // by a getItem call without one.
        when (StringUtil.isEmpty(namespace)) {
            true -> LocalStorage.set(key, value)
            else -> LocalStorage.set(key, value, namespace!!)
        }
    }
}
