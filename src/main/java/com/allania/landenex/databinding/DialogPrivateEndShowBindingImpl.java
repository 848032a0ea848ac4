/*
 * Concrete binding for dialog_private_end_show. It resolves the tagged views into a 9-slot array,
 * passes four of them to the base fields and tags the root. After construction, only one dirty
 * flag moves: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.allania.landenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allania.landenex.R;

public class DialogPrivateEndShowBindingImpl extends DialogPrivateEndShowBinding {
    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    public long dirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        viewIdIndex.put(R.id.iv_live_empty_end, 1);
        viewIdIndex.put(R.id.tv_content, 2);
        viewIdIndex.put(R.id.tv_stream_paused_tip, 3);
        viewIdIndex.put(R.id.tv_countdown_time, 4);
        viewIdIndex.put(R.id.space_bottom, 5);
        viewIdIndex.put(R.id.ll_bottom, 6);
        viewIdIndex.put(R.id.tv_resume, 7);
        viewIdIndex.put(R.id.tv_end_now, 8);
    }

    public DialogPrivateEndShowBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 9 slots: the root plus the 8 ids in the table, with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdIndex));
    }

    private DialogPrivateEndShowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's order differs from the slot order: tv_countdown_time at 4,
        // tv_end_now at 8, tv_resume at 7 and tv_stream_paused_tip at 3 map to the four fields in
        // that sequence.
        super(bindingComponent, root, (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[3]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Associates the root view with this binding so the binding can be found from the view.
        setRootTag(root);
        // Replaces the -1 with 1 and schedules the first rebind; hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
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
        // No fields are observed, so this always reports false.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views; clearing the flag marks the binding as up to date.
            this.dirtyFlags = 0;
        }
    }
}
