/*
 * Helpers that link a ViewPager2 to fixed fragment pages and then to a TabLayout. Call
 * createChartAdapter first, set the adapter on the pager, then bindWithViewPager so the tabs match
 * the page count.
 */
package com.cylalia.buzzee.common.ktx

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** A pager adapter over the given pages, owned by this fragment's child fragment manager. */
fun Fragment.createChartAdapter(vararg pages: Fragment): FragmentStateAdapter = object : FragmentStateAdapter(this) {
    // The page count is fixed by the vararg, and createFragment returns the instance at that
    // index.
    override fun getItemCount() = pages.size
    override fun createFragment(position: Int) = pages[position]
}

/** Ties the tabs to the pager's pages; [configure] dresses each tab. */
fun TabLayout.bindWithViewPager(pager: ViewPager2, autoRefresh: Boolean, configure: (TabLayout.Tab, Int) -> Unit) =
    TabLayoutMediator(this, pager, autoRefresh, configure).attach()
