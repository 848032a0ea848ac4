/*
 * Serves a fixed, prebuilt list of fragments to a ViewPager2, counting pages by the titles array,
 * so there must be at least as many fragments as titles.
 */
package com.allania.landenex.login.ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class RulesTabAdapter(
    val fragments: List<Fragment>,
    val titles: Array<String>,
    fm: FragmentManager,
    lifecycle: Lifecycle,
) :
    FragmentStateAdapter(fm, lifecycle) {
    override fun createFragment(position: Int): Fragment = fragments[position]
    override fun getItemCount(): Int = titles.size
}
