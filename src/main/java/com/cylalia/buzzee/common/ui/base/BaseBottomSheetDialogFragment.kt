/*
 * Base for bottom-sheet dialog fragments built on a view binding. onCreate injects ARouter fields,
 * creates the binding and a LoadingHelper on the host activity's fragment manager. onCreateView
 * then calls initView, setListener and initData(savedInstanceState) and returns the binding root.
 * onStart makes the sheet transparent, sets its height to the display height, expands it and
 * places the window by orientation before handing the behavior to setupBehavior. That callback
 * dismisses the fragment once the sheet collapses, so dragging it down closes the dialog.
 */
package com.cylalia.buzzee.common.ui.base

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cylalia.base.action.ActivityAction
import com.cylalia.base.action.HandlerAction
import com.cylalia.base.action.KeyboardAction
import com.cylalia.base.action.ToastAction
import com.cylalia.buzzee.base.R
import com.cylalia.buzzee.common.ktx.topActivity
import com.cylalia.buzzee.common.ui.dialog.LoadingHelper
import com.cylalia.buzzee.common.utils.ContextChecker

abstract class BaseBottomSheetDialogFragment<B : ViewBinding> : BottomSheetDialogFragment(),
    BaseIView,
    ActivityAction, HandlerAction, KeyboardAction, ToastAction {
    lateinit var binding: B
    private var loadingHelper: LoadingHelper? = null
    /**
     * Set in onStart once the sheet view is found; reading it earlier throws because it is
     * lateinit.
     */
    lateinit var behavior: BottomSheetBehavior<FrameLayout>
    abstract fun createBinding(): B
    abstract fun initView()

    /** The listener hook the dialogs override; it runs after initView. */
    open fun setListener() {}
    abstract fun initData(savedInstanceState: Bundle?)

    final override fun hideLoading() {
        loadingHelper?.dismiss()
    }


    final override fun showLoading() {
        // Returns without showing anything when there is no top activity, it fails ContextChecker,
        // or it is finishing or destroyed.
        val context = topActivity() ?: return
        if (!ContextChecker.isValid(context)) {
            return
        }
        if (context.isFinishing || context.isDestroyed) return
        // The helper is created in onCreate, so this call assumes onCreate has already run.
        loadingHelper!!.show(getString(R.string.common_loading))
    }

    final override fun postDelayed2(runnable: Runnable, delayMillis: Long): Boolean {
        return HandlerAction.mainHandler.postAtTime(runnable, this, SystemClock.uptimeMillis() + delayMillis)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        binding = createBinding()
        loadingHelper = LoadingHelper(requireActivity().supportFragmentManager)
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Before the fragment is attached the default dialog is used; otherwise a
        // BottomSheetDialog with the transparent sheet style.
        if (context == null)
            return super.onCreateDialog(savedInstanceState)
        return BottomSheetDialog(context!!, R.style.TransparentBottomSheetStyle)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding already exists from onCreate, so initView can use it; the inflater and
        // container arguments are not used.
        initView()
        setListener()
        initData(savedInstanceState)
        return binding!!.root
    }

    final override fun onStart() {
        super.onStart()
        // Returns early when the fragment has no dialog.
        if (dialog == null)
            return
        val window = dialog!!.window
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        var sheet: FrameLayout? = null
        sheet = (dialog as BottomSheetDialog).getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet)
        if (sheet != null) {
            sheet.setBackgroundColor(Color.TRANSPARENT)
            val linearParams = sheet.layoutParams as CoordinatorLayout.LayoutParams
            var height: Int
            val frontApp = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val metrics = DisplayMetrics()
            frontApp.defaultDisplay.getMetrics(metrics)
            // Starts from the display metrics height and is replaced by the display size when a
            // window manager is available; on a 2340-pixel-tall display either path gives a sheet
            // 2340 px high.
            var frontAppHeight = metrics.heightPixels
            if (context != null) {
                val wm = context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                val size = Point()
                if (wm != null) {
                    wm.defaultDisplay.getSize(size)
                    frontAppHeight = size.y
                }
            }
            height = frontAppHeight
            linearParams.height = height
            behavior = BottomSheetBehavior.from(sheet)
            // Opens the sheet fully rather than at its peek height.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            val activity = requireActivity()
            val orientation = activity.resources.configuration.orientation
            // Portrait pins the window to the bottom; any other orientation pins it to the end
            // edge.
            window?.setGravity(if (orientation == Configuration.ORIENTATION_PORTRAIT) Gravity.BOTTOM else Gravity.END)
            setupBehavior(behavior)
        }
    }

    open fun setupBehavior(behavior: BottomSheetBehavior<FrameLayout>) {
        // Overrides that do not call super lose the dismiss-on-collapse callback registered here.
        this@BaseBottomSheetDialogFragment.behavior = behavior
        this@BaseBottomSheetDialogFragment.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    // Allows state loss so that a collapse after the host has saved its state
                    // still dismisses without throwing.
                    dismissAllowingStateLoss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }
}
