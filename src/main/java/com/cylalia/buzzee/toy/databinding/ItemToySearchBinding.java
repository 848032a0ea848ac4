/*
 * Binds the item_toy_search row layout, and the RelativeLayout root is the only view the binding
 * keeps. bind checks twelve child ids in turn, including the icon frame, the upgrade icon, the
 * info block and the background view. At the first absent id it throws with that id's resource
 * name, and only when all twelve are found does it wrap the root. To reach any child, callers have
 * to search from getRoot() themselves.
 */
package com.cylalia.buzzee.toy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.buzzee.toy.R;

public final class ItemToySearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Keeps only the root; the constructor does not check any child view.
   */
  public ItemToySearchBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root even when a parent is given, so bind receives the
    // row rather than its container.
    View root = inflater.inflate(R.layout.item_toy_search, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToySearchBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it names the absent view. With v_background
    // missing, the first eleven lookups pass and id is R.id.v_background at the throw.
    int id;
    missingId: {
      id = R.id.fl_icon_parent;
      FrameLayout flIconParent = ViewBindings.findChildViewById(rootView, id);
      if (flIconParent == null) {
        break missingId;
      }

      id = R.id.iv_toy_battery;
      AppCompatImageView ivToyBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivToyBattery == null) {
        break missingId;
      }

      id = R.id.iv_toy_check;
      AppCompatImageView ivToyCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivToyCheck == null) {
        break missingId;
      }

      id = R.id.iv_toy_icon;
      AppCompatImageView ivToyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToyIcon == null) {
        break missingId;
      }

      id = R.id.iv_toy_rssi;
      AppCompatImageView ivToyRssi = ViewBindings.findChildViewById(rootView, id);
      if (ivToyRssi == null) {
        break missingId;
      }

      id = R.id.iv_toy_upgrade_dfu;
      AppCompatImageView ivToyUpgradeDfu = ViewBindings.findChildViewById(rootView, id);
      if (ivToyUpgradeDfu == null) {
        break missingId;
      }

      id = R.id.rl_toy_connect_show_info;
      RelativeLayout rlToyConnectShowInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlToyConnectShowInfo == null) {
        break missingId;
      }

      id = R.id.tv_toy_connect_status;
      AppCompatTextView tvToyConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvToyConnectStatus == null) {
        break missingId;
      }

      id = R.id.tv_toy_disconnect_show_name;
      AppCompatTextView tvToyDisconnectShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvToyDisconnectShowName == null) {
        break missingId;
      }

      id = R.id.tv_toy_icon_type;
      AppCompatTextView tvToyIconType = ViewBindings.findChildViewById(rootView, id);
      if (tvToyIconType == null) {
        break missingId;
      }

      id = R.id.tv_toy_name;
      AppCompatTextView tvToyName = ViewBindings.findChildViewById(rootView, id);
      if (tvToyName == null) {
        break missingId;
      }

      // v_background is looked up as a plain View, so a view of any type with that id satisfies
      // the check.
      id = R.id.v_background;
      View vBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBackground == null) {
        break missingId;
      }

      // Because the cast comes after all checks, a root that is not a RelativeLayout gives
      // ClassCastException, not the missing-view message.
      return new ItemToySearchBinding((RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
