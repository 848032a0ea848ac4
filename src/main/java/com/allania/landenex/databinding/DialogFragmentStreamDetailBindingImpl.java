/*
 * Concrete binding for the stream detail layout. It collects the layout's tagged views into one
 * slot array and hands chosen slots to the base class fields. The class keeps no bound variables
 * and no observed fields, so its rebind cycle comes down to one dirty flag. invalidateAll sets the
 * flag and schedules a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * it is set.
 */
package com.allania.landenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.allania.landenex.R;

public class DialogFragmentStreamDetailBindingImpl extends DialogFragmentStreamDetailBinding {
    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * Nonzero means a rebind is pending; every read and write in this class holds the instance
     * lock.
     */
    public long dirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing; executeBindings has no variable to read.
        return true;
    }

    static {
        viewIdIndex.put(R.id.cl_root, 1);
        viewIdIndex.put(R.id.tv_title, 2);
        viewIdIndex.put(R.id.tv_room_name_title, 3);
        viewIdIndex.put(R.id.et_room_name, 4);
        viewIdIndex.put(R.id.tv_cb_topic_tag_tip, 5);
        viewIdIndex.put(R.id.ll_goal, 6);
        viewIdIndex.put(R.id.tv_goal, 7);
        viewIdIndex.put(R.id.switch_goal, 8);
        viewIdIndex.put(R.id.rv_goal, 9);
        viewIdIndex.put(R.id.fl_add_goal, 10);
        viewIdIndex.put(R.id.tv_stream_other_platform, 11);
        viewIdIndex.put(R.id.tv_goal_tips, 12);
        viewIdIndex.put(R.id.tv_save, 13);
    }

    public DialogFragmentStreamDetailBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the tree once and puts each view it finds at its slot; the null
        // argument means no included layouts are expected.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIdIndex));
    }

    private DialogFragmentStreamDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot table: et_room_name was put at 4, so bindings[4] becomes
        // etRoomName, and tv_save at 13 becomes tvSave.
        super(bindingComponent, root, (ConstraintLayout) bindings[1], (AppCompatEditText) bindings[4], (FrameLayout) bindings[10], (LinearLayout) bindings[6], (RecyclerView) bindings[9], (SwitchMaterial) bindings[8], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3], (SuperTextView) bindings[13]);
        this.dirtyFlags = -1;
        ((NestedScrollView) bindings[0]).setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Replaces the -1 set above with 1 and posts the first rebind, so hasPendingBindings stays
        // true until executeBindings runs.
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
        // No observable fields were registered, so no change ever needs a rebind here.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // No expression writes into views, so clearing the flag completes the pass.
            this.dirtyFlags = 0;
        }
    }
}
