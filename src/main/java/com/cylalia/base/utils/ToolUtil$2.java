/*
 * Listener for a dialog's sure and cancel buttons: a sure click calls PermissionUtils.b(), while a
 * cancel click does nothing.
 */
package com.cylalia.base.utils;

import android.view.View;

import com.component.dxutilcode.lib.utils.PermissionUtils;
import com.cylalia.base.manager.dialog.DialogBuilder;

class ToolUtil$2 implements DialogBuilder.onClickSureOrCancelListener {
    @Override
    public final void onSure(View view) {
        PermissionUtils.b();
    }
    
    @Override
    public final void onCancel(View view) {
    
    }

    public ToolUtil$2() {
    }
}
