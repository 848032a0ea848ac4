/*
 * Puts a presenter behind a BaseActivity. onCreate attaches it and then runs the setup hooks, and
 * onDestroy detaches it. A subclass must override getViewBinding or inflateBinding, because the
 * default getViewBinding throws.
 */
package com.cylalia.buzzee.common.ui.mvp

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.cylalia.buzzee.common.ui.base.BaseActivity
import com.cylalia.buzzee.common.ui.base.BasePresenter

/**
 * An activity driven by a presenter (createPresenter). The presenter is attached before
 * initView, initData(extras) and setListener run, and detached in onDestroy. The binding comes
 * from getViewBinding unless a subclass supplies inflateBinding itself.
 */
abstract class MVPBaseActivity : BaseActivity<ViewBinding>() {

    /**
     * Created on first read, which is the attachView call in onCreate.
     */
    val presenter: BasePresenter<*> by lazy { createPresenter() }

    abstract fun createPresenter(): BasePresenter<*>

    open fun getViewBinding(layoutInflater: LayoutInflater): ViewBinding =
        throw IllegalStateException("${javaClass.simpleName} supplies no view binding")

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding = getViewBinding(inflater)

    open fun setListener() {}

    open fun initEvent() {}

    override fun initData(extra: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaching before initView makes the presenter's start run before any setup hook. Passing
        // `this` compiles because BaseActivity is a BaseIView.
        presenter.attachView(this)
        initView()
        initData(intent?.extras)
        setListener()
        initEvent()
    }

    override fun onDestroy() {
        // Detaching before super lets release still reach this activity.
        presenter.detachView()
        super.onDestroy()
    }
}
