/*
 * Shows a list of self-check rows built from the view model's state and lets the user upload logs.
 * initData subscribes to the view model's state, and each state goes to checkStateRender, which
 * hands the rows to the adapter. initView attaches that adapter to the RecyclerView. Because the
 * adapter is created lazily, whichever of these touches it first creates it. The copy-report
 * button shows a loading indicator around the log upload.
 */
package com.landenex.home.ui.selfcheck

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.landenex.home.databinding.ActivitySelfCheckBinding
import com.cylalia.base.utils.ToastUtils
import com.cylalia.buzzee.common.dxdlog.DXDLogKit
import com.cylalia.buzzee.common.ktx.clickNoRepeat
import com.cylalia.buzzee.common.ui.mvi.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe

@Route(path = "/home/SelfCheckActivity")
class SelfCheckActivity :
    BaseActivity<ActivitySelfCheckBinding>() {

    private val viewModel by viewModel<SelfCheckViewModel>()

    private val selfCheckAdapter by lazy { SelfCheckAdapter() }

    override fun onClick(v: View?) {}

    override fun initData(savedInstanceState: Bundle?) {
        // Orbit's observe ties the subscription to this activity's lifecycle, so each state is
        // rendered only while the activity is active.
        viewModel.observe(this, state = ::checkStateRender)
    }

    override fun initView() {
        initToolbar()
        binding.rvReport.run {
            adapter = selfCheckAdapter
            layoutManager = LinearLayoutManager(this@SelfCheckActivity)
        }
    }

    override fun initListener() {

        binding.toolbar.setNavigationOnClickListener {
            this.finish()
        }

        binding.tvCopyReport.clickNoRepeat {
            showLoading()
            // The loading indicator is dismissed in the callback whatever the outcome, and a
            // failure shows the callback's own error message.
            DXDLogKit.uploadLogWithReason { success, errorMsg ->
                dismissLoading()
                if (success) {
                    ToastUtils.showToast("Success")
                } else {
                    ToastUtils.showToast(errorMsg)
                }
            }
        }

    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
    }

    private fun checkStateRender(state: SelfCheckState) {
        // setList replaces the whole list, so each state fully redraws the rows rather than adding
        // to them.
        selfCheckAdapter.setList(state.checkDatas)
    }
}
