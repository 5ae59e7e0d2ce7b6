/*
 * Declares suspending steps that render and that create a plugin's root view from an extra string.
 */
package com.calletro.reactnative.presenter

import com.calletro.plugin_manager.reactnative.ReactNativeBasePlugin
import com.facebook.react.ReactRootView

interface ReactNativePresenter {
    suspend fun render()

    suspend fun createRNView(extra: String, plugin: ReactNativeBasePlugin): ReactRootView
}
