/*
 * Concrete binding for the platform login layout. It forwards its four views to the parent and
 * keeps only a dirty flag: invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it, each under the instance lock.
 */
package com.allania.landenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.allania.landenex.R;

public class DialogFragmentPlatformLoginBindingImpl extends DialogFragmentPlatformLoginBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Five ids take slots 1 to 5; slot 0 is left for the root view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.rv_platform, 2);
    sViewsWithIds.put(R.id.fl_add_platform, 3);
    sViewsWithIds.put(R.id.tv_stream_other_platform, 4);
    sViewsWithIds.put(R.id.tv_go_live, 5);
  }

  /**
   * Starts at 0, and the constructor does not call invalidateAll, so no binding is pending after
   * construction.
   */
  public long mDirtyFlags;

  public DialogFragmentPlatformLoginBindingImpl(Object bindingComponent, View root,
      ConstraintLayout rootLayout, FrameLayout flAddPlatform, RecyclerView platformList,
      SuperTextView tvGoLive) {
    super(bindingComponent, root, rootLayout, flAddPlatform, platformList, tvGoLive);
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
