/*
 * Concrete binding for the live stream setup layout. It takes every view ready-made through its
 * constructor and forwards each one unchanged to the abstract parent. The layout has no variables
 * or observed fields, so its only state is a dirty flag. invalidateAll sets the flag,
 * hasPendingBindings reads it and executeBindings clears it, all under the instance lock.
 */
package com.allania.landenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.coorchice.library.SuperTextView;
import com.allania.landenex.R;
import com.cylalia.buzzee.common.widget.ToyView;

public class DialogFragmentLiveStreamNextBindingImpl extends DialogFragmentLiveStreamNextBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Ids map to slots 1 through 16, leaving slot 0 for the root view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_nav_back, 1);
    sViewsWithIds.put(R.id.tv_live_stream_title, 2);
    sViewsWithIds.put(R.id.iv_switch_camera, 3);
    sViewsWithIds.put(R.id.iv_land_portrait, 4);
    sViewsWithIds.put(R.id.rl_stream_platform_user, 5);
    sViewsWithIds.put(R.id.iv_platform, 6);
    sViewsWithIds.put(R.id.tv_username, 7);
    sViewsWithIds.put(R.id.iv_loading_state, 8);
    sViewsWithIds.put(R.id.rl_rules, 9);
    sViewsWithIds.put(R.id.rl_toys, 10);
    sViewsWithIds.put(R.id.connected_toy_view, 11);
    sViewsWithIds.put(R.id.tv_screen_orientation, 12);
    sViewsWithIds.put(R.id.rg_screen_orientation, 13);
    sViewsWithIds.put(R.id.rbtn_landscape, 14);
    sViewsWithIds.put(R.id.rbtn_portrait, 15);
    sViewsWithIds.put(R.id.tv_start, 16);
  }

  /**
   * Defaults to 0, and the constructor never calls invalidateAll. hasPendingBindings therefore
   * reports false until invalidateAll runs.
   */
  public long mDirtyFlags;

  public DialogFragmentLiveStreamNextBindingImpl(Object bindingComponent, View root,
      ConstraintLayout rootLayout, ToyView connectedToyView, AppCompatImageView navBackButton,
      AppCompatImageView ivLoadingState, AppCompatImageView ivNavBack, AppCompatImageView ivPlatform,
      AppCompatImageView switchCameraButton, RadioGroup rgScreenOrientation,
      RelativeLayout rlStreamPlatformUser, LinearLayoutCompat rlToys,
      AppCompatTextView tvLiveStreamTitle, AppCompatTextView tvScreenOrientation,
      SuperTextView tvStart, AppCompatTextView tvUsername) {
    // Arguments go up in exactly the order the parent constructor declares them; several share a
    // type, so the order must stay aligned.
    super(bindingComponent, root, rootLayout, connectedToyView, navBackButton, ivLoadingState,
        ivNavBack, ivPlatform, switchCameraButton, rgScreenOrientation, rlStreamPlatformUser, rlToys,
        tvLiveStreamTitle, tvScreenOrientation, tvStart, tvUsername);
  }

  @Override
  public final void invalidateAll() {
    // The flag is set inside the lock, but requestRebind is called after the lock is released.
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
    // Stores nothing and returns true for any variableId.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no localFieldId is handled and the result is always false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // Clears the flag only; no view values are written.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
