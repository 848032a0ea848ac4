/*
 * attachView stores the view before calling start, so start can already read getView. detachView
 * calls release before clearing the reference, so release can still reach the view.
 */
package com.cylalia.buzzee.common.ui.base

import java.lang.ref.WeakReference

/**
 * The logic behind one screen (the view V). The view is held weakly between attachView and
 * detachView; start runs when the view attaches and release when it detaches.
 */
abstract class BasePresenter<V : BaseIView> {
    private var viewRef: WeakReference<V>? = null

    /** The attached view, or null once it is detached or gone. */
    fun getView(): V? = viewRef?.get()

    fun isViewAttached(): Boolean = getView() != null

    @Suppress("UNCHECKED_CAST")
    fun attachView(view: BaseIView) {
        // The cast is unchecked because V is erased, so a view of the wrong type fails only where
        // it is used as V.
        viewRef = WeakReference(view as V)
        start()
    }

    fun detachView() {
        release()
        viewRef?.clear()
        viewRef = null
    }

    abstract fun start()

    abstract fun release()
}
