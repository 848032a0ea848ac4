/*
 * Builds ViewPager2 pages from a fixed array of fragments and binds a TabLayout to the pager
 * through TabLayoutMediator. A callback titles each tab. When autoRefresh is true, the mediator
 * rebuilds the tabs whenever the adapter's data changes.
 */
package com.cylalia.buzzee.common.ktx

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** A pager adapter over the given pages, owned by [fragment]. */
fun createFragmentAdapter(fragment: Fragment, pages: Array<out Fragment>) = object : FragmentStateAdapter(fragment) {
    override fun getItemCount() = pages.size
    // Hands back the array element itself rather than a new fragment, so position must stay below
    // pages.size.
    override fun createFragment(position: Int) = pages[position]
}

/** Links the tabs to [viewPager]; [configure] sets up each tab. */
fun TabLayout.attachViewPager(
    viewPager: ViewPager2,
    autoRefresh: Boolean,
    configure: (TabLayout.Tab, Int) -> Unit,
) = TabLayoutMediator(this, viewPager, autoRefresh) { tab, position -> configure(tab, position) }.attach()
