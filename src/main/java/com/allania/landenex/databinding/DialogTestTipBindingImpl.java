/*
 * Builds the test-tip dialog binding from a mapped view array. A static table gives each of eleven
 * ids its slot. The constructor sends eight of those views to the superclass, tags the root and
 * queues the first pass. dirtyFlags is the only mutable state; it is set by invalidateAll, cleared
 * by executeBindings and read by hasPendingBindings, all under the object's lock. The layout has
 * no variables, so a pass only clears the flag.
 */
package com.allania.landenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.allania.landenex.R;

public class DialogTestTipBindingImpl extends DialogTestTipBinding {

    /**
     * Eleven ids take slots 1 to 11, with slot 0 kept for the root. tv_title, tv_tip and fl_tokens
     * get slots here although no superclass field receives them.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;

    // Non-zero while a rebind is pending.
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cl_container, 1);
        sparseIntArray.put(R.id.tv_title, 2);
        sparseIntArray.put(R.id.tv_tip, 3);
        sparseIntArray.put(R.id.fl_tokens, 4);
        sparseIntArray.put(R.id.et_tip_tokens, 5);
        sparseIntArray.put(R.id.tv_unit, 6);
        sparseIntArray.put(R.id.ll_rule, 7);
        sparseIntArray.put(R.id.tv_tip_tokens, 8);
        sparseIntArray.put(R.id.tv_reaction_time, 9);
        sparseIntArray.put(R.id.iv_vibrations, 10);
        sparseIntArray.put(R.id.tv_send_tip, 11);
    }

    /**
     * Sets the flag to 1 before asking for a rebind, so the queued pass has pending work to clear.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True from construction until executeBindings first runs.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public DialogTestTipBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // The size 12 is the root slot plus the eleven table entries.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, (ViewDataBinding.IncludedLayouts) null, viewsWithIds));
    }

    private DialogTestTipBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] mapBindings) {
        // By the table: 1 is cl_container, 5 is et_tip_tokens, 10 is iv_vibrations, 7 is ll_rule,
        // 9 is tv_reaction_time, 11 is tv_send_tip, 8 is tv_tip_tokens and 6 is tv_unit. So the
        // rootLayout field gets the inner container at slot 1, not the root at slot 0.
        super(dataBindingComponent, view, (ConstraintLayout) mapBindings[1], (AppCompatEditText) mapBindings[5], (AppCompatImageView) mapBindings[10], (LinearLayout) mapBindings[7], (AppCompatTextView) mapBindings[9], (SuperTextView) mapBindings[11], (AppCompatTextView) mapBindings[8], (AppCompatTextView) mapBindings[6]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings[1];
        AppCompatEditText appCompatEditText = (AppCompatEditText) mapBindings[5];
        FrameLayout frameLayout = (FrameLayout) mapBindings[4];
        AppCompatImageView appCompatImageView = (AppCompatImageView) mapBindings[10];
        LinearLayout linearLayout = (LinearLayout) mapBindings[7];
        AppCompatTextView appCompatTextView = (AppCompatTextView) mapBindings[9];
        SuperTextView superTextView = (SuperTextView) mapBindings[11];
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) mapBindings[3];
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) mapBindings[8];
        AppCompatTextView appCompatTextView4 = (AppCompatTextView) mapBindings[2];
        // Slot 0 is the root, which must be a NestedScrollView for this cast to succeed.
        NestedScrollView nestedScrollView = (NestedScrollView) mapBindings[0];
        // Removes the mapping tag from the root, then records this binding on the view.
        nestedScrollView.setTag(null);
        setRootTag(view);
        // The -1 set above is replaced by 1, and the scheduled pass brings it to 0.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object obj) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
