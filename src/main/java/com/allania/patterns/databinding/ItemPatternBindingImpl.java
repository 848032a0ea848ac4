/*
 * Concrete data binding for item_pattern that finds the root and 24 tagged views but binds no
 * data. Construction maps views into a 25-slot array, then forces one rebind through
 * invalidateAll. The dirty flag set there is what hasPendingBindings reports, and executeBindings
 * only clears it.
 */
package com.allania.patterns.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.allania.patterns.R;

public class ItemPatternBindingImpl extends ItemPatternBinding {

    /**
     * Maps each view id to its slot in the array mapBindings fills; slot 0 is left for the root,
     * so these run 1 to 24.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_under_preview, 1);
        sViewsWithIds.put(R.id.iv_allania_pick, 2);
        sViewsWithIds.put(R.id.pattern_single_title, 3);
        sViewsWithIds.put(R.id.ll_type, 4);
        sViewsWithIds.put(R.id.toy_type_s, 5);
        sViewsWithIds.put(R.id.toy_type_1, 6);
        sViewsWithIds.put(R.id.toy_type_2, 7);
        sViewsWithIds.put(R.id.pattern_hiden, 8);
        sViewsWithIds.put(R.id.ll_pattern, 9);
        sViewsWithIds.put(R.id.pattern_play_curve, 10);
        sViewsWithIds.put(R.id.pattern_play, 11);
        sViewsWithIds.put(R.id.pattern_times, 12);
        sViewsWithIds.put(R.id.pattern_icon, 13);
        sViewsWithIds.put(R.id.rv_pattern_auth, 14);
        sViewsWithIds.put(R.id.tv_pattern_send_time, 15);
        sViewsWithIds.put(R.id.ll_pattern_like, 16);
        sViewsWithIds.put(R.id.iv_pattern_like_loading, 17);
        sViewsWithIds.put(R.id.iv_pattern_like, 18);
        sViewsWithIds.put(R.id.tv_pattern_like_number, 19);
        sViewsWithIds.put(R.id.iv_pattern_download, 20);
        sViewsWithIds.put(R.id.tv_pattern_download_number, 21);
        sViewsWithIds.put(R.id.removed_top_view, 22);
        sViewsWithIds.put(R.id.iv_removed_action, 23);
        sViewsWithIds.put(R.id.data_loading_view, 24);
    }

    public ItemPatternBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Size 25 is the root plus the 24 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    private ItemPatternBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are tracked, which matches onFieldChange returning false
        // for every change.
        super(bindingComponent, root, 0
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view after the root's layout tag was cleared in the
        // line above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Value 1 marks the single invalidate bit; it replaces the all-ones start value
                // the field held before the constructor body ran.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id without keeping the value.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view is written, so a rebind ends with no visible change.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
