/*
 * Settings for loadReactNativeView, filled through a builder whose setters each write into one
 * shared instance and return the builder for chaining. build hands back that same instance, not a
 * copy, so a setter called later still changes it. Anything left unset stays null or false.
 */
package com.calletro.plugin_manager.reactnative

import android.app.Activity

class ReactNativePluginProps(val activity: Activity) {
    var bundleURL: String? = null
    var moduleName: String? = null
    var listener: ReactNativeBasePlugin.ReactViewLoaderListener? = null
    var shouldLoadLocalBundle = false
    var extraProps: String? = null

    class ReactNativePluginPropsBuilder(activity: Activity) {
        private val props = ReactNativePluginProps(activity)

        fun setBundleURL(bundleURL: String) = apply { props.bundleURL = bundleURL }

        fun setModuleName(moduleName: String) = apply { props.moduleName = moduleName }

        fun setListener(listener: ReactNativeBasePlugin.ReactViewLoaderListener) = apply { props.listener = listener }

        fun setShouldLoadLocalBundle(shouldLoadLocalBundle: Boolean) = apply { props.shouldLoadLocalBundle = shouldLoadLocalBundle }

        fun setExtraProps(extraProps: String) = apply { props.extraProps = extraProps }

        fun build() = props
    }
}
