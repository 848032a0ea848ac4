/*
 * Concrete binding for dialog_audience_information that has no variables or binding expressions.
 * Its only state is mDirtyFlags: invalidateAll sets it and requests a rebind, hasPendingBindings
 * reports it, and executeBindings clears it without writing to any view.
 */
package com.allania.landenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.coorchice.library.SuperTextView;
import com.allania.landenex.R;

public class DialogAudienceInformationBindingImpl extends DialogAudienceInformationBinding {

    /**
     * Six view ids of the dialog mapped to indices 1 through 6 in listing order; only
     * tv_private_chat and tv_cancel match field names of the binding.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.ll_content, 2);
        sViewsWithIds.put(R.id.tv_session, 3);
        sViewsWithIds.put(R.id.tv_total, 4);
        sViewsWithIds.put(R.id.tv_private_chat, 5);
        sViewsWithIds.put(R.id.tv_cancel, 6);
    }

    public DialogAudienceInformationBindingImpl(Object bindingComponent, View root, ConstraintLayout content,
            AppCompatTextView tvName, AppCompatTextView tvSessionTips, SuperTextView tvTotalTips, AppCompatTextView tvPrivateChat,
            SuperTextView tvCancel) {
        super(bindingComponent, root, content, tvName, tvSessionTips, tvTotalTips, tvPrivateChat, tvCancel);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // Returns true for any id without storing the value, so callers are told the variable was
        // accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the only effect, which makes hasPendingBindings return false until
        // the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
