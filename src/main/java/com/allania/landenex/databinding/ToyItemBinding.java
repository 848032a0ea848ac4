/*
 * Wraps an inflated toy_item layout whose top view is a LinearLayout, exposing only that root
 * through a typed field. inflate creates the view and passes it to bind, which checks that
 * seventeen child ids are present, in a fixed order, before building the holder. The first absent
 * id ends the search and is named in a NullPointerException, so a holder exists only for a view
 * tree that carries all of those children.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.R;

public final class ToyItemBinding implements ViewBinding {
  /**
   * The only view kept; bind fills it by casting the root to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Accepts the root without checking its children; bind is the path that checks they are present.
   */
  public ToyItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is passed only so the root gets fitting layout params; attaching, if asked for, is
    // done on the next lines.
    View root = inflater.inflate(R.layout.toy_item, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent was true and bind throws, root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ToyItemBinding bind(@NonNull View rootView) {
    // Every child view is required; the id of the first missing one is reported.
    int id;
    // Each failed lookup breaks out with id still holding the id just tried; if the first three
    // ids resolve but rl_error_b0011 does not, id is R.id.rl_error_b0011 at the throw.
    missingId: {
      // The lookup searches only the children of rootView and their descendants; a root that is
      // not a ViewGroup makes every lookup return null, so bind fails on this first id.
      id = R.id.ll_connected;
      LinearLayout llConnected = ViewBindings.findChildViewById(rootView, id);
      if (llConnected == null) {
        break missingId;
      }

      id = R.id.ll_connected_show;
      LinearLayout llConnectedShow = ViewBindings.findChildViewById(rootView, id);
      if (llConnectedShow == null) {
        break missingId;
      }

      id = R.id.ll_connecting_show;
      LinearLayout llConnectingShow = ViewBindings.findChildViewById(rootView, id);
      if (llConnectingShow == null) {
        break missingId;
      }

      id = R.id.rl_error_b0011;
      LinearLayout rlErrorB0011 = ViewBindings.findChildViewById(rootView, id);
      if (rlErrorB0011 == null) {
        break missingId;
      }

      id = R.id.toy_battery_img;
      ImageView toyBatteryImg = ViewBindings.findChildViewById(rootView, id);
      if (toyBatteryImg == null) {
        break missingId;
      }

      id = R.id.toy_connect_now_text;
      TextView toyConnectNowText = ViewBindings.findChildViewById(rootView, id);
      if (toyConnectNowText == null) {
        break missingId;
      }

      id = R.id.toy_connecting_tip;
      ImageView toyConnectingTip = ViewBindings.findChildViewById(rootView, id);
      if (toyConnectingTip == null) {
        break missingId;
      }

      id = R.id.toy_img;
      ImageView toyImg = ViewBindings.findChildViewById(rootView, id);
      if (toyImg == null) {
        break missingId;
      }

      id = R.id.toy_item_select_switch;
      ImageView toyItemSelectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toyItemSelectSwitch == null) {
        break missingId;
      }

      id = R.id.toy_name;
      TextView toyName = ViewBindings.findChildViewById(rootView, id);
      if (toyName == null) {
        break missingId;
      }

      id = R.id.toy_rssi_img;
      ImageView toyRssiImg = ViewBindings.findChildViewById(rootView, id);
      if (toyRssiImg == null) {
        break missingId;
      }

      id = R.id.toy_search_item;
      RelativeLayout toySearchItem = ViewBindings.findChildViewById(rootView, id);
      if (toySearchItem == null) {
        break missingId;
      }

      id = R.id.toy_status;
      TextView toyStatus = ViewBindings.findChildViewById(rootView, id);
      if (toyStatus == null) {
        break missingId;
      }

      id = R.id.tv_connect_scan_now;
      AppCompatTextView tvConnectScanNow = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectScanNow == null) {
        break missingId;
      }

      id = R.id.tv_connect_scan_start;
      AppCompatTextView tvConnectScanStart = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectScanStart == null) {
        break missingId;
      }

      id = R.id.tv_error_b0011;
      TextView tvErrorB0011 = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorB0011 == null) {
        break missingId;
      }

      id = R.id.tv_error_b0011_restart;
      TextView tvErrorB0011Restart = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorB0011Restart == null) {
        break missingId;
      }

      // Reached only when each of the seventeen lookups found a view; the cast throws
      // ClassCastException for a root that is not a LinearLayout.
      return new ToyItemBinding((LinearLayout) rootView);
    }
    // The id is turned into its package:type/entry resource name, so the message names the view
    // instead of giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
