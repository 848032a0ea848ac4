/*
 * Concrete login tips binding: it maps the layout's views into an array by ID, passes four of them
 * up to the parent class, and keeps a dirty flag. With no variables or observed fields, executing
 * bindings only clears that flag and changes no view.
 */
package com.cylalia.buzzee.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.cylalia.buzzee.base.R;

/**
 * 说明：
 * 登录提示弹窗
 * 
 */
@SuppressWarnings("ALL")
public class DialogLoginTipsBindingImpl extends DialogLoginTipsBinding {

    /**
     * Maps each child view ID to its slot in the bindings array; slot 0 belongs to the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.ll_bottom, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
        sViewsWithIds.put(R.id.tv_confirm, 6);
    }


    /**
     * Starts at -1 so hasPendingBindings reports true before any rebind has run.
     */
    public long mDirtyFlags = -1L;

    public DialogLoginTipsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Seven slots: index 0 for the root and 1 through 6 for the IDs mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private DialogLoginTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the map: 2 is iv_close, 5 tv_cancel, 6 tv_confirm and 3 tv_content.
        super(bindingComponent, root
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Flag reads and writes share the object's lock so that threads agree on whether work is
        // pending.
        synchronized(this) {
                mDirtyFlags = 1;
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
}
