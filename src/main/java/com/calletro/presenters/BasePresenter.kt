/*
 * Base presenter; componentView is lateinit, so reading it before a view assigns it throws.
 */
package com.calletro.presenters

abstract class BasePresenter<V : Any, R> {
    lateinit var componentView: V

    abstract fun show()

    abstract fun cancelShow()
}
