/*
 * Builds the concrete binding for dialog_fragment_app_envirronment by walking the inflated tree
 * once with mapBindings into a 17-slot array and casting the slots to the parent's field types.
 * Slot 0 is the root, a ConstraintLayout, found by tag rather than through sViewsWithIds. The
 * remaining methods keep only a pending-bind mark in mDirtyFlags, since nothing is bound to
 * variables.
 */
package com.allania.landenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.allania.landenex.R;

public class DialogFragmentAppEnvirronmentBindingImpl extends DialogFragmentAppEnvirronmentBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Keys are view ids, values are array slots; 1 through 16 are assigned here, leaving 0 for the
    // root.
    sViewsWithIds.put(R.id.tv_select_server_environment, 1);
    sViewsWithIds.put(R.id.rg_server_environment, 2);
    sViewsWithIds.put(R.id.rtbn_production_environment, 3);
    sViewsWithIds.put(R.id.rtbn_test_environment, 4);
    sViewsWithIds.put(R.id.rtbn_custom_environment, 5);
    sViewsWithIds.put(R.id.text_input_normal, 6);
    sViewsWithIds.put(R.id.tv_apps_address, 7);
    sViewsWithIds.put(R.id.text_input_multi_language, 8);
    sViewsWithIds.put(R.id.tv_multi_language_address, 9);
    sViewsWithIds.put(R.id.text_input_toy, 10);
    sViewsWithIds.put(R.id.tv_apps2_address, 11);
    sViewsWithIds.put(R.id.text_input_log, 12);
    sViewsWithIds.put(R.id.tv_log_address, 13);
    sViewsWithIds.put(R.id.ll_operation, 14);
    sViewsWithIds.put(R.id.tv_cancel, 15);
    sViewsWithIds.put(R.id.tv_confirm, 16);
  }

  public DialogFragmentAppEnvirronmentBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // 17 is one past the highest slot, 16, used by tv_confirm.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }
  private DialogFragmentAppEnvirronmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows the parent constructor, not slot order. Example: tv_apps_address sits
    // in slot 7 and becomes etAppsAddress, while slot 1, tv_select_server_environment, is passed
    // last.
    super(bindingComponent, root
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.RadioGroup) bindings[2]
        , (com.google.android.material.textfield.TextInputLayout) bindings[12]
        , (com.google.android.material.textfield.TextInputLayout) bindings[8]
        , (com.google.android.material.textfield.TextInputLayout) bindings[6]
        , (com.google.android.material.textfield.TextInputLayout) bindings[10]
        , (com.google.android.material.textfield.TextInputEditText) bindings[11]
        , (com.google.android.material.textfield.TextInputEditText) bindings[7]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (com.google.android.material.textfield.TextInputEditText) bindings[13]
        , (com.google.android.material.textfield.TextInputEditText) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // The root's layout tag was cleared just above once mapBindings had read it; setRootTag
    // replaces it with a reference to this binding.
    setRootTag(root);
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
    // Nothing to evaluate, so executing bindings just clears the pending mark set by
    // invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
