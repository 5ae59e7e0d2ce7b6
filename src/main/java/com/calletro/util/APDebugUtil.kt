/*
 * A settable flag, false by default, read back through its getter function.
 */
package com.calletro.util

object APDebugUtil {
    var loadReactNativeLocalBundle = false

    fun shouldLoadReactNativeLocalBundle() = loadReactNativeLocalBundle
}
