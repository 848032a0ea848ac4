/*
 * Base for centered dialog fragments built on a view binding. onCreate injects ARouter fields and
 * creates the binding, so it exists before any init hook runs. onCreateDialog returns a plain
 * Dialog that hides the soft keyboard on qualifying touches. onCreateView calls initData(),
 * initView() and initData(savedInstanceState) in that order, then turns the dialog window into a
 * full-screen, immersive, transparent, half-dimmed, wrap-content window centered on screen, and
 * returns the binding root.
 */
package com.cylalia.buzzee.common.ui.base

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.component.dxutilcode.lib.utils.KeyboardUtils
import com.cylalia.base.action.ActivityAction
import com.cylalia.base.action.ToastAction
import com.cylalia.buzzee.base.R
import com.cylalia.buzzee.common.ui.dialog.LoadingHelper

abstract class BaseDialogFragment<B : ViewBinding> : DialogFragment(), BaseIView, ToastAction,
    ActivityAction {
    lateinit var binding: B
    abstract fun createBinding(): B
    abstract fun initView()

    abstract fun initData()

    open fun initData(savedInstanceState: Bundle?) {}

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.i("BaseDialogFragment", " life  onAttach")
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        binding = createBinding()
        LoadingHelper(requireActivity().supportFragmentManager)
        Log.i("BaseDialogFragment", " life  onCreate")
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Log.i("BaseDialogFragment", " life  onCreateDialog")
        return object : Dialog(activity!!, theme) {
            override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
                val view = currentFocus
                // When KeyboardUtils.a returns true for the focused view and the event, the
                // keyboard is hidden and the event goes through normal dialog dispatch.
                if (KeyboardUtils.a(view, ev)) {
                    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
                    return super.dispatchTouchEvent(ev)
                }
                // Otherwise the event goes to the window's views first and reaches the dialog's
                // onTouchEvent only if they leave it unconsumed.
                return if (window!!.superDispatchTouchEvent(ev) || onTouchEvent(ev)) true else false
            }
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.i("BaseDialogFragment", " life  onCreateView")
        // Unlike BaseActivity, the no-argument initData runs before initView here.
        initData()
        initView()
        initData(savedInstanceState)
        if (dialog != null) {
            val window: Window = dialog!!.window!!
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            val decorView = window.decorView
            // Hides the navigation and status bars while keeping the layout laid out as if the
            // navigation bar were gone.
            val uiOptions = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // 隐藏导航栏
                    or View.SYSTEM_UI_FLAG_FULLSCREEN // 全屏
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE
                    )
            decorView.systemUiVisibility = uiOptions
            // A fully transparent background, so only the layout's own background is visible, over
            // a 50% dim of what lies behind.
            window.setBackgroundDrawable(ColorDrawable(0))
            window.setDimAmount(0.5f)
            val attributes = window.attributes
            attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.gravity = Gravity.CENTER
            val activity = requireActivity()
            if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Only landscape gets its own window animation; portrait keeps whatever the theme
                // supplies.
                window.setWindowAnimations(R.style.CommonDialogWindowAnimForLand)
            }
            // Assigning the attributes back applies the wrap-content size and center gravity to
            // the window.
            window.attributes = attributes
        }
        return binding.root
    }


}
