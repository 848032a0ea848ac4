/*
 * Binds one banner page per BasicLevelData entry: three EditRulesView inputs, two level seek bars
 * with their icons and labels, and the tip range errors. Every input or seek bar callback goes
 * through updateData with an UpdateDataType. updateData changes the bound item and, for the two
 * tip fields, runs showTipErrors. It then stores the item back into the shared basicLevelMap under
 * the key built from the page position.
 */
package com.allania.landenex.login.adpter

import android.content.Context
import android.widget.SeekBar
import com.allania.landenex.login.EditRulesView
import com.allania.landenex.login.R
import com.allania.landenex.login.databinding.BasicLevelBannerBinding
import com.allania.landenex.login.ui.activity.*
import com.allania.landenex.login.utils.AutoSaveHelper
import com.cylalia.buzzee.common.bean.BasicLevelData
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.ktx.formatLevelName
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * basicLevelMap is held by reference, so the writes made in updateData reach the caller's map; its
 * keys come from formatLevelName applied to a page position.
 */
class BasicLevelBannerAdapter(

    private val context: Context,
    private val basicLevelMap: LinkedHashMap<String, BasicLevelData>
) : BaseBannerAdapter<BasicLevelData>() {

    /**
     * Binds the views afresh on every call and attaches new callbacks that capture this item and
     * position, so later edits go to that page's entry.
     */
    override fun b(holder: BaseViewHolder, item: BasicLevelData, position: Int) {
        val basicLevelBannerBinding = BasicLevelBannerBinding.bind(holder.itemView)
        // Four resource strings joined, each followed by a slash, the last one included.
        basicLevelBannerBinding.textRotationText.text =
            application.getString(R.string.common_rotation) + "/" +
                    application.getString(R.string.common_fingering) + "/" +
                    application.getString(R.string.common_thrusting) + "/" +
                    application.getString(R.string.common_suction) + "/"

        // The second callback argument is ignored; each field passes its own UpdateDataType so
        // updateData knows which value to change.
        basicLevelBannerBinding.erTipFrom.initLabel(context.getString(R.string.tip_from),
            item.tipBegin, labelType = EditRulesView.LabelType.TOKEN, onTextChanged = { tipAmount, _ ->
                updateData(basicLevelBannerBinding, item, tipAmount = tipAmount, level = position, type = UpdateDataType.TIP_FORM)
            })
        basicLevelBannerBinding.erTipTo.initLabel(context.getString(R.string.tip_to),
            item.tipEnd, labelType = EditRulesView.LabelType.TOKEN, onTextChanged = { tipAmount, _ ->
                updateData(basicLevelBannerBinding, item, tipAmount = tipAmount, level = position, type = UpdateDataType.TIP_TO)
            })
        basicLevelBannerBinding.erVibrationTime.initLabel(
            context.getString(R.string.rules_setting_vibration_time),
            item.time,
            labelType = EditRulesView.LabelType.SEC,
            onTextChanged = { tipAmount, _ ->
                updateData(basicLevelBannerBinding, item, tipAmount = tipAmount, level = position, type = UpdateDataType.VIBRATION_TIME)
            })

        // Validity flags kept on the item restore each field's valid state when the page is bound
        // again.
        basicLevelBannerBinding.erTipTo.setDataValidState(item.isTipEndValid)
        basicLevelBannerBinding.erTipFrom.setDataValidState(item.isTipBeginValid)
        basicLevelBannerBinding.erVibrationTime.setDataValidState(item.isTimeValid)

        basicLevelBannerBinding.vibrationsIcon.setImageResource(
            AutoSaveHelper.getRuleLevelIcon(item.v.toString().toInt())
        )
        basicLevelBannerBinding.rotationIcon.setImageResource(
            AutoSaveHelper.getRuleLevelIcon(item.r.toString().toInt())
        )
        basicLevelBannerBinding.vibrationText.text = item.v.toString()
        // An r of -1 is shown as 0, matching the ROTATION branch of updateData, which stores level
        // 0 as -1.
        basicLevelBannerBinding.rotationText.text =
            if (item.r == -1) "0" else item.r.toString()

        // Vibration progress is one below v, so v = 3 puts the bar at 2, while rotation progress
        // equals r. Both are set before the listeners below are attached, so these assignments
        // never reach the new listeners.
        basicLevelBannerBinding.seekBarVibrationStrength.progress = item.v - 1
        basicLevelBannerBinding.seekBarRotation.progress = item.r

        basicLevelBannerBinding.seekBarVibrationStrength.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            // Seek bar progress starts at 0 while vibration levels start at 1
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                basicLevelBannerBinding.vibrationText.text = "${progress + 1}"
                basicLevelBannerBinding.vibrationsIcon.setImageResource(
                    AutoSaveHelper.getRuleLevelIcon(progress + 1)
                )
                // Example: dragging to progress 4 writes v = 5 through the VIBRATION_STRENGTH
                // branch.
                updateData(basicLevelBannerBinding, item, level = position, vibrationLevel = progress + 1, type = UpdateDataType.VIBRATION_STRENGTH)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }

        })

        basicLevelBannerBinding.seekBarRotation.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                basicLevelBannerBinding.rotationText.text = "$progress"
                basicLevelBannerBinding.rotationIcon.setImageResource(AutoSaveHelper.getRuleLevelIcon(progress))
                // Rotation progress travels in the vibrationLevel parameter, and progress 0
                // becomes -1 in updateData.
                updateData(basicLevelBannerBinding, item, level = position, vibrationLevel = progress, type = UpdateDataType.ROTATION)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }

        })
    }

    /**
     * Returns the basic_level_banner layout resource whose views b binds.
     */
    override fun c(): Int = R.layout.basic_level_banner

    /**
     * tipAmount and vibrationLevel default to -1, and only the one that matches type is read. The
     * tip bounds come from the entry stored under this position's key, or from data when no entry
     * is stored yet.
     */
    private fun updateData(
        binding: BasicLevelBannerBinding,
        data: BasicLevelData,
        tipAmount: Int = -1,
        level: Int,
        vibrationLevel: Int = -1,
        type: UpdateDataType,
    ){
        val formatLevelName = formatLevelName(level)
        val mBasicLevelData =
            basicLevelMap[formatLevelName] ?: data
        // Blank or non-numeric tip text reads as 0, the same value that cleared fields are saved
        // as below.
        val tipBegin =
            mBasicLevelData.tipBegin.toIntOrNull() ?: 0
        val tipEnd =
            mBasicLevelData.tipEnd.toIntOrNull() ?: 0
        when(type){
            UpdateDataType.TIP_FORM -> {
                showTipErrors(binding, tipAmount, tipEnd, tipAmount)
                // An amount of 0 is saved as an empty string rather than as a number.
                data.tipBegin = if (tipAmount == 0) "" else tipAmount.toString()
            }
            UpdateDataType.TIP_TO -> {
                showTipErrors(binding, tipAmount, tipAmount, tipBegin)
                data.tipEnd = if (tipAmount == 0) "" else tipAmount.toString()
            }
            UpdateDataType.VIBRATION_TIME ->{
                data.time = if (tipAmount == 0) "" else tipAmount.toString()
            }
            UpdateDataType.VIBRATION_STRENGTH ->{
                data.v = vibrationLevel
            }
            UpdateDataType.ROTATION ->{
                // Level 0 is stored as -1 for every rotation-like function
                val newLevel = if (vibrationLevel == 0) -1 else vibrationLevel
                data.r = newLevel
                data.p = newLevel
                data.s = newLevel
                data.t = newLevel
                data.d = newLevel
                data.f = newLevel
            }
        }
        // The entry is written back even when already present, so a page edited for the first time
        // is added under its key.
        basicLevelMap[formatLevelName(level)] = data
    }

    /**
     * A tipEnd of 0 means no upper bound, so the From error appears only when end is nonzero and
     * below the amount: amount 50 with end 30 shows the minimum message with 30. The To error
     * appears when the amount is below tipBegin, e.g. amount 10 with begin 20.
     */
    private fun showTipErrors(binding: BasicLevelBannerBinding, tipAmount: Int, tipEnd: Int, tipBegin: Int){
        if (tipAmount > tipEnd && tipEnd != 0) {
            binding.erTipFrom.setErrorTips(
                context.getString(
                    R.string.minimum_amount_error,
                    tipEnd.toString()
                )
            )
        } else {
            binding.erTipFrom.hideErrorTips()
        }

        if (tipAmount < tipBegin) {
            binding.erTipTo.setErrorTips(
                context.getString(
                    R.string.maximum_amount_error,
                    tipBegin.toString()
                )
            )
        } else {
            binding.erTipTo.hideErrorTips()
        }
    }

    /**
     * Tells updateData which field changed and which optional argument to read.
     */
    enum class UpdateDataType{
        TIP_FORM,
        TIP_TO,
        VIBRATION_TIME,
        VIBRATION_STRENGTH,
        ROTATION
    }
}
