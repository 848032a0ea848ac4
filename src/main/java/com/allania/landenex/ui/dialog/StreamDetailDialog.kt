/*
 * Shows a dialog for editing a live stream's room name, goal list and public flag, with the layout
 * and visible fields picked by streamType. Callers set streamType, roomName, goals, isPublic and
 * onSave before the dialog builds, because build reads them when it sets up the window and views.
 * Window sizing and field setup both branch on orientation and on which platform streamType
 * matches. Goals live in goalAdapter; the add button, the delete listener and the save handler all
 * read its data, and save either passes it straight to onSave or filters it first, then dismisses.
 */
package com.allania.landenex.ui.dialog

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.allania.landenex.R
import com.allania.landenex.databinding.DialogFragmentStreamDetailBinding
import com.allania.landenex.login.ui.activity.AppHelper
import com.cylalia.base.utils.ToastUtils
import com.cylalia.buzzee.common.ktx.dp
import com.cylalia.buzzee.common.ktx.getApplication
import com.cylalia.buzzee.common.ktx.getCamPlatform
import com.cylalia.buzzee.common.ktx.getCbPlatform
import com.cylalia.buzzee.common.ktx.getStripPlatform
import com.cylalia.buzzee.common.ktx.hideSwitch
import com.cylalia.buzzee.common.ktx.hideView
import com.cylalia.buzzee.common.ktx.hideViews
import com.cylalia.buzzee.common.ktx.textString
import com.cylalia.buzzee.common.ktx.setOnClick
import com.cylalia.buzzee.common.ktx.setRecyclerPadding
import com.cylalia.buzzee.common.ktx.setViewsVisible
import com.cylalia.buzzee.common.ktx.showView
import com.cylalia.buzzee.common.ui.dialog.BaseDialogFragment
import com.cylalia.buzzee.common.ui.dialog.onBindingView
import com.cylalia.buzzee.common.ui.dialog.WindowParam
import com.cylalia.buzzee.wear_data.web.GoalData

@Route(path = "/platform/ui/dialog/LiveStreamNextDialog")
@WindowParam(
    fillWidth = true,
    fillHeight = false,
    dimAmount = 0.5f,
    outSideCanceled = true
)
class StreamDetailDialog: BaseDialogFragment() {

    companion object

    /**
     * Receives the room name, goals and public flag on save. The default does nothing, so results
     * are dropped unless a caller assigns it.
     */
    var onSave: (String, List<GoalData>, Boolean) -> Unit = { _, _, _ -> }

    /**
     * For the strip platform, an empty list gets one blank goal added in place before it reaches
     * the adapter.
     */
    var goals: MutableList<GoalData> = mutableListOf()
    var roomName: String = ""
    var streamType: String ="";
    var isPublic: Boolean = true
    /**
     * The lazy block reads streamType once, on first access, so streamType must be set before the
     * views are bound.
     */
    val goalAdapter by lazy { GoalAdapter(streamType) }

    override fun build() {
        setLayoutProvider { R.layout.dialog_fragment_stream_detail }
        onWindow {
            // 竖屏时底部显示，横屏时靠右显示
            setGravity(if(activity?.resources?.configuration?.orientation==Configuration.ORIENTATION_PORTRAIT) Gravity.BOTTOM else Gravity.END)
            decorView.setPadding(0, 0, 0, 0)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Portrait takes the full screen width and landscape takes half, so a 1080 px wide
            // screen gives 540.
            val width = if(activity?.resources?.configuration?.orientation==Configuration.ORIENTATION_PORTRAIT) AppHelper.getDisplayMetrics().widthPixels else (AppHelper.getDisplayMetrics().widthPixels * 0.5).toInt()
            // Portrait height is half the screen for the cb and cam platforms and 80% otherwise,
            // so 2000 px gives 1000 or 1600. Landscape uses the full height.
            val height = if(activity?.resources?.configuration?.orientation==Configuration.ORIENTATION_PORTRAIT){
                if(streamType == getCbPlatform()){
                    (AppHelper.getDisplayMetrics().heightPixels * 0.5).toInt()
                }else if(streamType == getStripPlatform()){
                    (AppHelper.getDisplayMetrics().heightPixels * 0.8).toInt()
                }else if(streamType == getCamPlatform()){
                    (AppHelper.getDisplayMetrics().heightPixels * 0.5).toInt()
                }else{
                    (AppHelper.getDisplayMetrics().heightPixels * 0.8).toInt()
                }
            } else AppHelper.getDisplayMetrics().heightPixels
            setLayout(
                width,
                height
            )
        }

        onView {
            onBindingView<DialogFragmentStreamDetailBinding>(this) {
                if (streamType == getCbPlatform()) {
                    setViewsVisible(
                        listOf(
                            tvRoomNameTitle,
                            etRoomName,
                            tvCbTopicTagTip
                        ), true
                    )
                    hideViews(listOf(flAddGoal, rvGoal, llGoal))
                } else if (streamType == getStripPlatform()) {
                    hideView(tvCbTopicTagTip)
                    setViewsVisible(listOf(flAddGoal, rvGoal, tvRoomNameTitle, etRoomName, llGoal),true)
                    // Hides the add button once five goals are present.
                    flAddGoal?.visibility = if(goals.size>=5) View.GONE else View.VISIBLE
                } else if (streamType == getCamPlatform()) {
                    hideViews(listOf(tvCbTopicTagTip, tvRoomNameTitle, etRoomName, flAddGoal))
                    hideSwitch(switchGoal)
                    showView(llGoal)
                }
                rootLayout.setBackgroundResource(if(activity?.resources?.configuration?.orientation==Configuration.ORIENTATION_PORTRAIT) R.drawable.common_base_dialog_bg else R.drawable.common_base_dialog_land_bg)
                etRoomName.setText(roomName)
                rvGoal.run {
                    // Turns off the list's own vertical scrolling.
                    layoutManager = object : LinearLayoutManager(requireContext()) {
                        override fun canScrollVertically(): Boolean = false
                    }
                    adapter = goalAdapter
                    setRecyclerPadding(12.dp, 0, 16.dp, 16.dp)
                    if(streamType == getStripPlatform() && goals.isEmpty()){
                        goals.add(GoalData("", "", true))
                    }
                    goalAdapter.setNewData(goals)
                }
                // Appends a blank goal, then hides the button when the adapter holds five or more.
                flAddGoal.setOnClick {
                    if (goalAdapter.data.size > 5) {
                        return@setOnClick
                    }
                    goalAdapter.addItem(GoalData("", "", true))
                    flAddGoal?.visibility = if(goalAdapter.data.size>=5) View.GONE else View.VISIBLE
                }
                tvSave.setOnClick {
                    roomName = etRoomName.textString()
                    // The cam platform saves every goal as it is, with no checks.
                    if(streamType == getCamPlatform()){
                        onSave.invoke(roomName, goalAdapter.data, isPublic)
                        dismiss()
                        return@setOnClick
                    }
                    //只保留填写完整或完全未填写的goal
                    val validGoals =       goalAdapter.data.filter {
                        !(it.title.isNotEmpty() && (it.tokens.toIntOrNull() ?: -1) <= 0) &&
                                !(it.title.isEmpty() && ((it.tokens.toIntOrNull() ?: 0) != 0))
                    }
                    // Untitled goals with positive tokens. This check comes first, so its toast
                    // wins over the price toast.
                    val emptyGoalsTitile =      goalAdapter.data.filter {
                            it.title.isEmpty() && (it.tokens.toIntOrNull()?:-1)>0
                    }
                    // A titled goal with a negative number, such as ("A","-2"), falls in none of
                    // these lists and is left out of validGoals without a toast.
                    val invalidGoals = goalAdapter.data.filter {
                        it.title.isNotEmpty() && ((it.tokens.toIntOrNull()?:-1) ==0 || it.tokens.toIntOrNull() == null)
                    }
                    when{
                        emptyGoalsTitile.isNotEmpty() -> {
                            ToastUtils.showToast(getApplication().getString(R.string.please_add_goal))
                        }
                        invalidGoals.isNotEmpty() -> {
                            ToastUtils.showToast(getApplication().getString(R.string.please_add_price))
                        }
                        else -> {
                            onSave.invoke(roomName, validGoals, isPublic)
                            dismiss()
                        }
                    }

                }
                // Cam hides this switch, so isPublic keeps whatever value the caller set.
                switchGoal.setOnCheckedChangeListener{ _, isChecked ->
                    isPublic = isChecked
                }
                // After a delete, shows the add button again once fewer than five goals remain.
                goalAdapter.setOnDeleteListener {
                    flAddGoal.visibility = if(goalAdapter.data.size>=5) View.GONE else View.VISIBLE
                   if(streamType == getStripPlatform() && goalAdapter.data.isEmpty()){
                       flAddGoal.visibility = View.VISIBLE
                   }
                }
            }
        }
    }
}
