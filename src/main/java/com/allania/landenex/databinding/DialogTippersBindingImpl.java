/*
 * Tracks whether a rebind is pending for a tipper dialog layout that binds no variables and
 * observes no fields. invalidateAll marks the binding dirty and asks for a rebind, executeBindings
 * clears that mark without touching any view, and hasPendingBindings reports it, with every access
 * to the flag in this class taken under the instance lock.
 */
package com.allania.landenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.allania.landenex.R;

public class DialogTippersBindingImpl extends DialogTippersBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdIndexes = new android.util.SparseIntArray();
    static {
        // Each listed child view id gets a fixed index, 1 to 3, in the order of these puts.
        viewIdIndexes.put(R.id.iv_slide_bar, 1);
        viewIdIndexes.put(R.id.tv_title, 2);
        viewIdIndexes.put(R.id.rv_viewers, 3);
    }

    /**
     * Zero means nothing is pending; invalidateAll sets it to 1 and executeBindings resets it to
     * 0.
     */
    public long dirtyFlags ;

    public DialogTippersBindingImpl(Object bindingComponent, View root, ConstraintLayout rootLayout,
            AppCompatImageView ivSlideBar, RecyclerView rvViewers) {
        super(bindingComponent, root, rootLayout, ivSlideBar, rvViewers);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
          return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
