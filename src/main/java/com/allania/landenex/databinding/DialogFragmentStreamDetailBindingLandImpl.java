/*
 * A second concrete binding for the stream detail layout. It uses the same 14-slot table, the same
 * field wiring and the same dirty-flag cycle as DialogFragmentStreamDetailBindingImpl. Views are
 * resolved once into slots and cast into the base fields. After that, only a single long flag
 * changes: it is set by invalidateAll, cleared by executeBindings and read by hasPendingBindings.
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

public class DialogFragmentStreamDetailBindingLandImpl extends DialogFragmentStreamDetailBinding {
    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * Starts at 0 by default; any nonzero value marks a rebind as outstanding, and access is
     * synchronized on this instance.
     */
    public long dirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without keeping it; nothing in this class reads a variable.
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

    public DialogFragmentStreamDetailBindingLandImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Makes 14 slots, one for the root plus 13 listed ids; passing null for includes means no
        // included layouts are expected.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIdIndex));
    }

    private DialogFragmentStreamDetailBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With the table above, bindings[1] is cl_root for rootLayout, bindings[8] is switch_goal
        // for switchGoal and bindings[9] is rv_goal for rvGoal.
        super(bindingComponent, root, (ConstraintLayout) bindings[1], (AppCompatEditText) bindings[4], (FrameLayout) bindings[10], (LinearLayout) bindings[6], (RecyclerView) bindings[9], (SwitchMaterial) bindings[8], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3], (SuperTextView) bindings[13]);
        this.dirtyFlags = -1;
        ((NestedScrollView) bindings[0]).setTag(null);
        // Ties this binding to the root view so a later lookup from that view finds it.
        setRootTag(root);
        // Sets the flag to 1 and requests the first rebind, which hasPendingBindings reports until
        // executeBindings clears the flag.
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
        // No fields are observed, so this always reports that nothing changed.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Nothing to apply to views; resetting the flag alone completes the rebind.
            this.dirtyFlags = 0;
        }
    }
}
