/*
 * Fills the abstract dialog binding from a mapped view array and keeps a dirty flag for the
 * binding lifecycle. The static id table fixes which array slot each view lands in. The
 * constructor then passes seven of those slots to the superclass and queues the first pass.
 * Because the layout has no variables or observed fields, a binding pass only clears the flag.
 */
package com.allania.landenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allania.landenex.R;

public class DialogPrivateShowBindingImpl extends DialogPrivateShowBinding {

    /**
     * Ten ids take slots 1 to 10, with slot 0 kept for the root. Reordering these entries would
     * change which view each superclass field receives.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;

    // Non-zero while a rebind is pending.
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.space, 1);
        sparseIntArray.put(R.id.tv_title, 2);
        sparseIntArray.put(R.id.tv_content, 3);
        sparseIntArray.put(R.id.ll_notice, 4);
        sparseIntArray.put(R.id.iv_notice, 5);
        sparseIntArray.put(R.id.tv_notice_text, 6);
        sparseIntArray.put(R.id.space_bottom, 7);
        sparseIntArray.put(R.id.ll_bottom, 8);
        sparseIntArray.put(R.id.tv_cancel, 9);
        sparseIntArray.put(R.id.tv_confirm, 10);
    }

    /**
     * Marks the binding dirty with value 1 before asking for a rebind, so the scheduled pass finds
     * work to clear.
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
        // Returns true from construction until the first executeBindings resets the flag to 0.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public DialogPrivateShowBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // The size 11 is the root slot plus the ten table entries.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, (ViewDataBinding.IncludedLayouts) null, viewsWithIds));
    }

    private DialogPrivateShowBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] mapBindings) {
        // Traced through the table: 5 is iv_notice, 4 is ll_notice, 9 is tv_cancel, 10 is
        // tv_confirm, 3 is tv_content, 6 is tv_notice_text and 2 is tv_title. This matches the
        // superclass parameter order.
        super(dataBindingComponent, view, (AppCompatImageView) mapBindings[5], (LinearLayout) mapBindings[4], (AppCompatTextView) mapBindings[9], (AppCompatTextView) mapBindings[10], (AppCompatTextView) mapBindings[3], (AppCompatTextView) mapBindings[6], (AppCompatTextView) mapBindings[2]);
        this.dirtyFlags = -1L;
        AppCompatImageView appCompatImageView = (AppCompatImageView) mapBindings[5];
        LinearLayout linearLayout = (LinearLayout) mapBindings[8];
        LinearLayout linearLayout2 = (LinearLayout) mapBindings[4];
        Space space = (Space) mapBindings[1];
        Space space2 = (Space) mapBindings[7];
        // Slot 0 is the root. The cast requires the layout's root to be a ConstraintLayout.
        ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings[0];
        // Drops the mapping tag from the root, then stores this binding on the view.
        constraintLayout.setTag(null);
        setRootTag(view);
        // Overwrites the -1 from above with 1 and schedules the pass that clears it.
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
