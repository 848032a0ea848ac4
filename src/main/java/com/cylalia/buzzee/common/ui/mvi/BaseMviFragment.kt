/*
 * Base fragment that inflates its view binding through the binding delegate and then runs the
 * subclass setup hooks in a fixed order once the view exists. onCreateView clears the first-resume
 * flag and returns the bound root. onViewCreated then calls initView, initObserver, initData and
 * initListener, so anything initObserver sets up is in place before initData runs. The loading
 * helper is tied to the child fragment manager and is dismissed in onDestroy. Delayed runnables go
 * to the shared main handler with this fragment as their token.
 */
package com.cylalia.buzzee.common.ui.mvi

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.FragmentBinding
import com.dylanc.viewbinding.base.FragmentBindingDelegate
import com.cylalia.base.action.ActivityAction
import com.cylalia.base.action.BundleAction
import com.cylalia.base.action.ClickAction
import com.cylalia.base.action.HandlerAction
import com.cylalia.base.action.KeyboardAction
import com.cylalia.base.action.ToastAction
import com.cylalia.buzzee.common.ui.base.IBaseView
import com.cylalia.buzzee.common.ui.dialog.LoadingHelper

abstract class BaseMviFragment<VB : ViewBinding> : Fragment(), FragmentBinding<VB> by FragmentBindingDelegate<VB>(),
    IBaseView, ActivityAction,
    HandlerAction,
    ClickAction,
    BundleAction,
    KeyboardAction,
    ToastAction {
    /**
     * Created on first access, and that first access may be the dismiss call in onDestroy.
     */
    val loadingHelper by lazy { LoadingHelper(childFragmentManager) }

    protected abstract fun initView()

    override fun getBundle(): Bundle? = arguments

    open fun initObserver() {}


    protected abstract fun initData(savedInstanceState: Bundle?)

    open fun initListener() {}

    /**
     * 是否处于第一次 onResume 的标记
     */
    private var hasResumed = false

    /**
     * Alias for the delegate's binding, so it refers to a view only after createViewWithBinding
     * has run in onCreateView.
     */
    val mBinding: VB
        get() = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        hasResumed = false
        return createViewWithBinding(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
        // savedInstanceState is null on a fresh creation and holds saved state when the fragment
        // is recreated.
        initData(savedInstanceState)
        initListener()
    }


    override fun onResume() {
        super.onResume()
        // On the first resume after view creation only the flag is set; on later resumes the
        // method returns early if the lifecycle is DESTROYED.
        if (hasResumed) {
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return
            }
        } else {
            hasResumed = true
        }
    }

    /**
     * Empty by default; subclasses override it to handle clicks.
     */
    override fun onClick(view: View) {
    }

    /**
     * The fragment is the token, so queued runnables can be removed by token. delayMillis is an
     * offset from now, added to the current uptime for postAtTime.
     */
    override fun postDelayed2(runnable: Runnable, delayMillis: Long): Boolean {
        // For example, a delay of 500 at uptime 10000 schedules the runnable at 10500.
        return HandlerAction.mainHandler.postAtTime(runnable, this, SystemClock.uptimeMillis() + delayMillis)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so the loading dialog is dismissed at the very end of the
        // fragment's teardown.
        loadingHelper.dismiss()
    }
}
