/*
 * Second concrete binding for control_link_starting, with the same fields and id table as the
 * other implementation and no variables or expressions. Calling invalidateAll marks it dirty and
 * requests a rebind; executeBindings then clears the flag and writes nothing to the views, after
 * which hasPendingBindings returns false again.
 */
package com.allania.landenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.allania.landenex.R;
import com.cylalia.buzzee.common.widget.ToyView;

public class ControlLinkStartingBindingLandImpl extends ControlLinkStartingBinding {

    /**
     * Four view ids of the layout, each mapped to a position 1 to 4 in listing order.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_control_session_started, 1);
        sViewsWithIds.put(R.id.toy_view, 2);
        sViewsWithIds.put(R.id.lottie_clink_time, 3);
        sViewsWithIds.put(R.id.tv_control_remain_time, 4);
    }

    public ControlLinkStartingBindingLandImpl(Object bindingComponent, View root, LottieAnimationView lottieClinkTime,
            ToyView toyView, AppCompatTextView sessionStartedText, ConstraintLayout rootLayout) {
        super(bindingComponent, root, lottieClinkTime, toyView, sessionStartedText, rootLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag counts as pending; the only value set here is 0x1 from
            // invalidateAll.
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
