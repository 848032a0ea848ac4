/*
 * Base for dialog fragments that configure themselves through callbacks assigned in build().
 * onCreateDialog runs build(), inflates the layout from layoutProvider and applies the subclass's
 * WindowParam annotation to a CustomDialog window. It then calls windowConfigurator,
 * argumentsHandler and viewInitializer in that order. dialogCreated stops the dialog from being
 * rebuilt, and showRequested lets show() act only once per instance. The dialog is dismissed on
 * onStop and onDestroy, so it does not outlive the host leaving the foreground.
 */
package com.cylalia.buzzee.common.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.cylalia.base.action.HandlerAction
import com.cylalia.base.action.KeyboardAction
import com.cylalia.base.action.ToastAction
import timber.log.Timber

abstract class BaseDialogFragment : DialogFragmentFix(), ToastAction, HandlerAction, KeyboardAction  {

    var layoutProvider: (() -> Int)? = null
    var windowConfigurator: ((Window) -> Unit)? = null
    var viewInitializer: ((View) -> Unit)? = null
    var argumentsHandler: ((Bundle) -> Unit)? = null
    var host: LifecycleOwner? = null

    var showRequested = false
    var dialogCreated = false

    /**
     * Built on first use with requireContext(), so it must not be read before the fragment is
     * attached; every onCreateDialog call returns this same instance.
     */
    val _mDialog by lazy {
        CustomDialog(requireContext())
    }

    abstract fun build()

    override fun dismiss() {
        // Dismissing a dialog that is not showing, or not yet created, does nothing.
        if (dialog?.isShowing == true) {
            super.dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // An AppCompatActivity is itself a LifecycleOwner, so both branches store the context; any
        // other context leaves host unchanged.
        when (context) {
            is AppCompatActivity -> {
                host = context
            }
            is LifecycleOwner -> {
                host = context
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Once built, later calls return the same dialog without running build() or the callbacks
        // again.
        if (dialogCreated) return _mDialog
        build()
        // With no layout provider nothing is inflated, dialogCreated stays false and a bare dialog
        // is returned, so the next call runs build() again.
        layoutProvider?.invoke()?.let { layoutId ->
            val view = View.inflate(
                activity, layoutId, null
            )
            // Every subclass needs @WindowParam: without it getAnnotation returns null and the !!
            // throws.
            javaClass.getAnnotation(WindowParam::class.java)!!.let {
                val gravity = it.gravity
                val canceledOnTouch = it.outSideCanceled
                val canCanceled = it.canceled
                val dimAmount = it.dimAmount
                val aniRes = it.animRes
                val localWidth = it.fillWidth
                val localHeight = it.fillHeight
                _mDialog.apply {
                    setContentView(view)
                    setCanceledOnTouchOutside(canceledOnTouch)
                    setCancelable(canCanceled)
                    val displayMetrics = DisplayMetrics()
                    val window = _mDialog.window
                    if (window != null) {
                        window.setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN
                        );
                        window.decorView.systemUiVisibility =
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE

                        window.windowManager.defaultDisplay.getMetrics(displayMetrics)
                        // fillWidth and fillHeight take the display's full pixel size; otherwise
                        // the window keeps its current layout size.
                        window.setLayout(
                            if (localWidth) displayMetrics.widthPixels else window.attributes.width,
                            if (localHeight) displayMetrics.heightPixels else window.attributes.height
                        )
                        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        window.setGravity(gravity)
                        // With animRes -1, only landscape gets the landscape animation and
                        // portrait keeps the default one.
                        if (aniRes != -1) {
                            window.setWindowAnimations(aniRes)
                        } else {
                            activity?.let {
                                if (it.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                    window.setWindowAnimations(com.cylalia.buzzee.base.R.style.CommonDialogWindowAnimForLand)
                                }
                            }
                        }
                        if (dimAmount != -1F) {
                            window.setDimAmount(dimAmount)
                        }
                        // Runs last, so a subclass can override any window setting above.
                        windowConfigurator?.invoke(window)
                    }
                }
            }
            arguments?.let { handler ->
                argumentsHandler?.invoke(handler)
            }
            // Runs after window setup and argument handling, so the initializer can use values
            // parsed from arguments.
            viewInitializer?.invoke(view)
            dialogCreated = true
        }
        return _mDialog
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissAllowingStateLoss()
    }

    override fun onStop() {
        super.onStop()
        dismissAllowingStateLoss()
    }

    @JvmName("provideLayout")
    fun setLayoutProvider(onCreate: () -> Int) {
        this.layoutProvider = onCreate
    }

    fun onWindow(configure: Window.() -> Unit) {
        windowConfigurator = configure
    }

    fun onView(initialize: View.(View) -> Unit) {
        viewInitializer = { it.initialize(it) }
    }

    @JvmName("bindViewWith")
    fun <T : ViewDataBinding> bindView(view: View, onBindingView: T.() -> Unit) {
        DataBindingUtil.bind<T>(view)!!.onBindingView()
    }

    fun <T : ViewDataBinding> View.bindView(onBindingView: (T) -> Unit) {
        onBindingView(DataBindingUtil.bind<T>(this)!!)
    }

    //对DialogFragment展示时机进行处理，如果一个事务显示过程未完成，则会出现多个相同Fragment添加入栈
    override fun show(manager: FragmentManager, tag: String?) {
        // Any later call returns here, even after dismissal, so an instance can be shown only
        // once.
        if (showRequested) return
        try {
            if (!isAdded) {
                manager.beginTransaction().apply {
                    add(this@BaseDialogFragment, tag)
                    commitAllowingStateLoss()
                    show(this@BaseDialogFragment)
                }
            }
        } catch (e: Exception) {
            // Failures are logged and swallowed; showRequested is still set afterwards.
            Timber.d(e.message)
        }
        showRequested = true
    }

    override fun postDelayed2(runnable: Runnable, delayMillis: Long): Boolean {
        // Posts on the shared main handler with this fragment as token, so its pending runnables
        // can be removed together by that token.
        return HandlerAction.mainHandler.postAtTime(runnable, this, SystemClock.uptimeMillis() + delayMillis)
    }
}
