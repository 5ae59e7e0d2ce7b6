/*
 * Supplies the login, local storage and hook screen native modules to a React instance, creating
 * new ones bound to the given context on each call.
 */
package com.calletro.reactnative

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

class ReactNativeBridgePackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> = listOf(
            ReactNativeLoginBridge(reactContext),
            ReactNativeLocalStorageBridge(reactContext),
            ReactNativeHookScreenBridge(reactContext))
}
