/*
 * Loads a plugin's React Native view. It builds a ReactInstanceManager carrying
 * ReactNativeBridgePackage, then starts a ReactRootView under props.moduleName with extraProps as
 * its initial properties. Progress is reported through props.listener, which may be null.
 * onLoadStart fires first, then either onLoadFinished with the root view wrapped, or onError with
 * any exception raised along the way; nothing here calls onLoadCanceled.
 */
package com.calletro.plugin_manager.reactnative

import android.os.Bundle
import com.calletro.reactnative.ReactNativeBridgePackage
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactRootView

open class ReactNativeBasePlugin(val plugin: PluginConfig) {

    class PluginConfig(val identifier: String, val reactBundleUrl: String?)

    interface ReactViewLoaderListener {
        fun onLoadStart()

        fun onLoadFinished(viewController: ReactNativeViewController)

        fun onError(e: Exception)

        fun onLoadCanceled()
    }

    fun loadReactNativeView(props: ReactNativePluginProps) {
        props.listener?.onLoadStart()
        try {
            val manager = ReactInstanceManager.builder()
                    .setApplication(props.activity.application)
                    .setCurrentActivity(props.activity)
                    .setJSBundleFile(if (props.shouldLoadLocalBundle) "assets://index.android.bundle" else props.bundleURL)
                    .addPackage(ReactNativeBridgePackage())
                    .build()
            val view = ReactRootView(props.activity)
            val initialProperties = Bundle()
            initialProperties.putString("extraProps", props.extraProps)
            view.startReactApplication(manager, props.moduleName, initialProperties)
            props.listener?.onLoadFinished(ReactNativeViewController(view))
        } catch (e: Exception) {
            props.listener?.onError(e)
        }
    }
}
