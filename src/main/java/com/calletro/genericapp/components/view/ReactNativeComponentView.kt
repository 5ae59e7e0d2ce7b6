/*
 * A FrameLayout that serves as a presenter's ReactView. Its constructor assigns it as the
 * presenter's componentView. Attaching to a window calls show and detaching calls cancelShow, so
 * each new attach can start a new show. Subviews are first taken off any former parent, since
 * addView rejects a child that still has one.
 */
package com.calletro.genericapp.components.view

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.calletro.genericapp.components.data.AtomFeedRepository
import com.calletro.presenters.BasePresenter
import com.calletro.reactnative.presenter.ReactView

class ReactNativeComponentView(context: Context, private val presenter: BasePresenter<ReactView, AtomFeedRepository>)
    : FrameLayout(context), ReactView {

    init {
        presenter.componentView = this
    }

    override val activity: Activity
        get() = context as Activity

    override fun addSubview(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
        addView(view)
    }

    override fun containerView(): View = this

    override fun resizeHeight(height: Int) {
        // Needs layout params to be set already, as they are once the view has been added to a
        // parent.
        layoutParams.height = height
        requestLayout()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.show()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.cancelShow()
    }
}
