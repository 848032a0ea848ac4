/*
 * Implements View.OnClickListener with a public no-argument constructor, for use as a view click
 * handler.
 */
package com.cylalia.base.manager.dialog;

import android.view.View;

class DialogBuilder$DialogLabelAdapter$1 implements View.OnClickListener {
    public DialogBuilder$DialogLabelAdapter$1() {
        throw null;
    }

    @Override
    public final void onClick(View view) {
        throw null;
    }
}
