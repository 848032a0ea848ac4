/*
 * Lets the user edit the custom part of a toy's name and save it to local storage. initView reads
 * the ToyProfile from the intent, takes the part after the name separator as the starting text and
 * sets up a header whose Save button starts disabled. initListener then watches edits and enables
 * Save only while the text differs from that starting value. On Save the full name is rebuilt, a
 * TOY_RENAME sticky event is posted, the toy is saved, a tracking event is recorded and the screen
 * closes.
 */
package com.cylalia.buzzee.toy.ui.activity

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.cylalia.base.utils.SharedFlowBus
import com.cylalia.base.utils.ToastUtils
import com.cylalia.buzzee.common.db.room.manager.DbToyManager
import com.cylalia.buzzee.common.event.ToyEventEnum
import com.cylalia.buzzee.common.event.ToysEvent
import com.cylalia.buzzee.common.ktx.Toy
import com.cylalia.buzzee.common.ktx.colorOf
import com.cylalia.buzzee.common.ktx.currentActivity
import com.cylalia.buzzee.common.ktx.getTextValue
import com.cylalia.buzzee.common.ktx.isToyConnected
import com.cylalia.buzzee.common.ktx.setClickAction
import com.cylalia.buzzee.common.ktx.show
import com.cylalia.buzzee.common.ktx.stringOf
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.ui.mvi.BaseActivity
import com.cylalia.buzzee.toy.R
import com.cylalia.buzzee.toy.databinding.ActivityToyRenameBinding
import com.cylalia.buzzee.wear_data.realShowName
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import com.cylalia.buzzee.wear_data.tracker.TrackEvent
import app.input.AppHelper
import kotlinx.coroutines.launch

@Route(path = "/toy/activity/ToyRenameActivity")
class ToyRenameActivity :
    BaseActivity<ActivityToyRenameBinding>() {
    /**
     * Comes from the intent extra; realType and address are copied from it and stay null when the
     * extra is missing, which leaves the title empty and makes the later lookup use an empty
     * address.
     */
    private var toyProfile: ToyProfile? = null
    private var realType: String? = null
    /**
     * True while the field's text differs from originalName; the Save click does nothing while it
     * is false.
     */
    private var nameChanged = false
    private var address: String? = null
    /**
     * Stays empty when there is no profile or the name has no separator, so any typed text then
     * enables Save.
     */
    var originalName = ""
    override fun initView() {
        toyProfile = getSerializableExtra("param_serializable") as ToyProfile?
        toyProfile?.apply {
            this@ToyRenameActivity.realType = this.realType
            this@ToyRenameActivity.address = this.address
            //设备原名 不包含型号
            originalName = if (this.name.contains("•")) {
                this.name.split("•")[1]
            } else if (this.name.contains("·")) {
                this.name.split("·")[1]
            } else {
                ""
            }
            bindingDelegate.a().etRename.setText(originalName)
        }

        bindingDelegate.a().header.run {
            ivBack.setImageResource(R.mipmap.icon_nav_back)
            tvTitle.text = realType
            ivBack.imageTintList = ColorStateList.valueOf(ivBack.colorOf(R.color.white))
            tvRightTxt.text = tvRightTxt.stringOf(R.string.common_save)
            tvRightTxt.show()
            // Save starts unclickable and dimmed (white40) until an edit makes the text differ
            // from originalName.
            tvRightTxt.isClickable = false
            tvRightTxt.setTextColor(tvRightTxt.colorOf(R.color.white40))
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initListener() {
        bindingDelegate.a().header.ivBack.setClickAction { finish() }
        bindingDelegate.a().etRename.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The comparison uses the untrimmed text, so adding only a trailing space still
                // enables Save.
                val rename = bindingDelegate.a().etRename.getTextValue()
                nameChanged = rename != originalName
                bindingDelegate.a().header.run {
                    tvRightTxt.isClickable = nameChanged
                    tvRightTxt.setTextColor(
                        tvRightTxt.colorOf(if (nameChanged) R.color.white else R.color.white40)
                    )
                    // Moves the cursor to the end of the text after each change while the field is
                    // focusable.
                    if (bindingDelegate.a().etRename.isFocusable)
                        bindingDelegate.a().etRename.setSelection(bindingDelegate.a().etRename.getTextValue().length)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        bindingDelegate.a().header.tvRightTxt.setClickAction {
            if (!nameChanged) return@setClickAction
            // A disconnected toy blocks the save with a toast and leaves the screen open.
            if (!toyProfile.isToyConnected()) {
                ToastUtils.showToast(getString(R.string.toy_program_disconnected))
                return@setClickAction
            }
            // Trims every character up to and including the space from both ends, which removes
            // control characters as well.
            val rename = bindingDelegate.a().etRename.text?.toString()?.trim { it <= ' ' } ?: ""
            // Edits the stored copy found by address, not the profile from the intent; if none is
            // found, the name is not changed and no event is sent, but tracking and finish still
            // run.
            var profile = Toy.getLocalToyByAddress(address.orEmpty())
            profile?.apply {
                // The new name is realShowName() plus "•" and the trimmed text, so "Model" and
                // "Kitty" give "Model•Kitty"; an empty rename leaves just realShowName().
                name = StringBuilder().let {
                    it.append(realShowName())
                    if (rename.isNotEmpty()) it.append("•$rename")
                    it.toString()
                }
                // The event carries the list that getLocalToyList returns at this point, before
                // saveToy runs below. It is emitted on the sticky ToysEvent flow from the
                // lifecycleScope of currentActivity(), and only when that activity is an
                // AppCompatActivity.
                ToysEvent(ToyEventEnum.TOY_RENAME, DbToyManager.getLocalToyList()).let { event ->
                    currentActivity()?.let {
                        (it as? AppCompatActivity)?.run {
                            lifecycleScope.launch {
                                SharedFlowBus
                                    .getStickyEventFlow(ToysEvent::class.java)
                                    .emit(event)
                            }
                        }
                    }

                }
            }
            //保存到数据库
            profile?.let { DbToyManager.saveToy(it) }
            TrackerManager.trackEvent(
                trackEvent = TrackEvent.SETTINGS_TOY_PROPERTY_RENAME_SUCCESS
            )
            finish()
        }
    }

    override fun onClick(v: View?) {
    }

    /**
     * This hook and the two below pass the view straight to AppHelper.
     */
    override fun showKeyboard(view: View?) {
        AppHelper.showKeyboard(view)
    }

    override fun hideKeyboard(view: View?) {
        AppHelper.hideKeyboard(view)
    }

    override fun toggleSoftInput(view: View?) {
        AppHelper.toggleKeyboard(view)
    }
}
