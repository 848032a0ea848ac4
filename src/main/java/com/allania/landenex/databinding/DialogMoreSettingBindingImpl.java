/*
 * Concrete binding for dialog_more_setting. It takes rootLayout and rvMore as constructor
 * arguments and runs a one-flag rebind cycle with nothing to bind. hasPendingBindings reads the
 * flag, which invalidateAll sets and executeBindings clears.
 */
package com.allania.landenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.allania.landenex.R;

public class DialogMoreSettingBindingImpl extends DialogMoreSettingBinding {
    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    public long dirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        // Slots 1 and 2 go to tv_title and rv_more; the constructor below receives its views
        // directly and does not consult this table.
        viewIdIndex.put(R.id.tv_title, 1);
        viewIdIndex.put(R.id.rv_more, 2);
    }

    public DialogMoreSettingBindingImpl(Object bindingComponent, View root, ConstraintLayout rootLayout, RecyclerView rvMore) {
        // Leaves dirtyFlags at 0 and does not call invalidateAll, so no rebind is pending after
        // construction.
        super(bindingComponent, root, rootLayout, rvMore);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Requested outside the synchronized block so executeBindings can take the same lock.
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
        // No observable fields exist, so no change triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // With no bound expressions, resetting the flag ends the pass.
            this.dirtyFlags = 0;
        }
    }
}
