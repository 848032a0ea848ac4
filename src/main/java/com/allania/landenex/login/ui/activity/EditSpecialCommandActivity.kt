/*
 * Reads the command list from the intent, falling back to commandCache's values, and shows it in a
 * pager that neither loops nor autoplays. The pager starts at the requested page. The adapter is
 * given commandCache itself, so the passed list only decides the pages.
 */
package com.allania.landenex.login.ui.activity

import android.os.Bundle
import com.allania.landenex.login.adpter.SpecialBannerAdapter
import com.allania.landenex.login.databinding.ActivityEditSpecialCommandBinding
import com.cylalia.buzzee.common.bean.SpecialDataBean
import com.cylalia.buzzee.common.ktx.commandCache
import com.cylalia.buzzee.common.ui.mvi.BaseActivity
import com.zhpan.bannerview.BannerViewPager

/**
 * Edits the special commands ("special_command", opened on "position") one page each; the pages
 * write into commandCache, which the rules editor checks again when it resumes.
 */
class EditSpecialCommandActivity : BaseActivity<ActivityEditSpecialCommandBinding>() {

    override fun initView() {
        @Suppress("UNCHECKED_CAST")
        val commands = intent.getSerializableExtra("special_command") as? List<SpecialDataBean> ?: commandCache.values.toList()
        @Suppress("UNCHECKED_CAST")
        val pager = binding.bannerViewPager as BannerViewPager<SpecialDataBean>
        pager.setCanLoop(false).setAutoPlay(false)
        pager.setAdapter(SpecialBannerAdapter(this, commandCache))
        pager.create(commands)
        // A missing position opens the first page; false jumps there without animation.
        pager.setCurrentItem(intent.getIntExtra("position", 0), false)
        binding.navBackIcon.setOnClickListener { finish() }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }
}
