/*
 * Concrete binding for dialog_f01_gif, with no variables or expressions. Construction maps the
 * view tree into a four-slot array and hands the slots to the abstract base fields. It then marks
 * the binding dirty and requests a rebind. executeBindings only clears the dirty flag, so a rebind
 * changes no views.
 */
package com.cylalia.buzzee.toy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylalia.buzzee.toy.R;

public class DialogF01GifBindingImpl extends DialogF01GifBinding {

    /**
     * Maps view ids to slots in the array from mapBindings. Slot 0 is left for the layout root, so
     * iv_gif, tv_notice and tv_git_it take slots 1 to 3.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_gif, 1);
        sViewsWithIds.put(R.id.tv_notice, 2);
        sViewsWithIds.put(R.id.tv_git_it, 3);
    }

    public DialogF01GifBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root plus three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogF01GifBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rootLayout comes from slot 0, the root itself, so it and getRoot refer to the same view.
        this(bindingComponent, root, (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[0],
                (AppCompatTextView) bindings[2], (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a bind pass after the views are stored.
        invalidateAll();
    }

    public DialogF01GifBindingImpl(Object bindingComponent, View root, AppCompatImageView ivGif,
            ConstraintLayout rootLayout, AppCompatTextView tvNotice, TextView tvGitIt) {
        super(bindingComponent, root, ivGif, rootLayout, tvNotice, tvGitIt);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Writes under the lock so hasPendingBindings and executeBindings see a consistent
                // value.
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
