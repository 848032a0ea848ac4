/*
 * Concrete binding for control_link_starting with no variables and no binding expressions. Its
 * dirty-flag cycle is the whole update path: invalidateAll sets a bit and asks for a rebind,
 * hasPendingBindings reports the bit, and executeBindings clears it without touching any view.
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

public class ControlLinkStartingBindingImpl extends ControlLinkStartingBinding {

    /**
     * Maps four view ids of the layout to the indices 1 to 4, in listing order.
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

    public ControlLinkStartingBindingImpl(Object bindingComponent, View root, LottieAnimationView lottieClinkTime,
            ToyView toyView, AppCompatTextView sessionStartedText, ConstraintLayout rootLayout) {
        super(bindingComponent, root, lottieClinkTime, toyView, sessionStartedText, rootLayout);
    }

    @Override
    public final void invalidateAll() {
        // The flag is written under the instance lock so a concurrent hasPendingBindings or
        // executeBindings sees a consistent value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Every variable id is reported as set, yet nothing is stored, so setting a variable never
        // changes a view.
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
