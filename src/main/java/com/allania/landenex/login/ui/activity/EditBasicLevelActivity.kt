/*
 * start puts the tapped position and a copy of the levels into the intent and opens this screen
 * from whatever activity is current. initView reads them back into a pager that neither loops nor
 * autoplays. The adapter is given levelCache itself, so the passed list only decides which pages
 * appear and in what order.
 */
package com.allania.landenex.login.ui.activity

import android.content.Intent
import android.os.Bundle
import com.allania.landenex.login.adpter.BasicLevelBannerAdapter
import com.allania.landenex.login.databinding.ActivityEditBasicLevelBinding
import com.cylalia.buzzee.common.bean.BasicLevelData
import com.cylalia.buzzee.common.ktx.currentActivity
import com.cylalia.buzzee.common.ktx.levelCache
import com.cylalia.buzzee.common.ui.mvi.BaseActivity
import com.zhpan.bannerview.BannerViewPager

/**
 * Edits the basic levels one page each, opened on the tapped level; the pages write into levelCache,
 * which the rules editor checks again when it resumes.
 */
class EditBasicLevelActivity : BaseActivity<ActivityEditBasicLevelBinding>() {

    companion object {
        fun start(position: Int, levels: List<BasicLevelData>) {
            // With no current activity the call returns and no screen opens.
            val activity = currentActivity() ?: return
            // The levels are copied into an ArrayList so they can travel as a Serializable extra.
            activity.startActivity(
                Intent(activity, EditBasicLevelActivity::class.java)
                    .putExtra("position", position)
                    .putExtra("basic_level", ArrayList(levels))
            )
        }

        fun openEditor(position: Int, levels: List<BasicLevelData>) = start(position, levels)
    }

    override fun initView() {
        // A missing or wrongly typed extra falls back to levelCache's current values. The cast
        // checks only that the extra is a List, not the type of its elements.
        @Suppress("UNCHECKED_CAST")
        val levels = intent.getSerializableExtra("basic_level") as? List<BasicLevelData> ?: levelCache.values.toList()
        @Suppress("UNCHECKED_CAST")
        val pager = binding.bannerViewPager as BannerViewPager<BasicLevelData>
        pager.setCanLoop(false).setAutoPlay(false)
        pager.setAdapter(BasicLevelBannerAdapter(this, levelCache))
        pager.create(levels)
        // A missing position opens the first page; false jumps there without the scroll animation.
        pager.setCurrentItem(intent.getIntExtra("position", 0), false)
        binding.navBackIcon.setOnClickListener { finish() }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }
}
