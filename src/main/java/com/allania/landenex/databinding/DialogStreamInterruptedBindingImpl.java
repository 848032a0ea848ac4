/*
 * Builds the stream-interrupted dialog binding from an array of views that mapBindings fills by
 * the static id table. It passes five of those views to the superclass and then queues a first
 * pass. The only state is dirtyFlags, which invalidateAll sets, executeBindings clears and
 * hasPendingBindings reads, each under the object's lock. The layout binds no variables, so a pass
 * changes no view.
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

import com.coorchice.library.SuperTextView;
import com.allania.landenex.R;
import com.tencent.qgame.animplayer.AnimView;

public class DialogStreamInterruptedBindingImpl extends DialogStreamInterruptedBinding {

    /**
     * Seven ids fill slots 1 to 7, and slot 0 is the root. The constructor indexes the array by
     * these numbers.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;

    // Non-zero while a rebind is pending.
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.space, 1);
        sparseIntArray.put(R.id.anim_connecting, 2);
        sparseIntArray.put(R.id.iv_icon, 3);
        sparseIntArray.put(R.id.tv_content, 4);
        sparseIntArray.put(R.id.ll_bottom, 5);
        sparseIntArray.put(R.id.tv_cancel, 6);
        sparseIntArray.put(R.id.tv_confirm, 7);
    }

    /**
     * Sets the flag to 1 under the lock first, so the rebind that requestRebind schedules sees
     * that work is pending.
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
        // Stays true from construction until the first pass sets the flag to 0.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public DialogStreamInterruptedBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // The size 8 is one root slot plus the seven mapped ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, (ViewDataBinding.IncludedLayouts) null, viewsWithIds));
    }

    private DialogStreamInterruptedBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] mapBindings) {
        // From the table: 2 is anim_connecting, 3 is iv_icon, 6 is tv_cancel (a SuperTextView), 7
        // is tv_confirm and 4 is tv_content. These go to the animation, icon, cancel, confirm and
        // content fields.
        super(dataBindingComponent, view, (AnimView) mapBindings[2], (AppCompatImageView) mapBindings[3], (SuperTextView) mapBindings[6], (AppCompatTextView) mapBindings[7], (AppCompatTextView) mapBindings[4]);
        this.dirtyFlags = -1L;
        AnimView animView = (AnimView) mapBindings[2];
        AppCompatImageView appCompatImageView = (AppCompatImageView) mapBindings[3];
        LinearLayout linearLayout = (LinearLayout) mapBindings[5];
        Space space = (Space) mapBindings[1];
        // Slot 0 is the root, which must be a ConstraintLayout for this cast to succeed.
        ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings[0];
        // Clears the mapping tag from the root before this binding records itself on the view.
        constraintLayout.setTag(null);
        setRootTag(view);
        // The -1 above becomes 1, and the scheduled pass resets it to 0.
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
