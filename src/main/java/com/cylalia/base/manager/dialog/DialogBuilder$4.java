/*
 * Click handler class implementing View.OnClickListener, visible only within this package.
 */
package com.cylalia.base.manager.dialog;

import android.view.View;

class DialogBuilder$4 implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        throw null;
    }
}
