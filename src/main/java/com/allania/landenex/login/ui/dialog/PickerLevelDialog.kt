/*
 * Bottom-sheet dialog that hosts an option picker's view. b() receives the picker, keeps it for
 * the button listener and adds its view to the container. onCreate wires the cancel and confirm
 * buttons, and onStart opens the sheet fully expanded.
 */
package com.allania.landenex.login.ui.dialog

import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.allania.landenex.login.R
import com.allania.landenex.login.databinding.DialogPickerLevelBinding
import org.jaaksi.pickerview.dialog.IPickerDialog
import org.jaaksi.pickerview.picker.BasePicker
import org.jaaksi.pickerview.picker.OptionPicker

internal class PickerLevelDialog(context: Context) : BottomSheetDialog(context, R.style.BottomDialog), IPickerDialog {

    /**
     * Only b() sets this; reading it before that throws, so b() must be called before any button
     * is clicked.
     */
    lateinit var picker: BasePicker

    val binding: DialogPickerLevelBinding = DialogPickerLevelBinding.inflate(layoutInflater)

    init {
        // Content is set at construction, so the container already exists when b() adds the picker
        // view.
        setContentView(binding.root)
    }

    override fun b(picker: OptionPicker) {
        this.picker = picker

        binding.pickerContainer.addView(picker.d)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCanceledOnTouchOutside(true)

        binding.btnCancel.setOnClickListener(PickerLevelClickListener(this, 0))
        binding.btnConfirm.setOnClickListener(PickerLevelClickListener(this, 1))
    }

    override fun onStart() {
        super.onStart()

        // The sheet opens fully expanded with dragging disabled, so it cannot be swiped closed; an
        // outside touch or a button still closes it.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isDraggable = false
    }
}
