/*
 * Concrete binding for the language dialog. The private constructor maps the inflated views into
 * slots, passes slot 2 up as the language list, tags the root and marks itself dirty. The binding
 * has no variables or observed fields, so the dirty flag only records whether executeBindings has
 * run since the last invalidateAll.
 */
package com.allania.landenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allania.landenex.R;

public class DialogFragmentLaguageBindingImpl extends DialogFragmentLaguageBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_language, 1);
    sViewsWithIds.put(R.id.rv_language, 2);
  }

  /**
   * Starts with all bits set, so hasPendingBindings is already true before invalidateAll runs.
   */
  public long mDirtyFlags = -1L;

  public DialogFragmentLaguageBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // The 3 is the slot count: the root plus the two ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  // Receives the views already mapped from the layout, indexed as in sViewsWithIds.
  private DialogFragmentLaguageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (RecyclerView) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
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
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
