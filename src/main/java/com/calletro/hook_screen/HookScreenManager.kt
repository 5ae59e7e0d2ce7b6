package com.calletro.hook_screen

interface HookScreenListener {
    fun hookCompleted(props: Map<String, Any?>)

    fun hookFailed(props: Map<String, Any?>)
}

/** Holds the current hook screen, handed in by the code that opened it. */
object HookScreenManager {
    var currentHook: HookScreenListener? = null

    fun completeCurrentHook(props: Map<String, Any?>) {
        currentHook?.hookCompleted(props)
    }

    fun failCurrentHook(props: Map<String, Any?>) {
        currentHook?.hookFailed(props)
    }
}
