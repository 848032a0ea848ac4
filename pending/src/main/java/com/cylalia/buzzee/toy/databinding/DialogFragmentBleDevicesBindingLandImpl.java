package com.cylalia.buzzee.toy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.cylalia.buzzee.toy.R;

/**
 * Alternative binding for the same layout's landscape variant; the slot mapping is identical to
 * the default one.
 */
public class DialogFragmentBleDevicesBindingLandImpl extends DialogFragmentBleDevicesBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_container, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.ll_empty, 3);
        sViewsWithIds.put(R.id.iv_ble, 4);
        sViewsWithIds.put(R.id.tv_ble_tips, 5);
        sViewsWithIds.put(R.id.rv_toys, 6);
        sViewsWithIds.put(R.id.tv_operation, 7);
    }

    public DialogFragmentBleDevicesBindingLandImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Eight slots: the root at 0 plus the seven mapped ids, matching the default variant.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private DialogFragmentBleDevicesBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must agree with sViewsWithIds above; the cast type must match the view
        // declared in the landscape layout.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[5]
            , (SuperTextView) bindings[7]
            , (AppCompatTextView) bindings[2]
            );
        // ll_empty occupies slot 3 without a field, like the default variant.
        LinearLayoutCompat llEmpty = (LinearLayoutCompat) bindings[3];
        ((NestedScrollView) bindings[0]).setTag(null);
        // The tag lets DataBindingUtil map the root view back to this binding.
        setRootTag(root);
        // Starts stale so the first rebind pass runs; mDirtyFlags is all ones before this call
        // sets it to 1.
        invalidateAll();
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
