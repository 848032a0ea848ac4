/*
 * Concrete binding for dialog_more_setting2 that receives its root layout ready-made and keeps a
 * single dirty flag. invalidateAll sets the flag and schedules a rebind, and executeBindings
 * clears it, since nothing is bound.
 */
package com.allania.landenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.allania.landenex.R;

public class DialogMoreSetting2BindingImpl extends DialogMoreSetting2Binding {
    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    public long dirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        // Gives tv_title slot 1; the constructor below takes rootLayout directly and does not read
        // this table.
        viewIdIndex.put(R.id.tv_title, 1);
    }

    public DialogMoreSetting2BindingImpl(Object bindingComponent, View root, ConstraintLayout rootLayout) {
        // Unlike the stream detail bindings, this neither sets dirtyFlags nor calls invalidateAll,
        // so dirtyFlags stays 0 and hasPendingBindings is false until invalidateAll runs.
        super(bindingComponent, root, rootLayout);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Called after the lock is released, so the scheduled rebind can take the lock again in
        // executeBindings.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; no view is written.
            this.dirtyFlags = 0;
        }
    }
}
