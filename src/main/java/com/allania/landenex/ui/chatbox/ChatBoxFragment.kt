/*
 * Shows a three-page chat panel (chatroom, private chat, viewers) in a ViewPager linked to a tab
 * strip of bold text tabs that turn pink when selected. Navigation requests arrive as states from
 * an activity-scoped view model, and initData switches pages in response. Tab taps switch pages
 * directly, and a slide-bar tap sends a close state back through the same view model. Page indexes
 * 0, 1 and 2 follow the adapter order, the tab titles and the state handlers.
 */
package com.allania.landenex.ui.chatbox

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.allania.landenex.R
import com.allania.landenex.databinding.FragmentChatBoxBinding
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.ktx.attachViewPager
import com.cylalia.buzzee.common.ktx.collectWhenStarted
import com.cylalia.buzzee.common.ktx.createFragmentAdapter
import com.cylalia.buzzee.common.ktx.runDelayed
import com.cylalia.buzzee.common.ktx.setOnClick
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.ui.mvi.BaseMviFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ChatBoxFragment : BaseMviFragment<FragmentChatBoxBinding>() {

    /**
     * Scoped to the activity, so any screen sharing this view model can send tab and close states
     * here.
     */
    private val chatBoxViewModel by activityViewModel<ChatBoxViewModel>()

    /**
     * Lazy because getString needs the fragment to be attached. The order must match the pages in
     * the adapter array in initView.
     */
    private val tabTitles by lazy {
        arrayOf(
            getString(R.string.common_chatroom),
            getString(R.string.common_private_chat),
            getString(R.string.common_viewers),
        )
    }

    @SuppressLint("ResourceAsColor")
    val tabTextSize = 14f

    @SuppressLint("ResourceAsColor")
    val selectedTabColor = Color.parseColor("#FF2D89")

    @SuppressLint("ResourceAsColor")
    val unselectedTabColor = Color.parseColor("#FFFFFF")


    override fun initData(savedInstanceState: Bundle?) {
        // Logs the destination label and the state class name for every emission. Each tab state
        // moves the pager after a 500 ms delay, and all other states are ignored.
        chatBoxViewModel.chatBoxStateFlow.collectWhenStarted(this) { state ->
            val label = findNavController().currentBackStackEntry?.destination?.label.toString()
            LogKit.d("chatBoxStateFlow label: ${label.toJson()}")
            LogKit.d("chatBoxStateFlow state: ${state::class.java.simpleName}")
            when (state) {
                is ChatBoxViewState.NavChatroomTab -> runDelayed(500L) { binding.viewPager.setCurrentItem(0) }
                is ChatBoxViewState.NavPrivateChatTab -> runDelayed(500L) { binding.viewPager.setCurrentItem(1) }
                is ChatBoxViewState.NavViewersTab -> runDelayed(500L) { binding.viewPager.setCurrentItem(2) }
                else -> {}
            }
        }
    }

    override fun initListener() {
        // Only reports the close request. The fragment never hides itself here.
        binding.flSlideBar.setOnClick {
            chatBoxViewModel.updateState(ChatBoxViewState.CloseChatBox)
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Scrolls smoothly to the page of the tapped tab. Unselect and reselect do
                // nothing.
                binding.viewPager.setCurrentItem(tab.position, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    override fun initView() {
        binding.viewPager.run {
            // With saving off, the pager does not restore its previous page after recreation.
            setSaveEnabled(false)
            // A limit of 3 covers every neighbour of any page, so all three pages stay created.
            offscreenPageLimit = 3
            adapter = createFragmentAdapter(
                this@ChatBoxFragment,
                arrayOf(
                    ChatroomFragment(),
                    PrivateRoomFragment(),
                    ViewersFragment()
                )
            )
        }

        binding.tabLayout.attachViewPager(binding.viewPager, false) { tab, position ->

            val states = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf())
            // ColorStateList picks the first matching state set. A selected tab gets pink, and the
            // empty set matches every other case, giving white.
            val colors = intArrayOf(selectedTabColor, unselectedTabColor)

            val tabInstance = TextView(requireContext()).apply {
                text = tabTitles[position]
                textSize = tabTextSize
                typeface = Typeface.DEFAULT_BOLD
                setTextColor(ColorStateList(states, colors))
                gravity = Gravity.CENTER
                // Padding is 5 dp on each side and 15 dp at the bottom, using system density. At
                // density 2.0 this gives 10, 0, 10, 30 px.
                setPadding(
                    (5f * Resources.getSystem().displayMetrics.density).toInt(),
                    0,
                    (5f * Resources.getSystem().displayMetrics.density).toInt(),
                    (15f * Resources.getSystem().displayMetrics.density).toInt(),
                )
            }

            tab.customView = tabInstance
        }
    }
}
