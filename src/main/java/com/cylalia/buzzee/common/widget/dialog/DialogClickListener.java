/*
 * Routes a button click to its dialog. Action id 0 runs the dialog's cancel handling, and any
 * other id, such as the 1 used for the confirm button, runs the confirm handling.
 */
package com.cylalia.buzzee.common.widget.dialog;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final NewCommonDialog dialog;
    public final int actionId;

    public DialogClickListener(NewCommonDialog dialog, int actionId) {
        this.actionId = actionId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0:
                NewCommonDialog.onCancelClick(dialog, v);
                break;
            default:
                NewCommonDialog.onConfirmClick(dialog, v);
        }
    }
}
