/*
 * Wraps the root view handed to onLoadFinished.
 */
package com.calletro.plugin_manager.reactnative

import android.view.View

class ReactNativeViewController(val view: View)
