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
 * Default binding for dialog_fragment_ble_devices; slots 1 to 7 come from sViewsWithIds and slot 0
 * is the root.
 */
public class DialogFragmentBleDevicesBindingImpl extends DialogFragmentBleDevicesBinding {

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

    public DialogFragmentBleDevicesBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 8 is the slot count: root plus the seven ids mapped above, so adding an id needs both
        // updated.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private DialogFragmentBleDevicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts use the slot numbers from sViewsWithIds, e.g. rv_toys is slot 6; the order must
        // match the superclass constructor.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[5]
            , (SuperTextView) bindings[7]
            , (AppCompatTextView) bindings[2]
            );
        // ll_empty lives in slot 3 but gets no field, so it is only read to keep the slot typed.
        LinearLayoutCompat llEmpty = (LinearLayoutCompat) bindings[3];
        ((NestedScrollView) bindings[0]).setTag(null);
        // Tagging the root lets DataBindingUtil find this binding from the view later; the root
        // tag cleared above is replaced by this one.
        setRootTag(root);
        // Marks the binding stale right away so a first pass is scheduled; mDirtyFlags starts all
        // ones until then.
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
