package com.calletro.util

object APDebugUtil {
    /** Debug switch: React Native views load the bundle in the app's assets. */
    var loadReactNativeLocalBundle = false

    fun shouldLoadReactNativeLocalBundle() = loadReactNativeLocalBundle
}
