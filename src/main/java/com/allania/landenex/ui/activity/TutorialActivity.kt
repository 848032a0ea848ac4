/*
 * Shows a three-page image tutorial in a banner pager and picks the image set by language. The
 * page-change callback drives the per-page UI: it logs a tracking event, shows or hides Previous,
 * changes the nav icons on the last page and rewrites the Next label with a counter. Next and
 * Previous move the pager, and Next finishes the activity on the last page. The back icon opens a
 * confirm dialog only on the last page. Page-in is tracked in initView and page-out in onDestroy.
 */
package com.allania.landenex.ui.activity

import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.allania.landenex.R
import com.allania.landenex.databinding.ActivityTutorialBinding
import com.allania.landenex.ui.adapter.TutorialAdapter
import com.cylalia.buzzee.common.ktx.getDefaultLanguage2
import com.cylalia.buzzee.common.ktx.isToDisguise
import com.cylalia.buzzee.common.ktx.makeGone
import com.cylalia.buzzee.common.ktx.makeVisible
import com.cylalia.buzzee.common.ktx.setOnClick
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.ui.mvi.BaseActivity
import com.cylalia.buzzee.common.widget.dialog.DialogFactory
import com.cylalia.buzzee.wear_data.tracker.PageStatus
import com.cylalia.buzzee.wear_data.tracker.PageTrackEvent
import com.cylalia.buzzee.wear_data.tracker.TrackEvent
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.manager.BannerOptions

@Route(path = "/platform/ui/activity/TutorialActivity")
class TutorialActivity : BaseActivity<ActivityTutorialBinding>() {

    /**
     * Assigned in initViewPage, which must run before setImageInfo and before the callback is
     * registered in initView.
     */
    private lateinit var mViewPager: BannerViewPager<Int>

    private var isLastPage = false
    /**
     * Indexed by page position in onPageSelected, so it needs one entry per tutorial image; every
     * branch of setImageInfo adds three images.
     */
    private val tutorialEvents = listOf(TrackEvent.SETTINGS_TUTORIAL_ONE, TrackEvent.SETTINGS_TUTORIAL_TWO, TrackEvent.SETTINGS_TUTORIAL_THREE)

    override fun initView() {
        TrackerManager.trackPageIn(PageTrackEvent.SETTINGS_TUTORIAL)
        bindingDelegate.binding.apply {
            initViewPage()
            setImageInfo()
            mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    TrackerManager.trackEvent(tutorialEvents[position])
                    // Fixed to index 2, the third page; this flag decides whether the back icon
                    // opens its dialog.
                    isLastPage = position == 2
                    ivNavClose.setImageResource(if (isLastPage) R.mipmap.common_connection_done else R.mipmap.icon_nav_close)
                    ivNavBack.setImageResource(if (isLastPage) R.mipmap.common_connection_done else R.mipmap.common_disable_connection_done)
                    if (position == 0) {
                        tvPrevious.makeGone()
                        space.makeGone()
                    } else {
                        tvPrevious.makeVisible()
                        space.makeVisible()
                    }
                    // With 3 images, position 1 gives the next string plus (2/3), and position 2
                    // gives the finish string plus (3/3).
                    tvNext.text =
                        getString(if (position == mViewPager.data.size - 1) R.string.common_finish else R.string.common_next) + "(${position + 1}/${mViewPager.data.size})"
                }
            })
            mViewPager.g()
            // Hides Previous and its spacer for the first page here, the same as onPageSelected
            // does for position 0.
            tvPrevious.makeGone()
            space.makeGone()
        }
    }

    private fun ActivityTutorialBinding.initViewPage(){
        mViewPager = bannerViewPager as BannerViewPager<Int>
        mViewPager.setAdapter(TutorialAdapter())
        mViewPager.setLifecycleRegistry(lifecycle)
        mViewPager.d(false)
        val indicatorColor = Color.parseColor("#10FFFFFF") //非选中颜色
        val currentIndicatorColor = Color.parseColor("#FFFFFF")
        mViewPager.setIndicatorSliderColor(indicatorColor, currentIndicatorColor)
        // Converts 30 dp to pixels with the system density; at density 2.0 this gives 60.
        val indicatorMargin = (30 * Resources.getSystem().displayMetrics.density).toInt()
        mViewPager.g.a().k = BannerOptions.IndicatorMargin(indicatorMargin, 0)
        mViewPager.setIndicatorView(indicatorView)
    }

    private fun setImageInfo(){
        val images = ArrayList<Int>()
        // Any language other than es or ru falls back to the English images.
        val language = getDefaultLanguage2()
        if (language == "es"){
            images.add(R.mipmap.tutorial_step1_es)
            isToDisguise()
            images.add(R.mipmap.tutorial_step2_es)
            images.add(R.mipmap.tutorial_step3_es)
        }else if (language == "ru"){
            images.add(R.mipmap.tutorial_step1_ru)
            isToDisguise()
            images.add(R.mipmap.tutorial_step2_ru)
            images.add(R.mipmap.tutorial_step3_ru)
        }else{
            images.add(R.mipmap.tutorial_step1_en)
            isToDisguise()
            images.add(R.mipmap.tutorial_step2_en)
            images.add(R.mipmap.tutorial_step3_en)
        }
        mViewPager.b(images)
    }

    override fun initData(bundle: Bundle?) {
    }

    override fun initObserver() {
        bindingDelegate.binding.apply {
            ivNavClose.setOnClick {
                finish()
            }
            //跳转页面
            tvPrevious.setOnClick {
                mViewPager.setCurrentItem(mViewPager.currentItem - 1)
            }
            tvNext.setOnClick {
                val current = mViewPager.currentItem
                if (mViewPager.data.size != current) {
                    mViewPager.setCurrentItem(current + 1)
                }
                // Uses the index read before setCurrentItem, so pressing Next on the last page
                // (for example current 2 of 3 images) finishes the activity.
                if (current == mViewPager.data.size - 1) {
                    finish()
                }
            }
            ivNavBack.setOnClick {
                // The back icon does nothing until the last page. There it opens a cancelable
                // dialog whose confirm action finishes the activity.
                if (!isLastPage) return@setOnClick
                DialogFactory.createDefaultOkDialog(this@TutorialActivity, getString(R.string.setting_tutorial_tips),
                    getString(R.string.setting_got_it)) {
                        finish()
                    }.apply {
                    setCancelable(true)
                }.show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the trackPageIn call in initView.
        TrackerManager.trackPage(PageTrackEvent.SETTINGS_TUTORIAL, PageStatus.OUT)
    }

}
