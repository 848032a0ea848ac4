// Stands in for pickerview's IPickerDialog (org.jaaksi:pickerview), which is not served: a dialog
// that hosts a picker's view. Written from the app's PickerLevelDialog.
package org.jaaksi.pickerview.dialog;

import org.jaaksi.pickerview.picker.OptionPicker;

public interface IPickerDialog {

    /** Takes the picker (its view is picker.d) when the picker is created with this dialog. */
    void b(OptionPicker picker);
}
