/*
 * Ties the presenter to the fragment's view rather than to the fragment, so it is attached again
 * for each new view.
 */
package com.cylalia.buzzee.common.ui.mvp

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.cylalia.buzzee.common.ui.base.BaseFragment
import com.cylalia.buzzee.common.ui.base.BasePresenter

/**
 * A fragment driven by a presenter (createPresenter), attached when the view is created and
 * detached with it.
 */
abstract class MVPBaseFragment<VB : ViewBinding, P : BasePresenter<*>> : BaseFragment<VB>() {

    val presenter: P by lazy { createPresenter() }

    abstract fun createPresenter(): P

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Attached before super, so start runs before initView, initListener and initData.
        presenter.attachView(this)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // release runs before BaseFragment dismisses the loading spinner.
        presenter.detachView()
        super.onDestroyView()
    }
}
