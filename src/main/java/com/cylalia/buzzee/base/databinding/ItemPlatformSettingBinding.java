/*
 * Binds the item_platform_setting layout, whose root is a SwipeMenuLayout, and exposes the logout
 * frame, the two platform icons and the username text. bind looks up eleven child IDs in sequence
 * and throws naming the first one not found. It builds the binding only after all eleven are
 * found. Both inflate overloads create the tree from the resource and pass it to bind, so every
 * instance they return has passed the same checks.
 */
package com.cylalia.buzzee.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.common.widget.SwipeMenuLayout;

public final class ItemPlatformSettingBinding implements ViewBinding {
  /**
   * Cast from the inflated view in bind. A layout whose root is not a SwipeMenuLayout fails there
   * with ClassCastException.
   */
  @NonNull
  public final SwipeMenuLayout rootView;

  @NonNull
  public final FrameLayout flLogout;

  @NonNull
  public final AppCompatImageView ivPlatform;

  /**
   * Distinct from ivPlatform. Both are required children, each resolved from its own ID.
   */
  @NonNull
  public final AppCompatImageView ivPlatformNotLoggedIn;

  @NonNull
  public final AppCompatTextView tvUsername;

  public ItemPlatformSettingBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull FrameLayout flLogout, @NonNull AppCompatImageView ivPlatform,
      @NonNull AppCompatImageView ivPlatformNotLoggedIn, @NonNull AppCompatTextView tvUsername) {
    this.rootView = rootView;
    this.flLogout = flLogout;
    this.ivPlatform = ivPlatform;
    this.ivPlatformNotLoggedIn = ivPlatformNotLoggedIn;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatformSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_platform_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, else NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order decides the error. If both fl_delete and iv_logout are absent, id is left at
    // R.id.fl_delete because the chain stops at the first null.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fl_delete;
      FrameLayout flDelete = ViewBindings.findChildViewById(rootView, id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.fl_logout;
      FrameLayout flLogout = ViewBindings.findChildViewById(rootView, id);
      if (flLogout == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_logout;
      AppCompatImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.iv_platform;
      AppCompatImageView ivPlatform = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatform == null) {
        break missingId;
      }

      id = R.id.iv_platform_not_logged_in;
      AppCompatImageView ivPlatformNotLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatformNotLoggedIn == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      AppCompatImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.ll_swipe_menu;
      LinearLayout llSwipeMenu = ViewBindings.findChildViewById(rootView, id);
      if (llSwipeMenu == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayoutCompat llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_username;
      AppCompatTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new ItemPlatformSettingBinding((SwipeMenuLayout) rootView, flLogout, ivPlatform,
          ivPlatformNotLoggedIn, tvUsername);
    }
    // Runs only after a break. id then holds the one missing ID, converted to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
