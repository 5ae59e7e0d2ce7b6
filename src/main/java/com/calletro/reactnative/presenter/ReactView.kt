/*
 * What a presenter asks of its host view: the activity, subviews, the container and the height.
 */
package com.calletro.reactnative.presenter

import android.app.Activity
import android.view.View

interface ReactView {
    val activity: Activity

    fun addSubview(view: View)

    fun containerView(): View

    fun resizeHeight(height: Int)
}
