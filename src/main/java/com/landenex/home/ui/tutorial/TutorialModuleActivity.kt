/*
 * Shows tutorial articles in a two-column grid and opens a detail route when one is tapped. Each
 * onResume asks the shared HomeViewModel to load articles. Observed state is copied into
 * tutorialItems and handed to the adapter, so the grid follows whatever list the view model last
 * published.
 */
package com.landenex.home.ui.tutorial

import android.content.res.Resources
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.landenex.home.ui.home.HomeViewModel
import com.landenex.home.ui.home.ModuleTutorialAdapter
import com.landenex.home.ui.home.TutorialData
import com.cylalia.buzzee.common.ktx.navigateTo
import com.cylalia.buzzee.common.ktx.addDividers
import com.cylalia.buzzee.common.ui.mvi.BaseActivity
import com.landenex.home.databinding.ActivityTutorialModuleBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe

@Route(path = "/home/TutorialModuleActivity")
class TutorialModuleActivity :
    BaseActivity<ActivityTutorialModuleBinding>() {
    val homeViewModel: HomeViewModel by viewModel ()

    val tutorialAdapter by lazy { ModuleTutorialAdapter() }
    val tutorialItems: ArrayList<TutorialData> = ArrayList()

    override fun initData(bundle: Bundle?) {
        // An empty tutorialDatas is skipped, so the grid keeps its previous items instead of going
        // blank.
        homeViewModel.observe(this, state = {
            if(it.tutorialDatas.isNotEmpty()){
                tutorialItems.clear()
                tutorialItems.addAll(it.tutorialDatas)
                tutorialAdapter.setList(tutorialItems)
            }
        })
    }

    override fun initView() {
        bindingDelegate.getBinding().rvTutorial.apply {
            adapter = tutorialAdapter
            layoutManager = GridLayoutManager(this@TutorialModuleActivity, 2)
            // 16dp converted to pixels
            val margin = (16 * Resources.getSystem().displayMetrics.density).toInt()
            addDividers(margin)
        }
        tutorialAdapter.setList(tutorialItems)

    }

    override fun initObserver() {
        bindingDelegate.getBinding().toolbar.setNavigationOnClickListener {
           finish()
        }
        // Sends the tapped item's detailUrl under the key "article_detail_url" to the detail
        // route.
        tutorialAdapter.onItemClick = { item, view ->
            navigateTo("/home/TutorialDetailActivity", "article_detail_url" to item.detailUrl)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from the detail screen reloads the list.
        homeViewModel.getArticles(2)
    }
}
