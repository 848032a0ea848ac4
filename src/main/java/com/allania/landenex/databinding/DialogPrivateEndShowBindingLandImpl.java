/*
 * Connects one dialog layout to its views without any data variables. A static table gives each
 * view id its slot in the array that mapBindings builds. The constructor then passes four text
 * views from that array to the superclass and schedules the first binding pass. The dirtyFlags
 * counter is the only mutable state; invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reads it, each under the object's lock.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allania.landenex.R;

public class DialogPrivateEndShowBindingLandImpl extends DialogPrivateEndShowBinding {

    /**
     * Maps each view id to a slot in the array that mapBindings returns. Slot 0 is kept for the
     * root, so the eight ids here fill slots 1 to 8, and the constructor reads those exact
     * numbers.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;

    // Non-zero while a rebind is pending.
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_live_empty_end, 1);
        sparseIntArray.put(R.id.tv_content, 2);
        sparseIntArray.put(R.id.tv_stream_paused_tip, 3);
        sparseIntArray.put(R.id.tv_countdown_time, 4);
        sparseIntArray.put(R.id.space_bottom, 5);
        sparseIntArray.put(R.id.ll_bottom, 6);
        sparseIntArray.put(R.id.tv_resume, 7);
        sparseIntArray.put(R.id.tv_end_now, 8);
    }

    /**
     * Sets the flag to 1 under the lock before calling requestRebind, so a pass that runs right
     * away already sees pending work.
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
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public DialogPrivateEndShowBindingLandImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // The array size 9 is the root slot plus the eight ids in viewsWithIds. There are no
        // included layouts, so null is passed.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, (ViewDataBinding.IncludedLayouts) null, viewsWithIds));
    }

    private DialogPrivateEndShowBindingLandImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] mapBindings) {
        // Passes slots 4, 8, 7 and 3 in that order, which the table gives to tv_countdown_time,
        // tv_end_now, tv_resume and tv_stream_paused_tip.
        super(dataBindingComponent, view, (AppCompatTextView) mapBindings[4], (AppCompatTextView) mapBindings[8], (AppCompatTextView) mapBindings[7], (AppCompatTextView) mapBindings[3]);
        this.dirtyFlags = -1L;
        AppCompatImageView appCompatImageView = (AppCompatImageView) mapBindings[1];
        LinearLayout linearLayout = (LinearLayout) mapBindings[6];
        Space space = (Space) mapBindings[5];
        AppCompatTextView appCompatTextView = (AppCompatTextView) mapBindings[2];
        // Slot 0 is the root. The cast means the layout's root must be a NestedScrollView, or
        // construction fails with ClassCastException.
        NestedScrollView nestedScrollView = (NestedScrollView) mapBindings[0];
        // Clears the layout tag from the root after mapping. setRootTag then records this binding
        // on the view so it can be found from the view later.
        nestedScrollView.setTag(null);
        setRootTag(view);
        // Replaces the -1 set above with 1 and queues the first pass, which brings the flag back
        // to 0.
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
