/*
 * Binds item_toys_live: a ConstraintLayout root with two image views, a CircularProgressBar and a
 * Space, all exposed as fields. inflate creates the tree, optionally attaches it, and passes it to
 * bind. bind checks iv_connected, iv_toy_icon, progress_bar_battery and space in that order and
 * returns a binding only when all four are found.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.R;
import com.cylalia.buzzee.common.widget.CircularProgressBar;

public final class ItemToysLiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivConnected;

  @NonNull
  public final AppCompatImageView ivToyIcon;

  @NonNull
  public final CircularProgressBar progressBarBattery;

  @NonNull
  public final Space space;

  /**
   * ivConnected and ivToyIcon share a type, so callers must keep this parameter order or the two
   * fields are swapped with no compile error.
   */
  public ItemToysLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivConnected, @NonNull AppCompatImageView ivToyIcon,
      @NonNull CircularProgressBar progressBarBattery, @NonNull Space space) {
    this.rootView = rootView;
    this.ivConnected = ivConnected;
    this.ivToyIcon = ivToyIcon;
    this.progressBarBattery = progressBarBattery;
    this.space = space;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToysLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToysLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout parameters until the explicit addView
    // below.
    View root = inflater.inflate(R.layout.item_toys_live, parent, false);
    if (attachToParent) {
      // attachToParent set with a null parent throws a NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToysLiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_connected;
      AppCompatImageView ivConnected = ViewBindings.findChildViewById(rootView, id);
      if (ivConnected == null) {
        break missingId;
      }

      id = R.id.iv_toy_icon;
      AppCompatImageView ivToyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToyIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar_battery;
      // The found view is assigned to a CircularProgressBar variable, so a view of another class
      // under this id throws a ClassCastException rather than the missing-view error.
      CircularProgressBar progressBarBattery = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBattery == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type in the layout fails here.
      return new ItemToysLiveBinding((ConstraintLayout) rootView, ivConnected, ivToyIcon,
          progressBarBattery, space);
    }
    // Only the first id found missing is reported, even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
