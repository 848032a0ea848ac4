/*
 * Concrete binding for dialog_control_link with no variables or binding expressions, so it never
 * writes to its views. Its state is a single dirty flag: invalidateAll sets it and calls
 * requestRebind, hasPendingBindings reports it, and executeBindings resets it to zero.
 */
package com.allania.landenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.coorchice.library.SuperTextView;
import com.allania.landenex.R;

public class DialogControlLinkBindingImpl extends DialogControlLinkBinding {

    /**
     * Eight view ids of the dialog mapped to indices 1 to 8 in listing order, including ids such
     * as tv_control_code and tv_expire_tips that have no matching field.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_slide_bar, 1);
        sViewsWithIds.put(R.id.tv_control_link, 2);
        sViewsWithIds.put(R.id.tv_control_code, 3);
        sViewsWithIds.put(R.id.scroll_view_container, 4);
        sViewsWithIds.put(R.id.fl_main_container, 5);
        sViewsWithIds.put(R.id.ll_bottom, 6);
        sViewsWithIds.put(R.id.tv_expire_tips, 7);
        sViewsWithIds.put(R.id.tv_end_control, 8);
    }

    /**
     * The third parameter, rootLayout, goes to the inherited root field, while the root parameter
     * here is the view later returned by getRoot.
     */
    public DialogControlLinkBindingImpl(Object bindingComponent, View root, ConstraintLayout rootLayout,
            FrameLayout mainContainer, AppCompatImageView ivSlideBar, LinearLayout llBottom,
            AppCompatTextView controlLink, SuperTextView tvEndControl) {
        super(bindingComponent, root, rootLayout, mainContainer, ivSlideBar, llBottom, controlLink, tvEndControl);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flag is written under the instance lock, then requestRebind schedules
                // executeBindings; until that runs, hasPendingBindings returns true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
