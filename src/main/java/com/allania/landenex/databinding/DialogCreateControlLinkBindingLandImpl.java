/*
 * Concrete binding for dialog_create_control_link whose slot table, constructors and methods match
 * DialogCreateControlLinkBindingImpl entry for entry, so a change to the layout's ids has to be
 * mirrored in both classes. mapBindings fills the slots, the private constructor hands them to the
 * abstract parent, and mDirtyFlags is the only state the methods share.
 */
package com.allania.landenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.allania.landenex.R;

public class DialogCreateControlLinkBindingLandImpl extends DialogCreateControlLinkBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.addNewToy, 2);
    sViewsWithIds.put(R.id.ll_top, 3);
    sViewsWithIds.put(R.id.iv_slide_bar, 4);
    sViewsWithIds.put(R.id.tv_control_link, 5);
    sViewsWithIds.put(R.id.cl_container, 6);
    sViewsWithIds.put(R.id.tv_allow_control, 7);
    sViewsWithIds.put(R.id.ll_link, 8);
    sViewsWithIds.put(R.id.et_value, 9);
    sViewsWithIds.put(R.id.ll_unit, 10);
    sViewsWithIds.put(R.id.tv_unit, 11);
    sViewsWithIds.put(R.id.iv_arrow, 12);
    sViewsWithIds.put(R.id.tv_select_toys, 13);
    sViewsWithIds.put(R.id.ll_empty, 14);
    sViewsWithIds.put(R.id.iv_ble, 15);
    sViewsWithIds.put(R.id.tv_ble_tips, 16);
    sViewsWithIds.put(R.id.fl_connect_toys, 17);
    sViewsWithIds.put(R.id.tv_new_device, 18);
    sViewsWithIds.put(R.id.rv_choose_toys, 19);
    sViewsWithIds.put(R.id.tv_create_new_link, 20);
  }

  public DialogCreateControlLinkBindingLandImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
  }
  private DialogCreateControlLinkBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , bindings[2] != null ? com.allania.landenex.databinding.AddNewToysBinding.bind((android.view.View) bindings[2]) : null
        , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
        , (android.widget.FrameLayout) bindings[17]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[19]
        , (com.coorchice.library.SuperTextView) bindings[20]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        );
    this.llContainer.setTag(null);
    ((android.widget.FrameLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Instance initializers run after super returns and set mDirtyFlags to all ones; this call
    // narrows it to 1 and asks for a rebind, so hasPendingBindings reports true until
    // executeBindings runs.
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
      // Any nonzero value counts, whether the initial all-ones pattern or the 1 set by
      // invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is stored; any variable id is reported as accepted.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so returning false never triggers a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    // There are no expressions to evaluate, so a bind pass only clears the pending mark.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
