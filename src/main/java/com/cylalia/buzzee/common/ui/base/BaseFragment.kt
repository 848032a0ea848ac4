/*
 * Gives view-binding fragments a fixed setup order and a lazily made loading spinner. onCreateView
 * stores the binding from createBinding, then onViewCreated runs the three init hooks. showLoading
 * and hideLoading drive one LoadingHelper on the child fragment manager, which lives only as long
 * as the view.
 */
package com.cylalia.buzzee.common.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.cylalia.buzzee.common.ui.dialog.LoadingHelper

/**
 * Base for view-binding fragments: createBinding supplies the view; once it exists initView,
 * initListener and initData run in that order.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment(), BaseIView {
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
    private var loadingHelper: LoadingHelper? = null

    abstract fun createBinding(): VB

    open fun initView() {}

    open fun initListener() {}

    open fun initData(savedInstanceState: Bundle?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initData(savedInstanceState)
    }

    override fun showLoading() {
        // childFragmentManager is only available while the fragment is attached, so a call before
        // attach or after removal is ignored.
        if (!isAdded) return
        if (loadingHelper == null) loadingHelper = LoadingHelper(childFragmentManager)
        loadingHelper?.show()
    }

    override fun hideLoading() {
        loadingHelper?.dismiss()
    }

    override fun onDestroyView() {
        // The helper is dismissed and dropped with the view, so the next view gets a fresh one.
        loadingHelper?.dismiss()
        loadingHelper = null
        super.onDestroyView()
    }
}
