/*
 * Exposes a React Native module named "HookManager" so script code can end the current hook screen
 * step, passing its props on as a hash map.
 */
package com.calletro.reactnative

import com.calletro.hook_screen.HookScreenManager
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap

class ReactNativeHookScreenBridge(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext){
    override fun getName() = "HookManager"

    @ReactMethod
    fun hookFinishedWork(isCompleted: Boolean, hookId: String?, hookProps: ReadableMap, isFailed : Boolean){
        // The hook is failed only when isFailed is true and isCompleted is false; for example,
        // isFailed=true with isCompleted=true still completes it.
        if(isFailed && !isCompleted){
            HookScreenManager.failCurrentHook(hookProps.toHashMap())
        } else {
            HookScreenManager.completeCurrentHook(hookProps.toHashMap())
        }
    }
}
