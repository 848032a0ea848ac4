/*
 * Binds item_toy_control_link, a ConstraintLayout root whose four image views and two text views
 * are exposed as public fields. bind checks eight ids in a fixed order. Two of them, ll_toy_info
 * and ll_toy_status, are LinearLayouts that must exist but are not kept in the binding. A missing
 * view stops bind with a NullPointerException that names it.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.R;

public final class ItemToyControlLinkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivToyBattery;

  @NonNull
  public final AppCompatImageView ivToyCheck;

  @NonNull
  public final AppCompatImageView ivToyIcon;

  @NonNull
  public final AppCompatImageView ivToyRssi;

  @NonNull
  public final AppCompatTextView tvToyBattery;

  @NonNull
  public final AppCompatTextView tvToyName;

  /**
   * The constructor does not check its arguments; only bind verifies that each view was found
   * before calling it.
   */
  public ItemToyControlLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivToyBattery, @NonNull AppCompatImageView ivToyCheck,
      @NonNull AppCompatImageView ivToyIcon, @NonNull AppCompatImageView ivToyRssi,
      @NonNull AppCompatTextView tvToyBattery, @NonNull AppCompatTextView tvToyName) {
    this.rootView = rootView;
    this.ivToyBattery = ivToyBattery;
    this.ivToyCheck = ivToyCheck;
    this.ivToyIcon = ivToyIcon;
    this.ivToyRssi = ivToyRssi;
    this.tvToyBattery = tvToyBattery;
    this.tvToyName = tvToyName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToyControlLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToyControlLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view itself; parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.item_toy_control_link, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToyControlLinkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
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

      // ll_toy_info and ll_toy_status must be found for bind to succeed, yet they are not passed
      // to the constructor, so a layout without them fails here even though no field refers to
      // them.
      id = R.id.ll_toy_info;
      LinearLayout llToyInfo = ViewBindings.findChildViewById(rootView, id);
      if (llToyInfo == null) {
        break missingId;
      }

      id = R.id.ll_toy_status;
      LinearLayout llToyStatus = ViewBindings.findChildViewById(rootView, id);
      if (llToyStatus == null) {
        break missingId;
      }

      id = R.id.tv_toy_battery;
      AppCompatTextView tvToyBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvToyBattery == null) {
        break missingId;
      }

      id = R.id.tv_toy_name;
      AppCompatTextView tvToyName = ViewBindings.findChildViewById(rootView, id);
      if (tvToyName == null) {
        break missingId;
      }

      // Arguments follow the constructor order: the battery, check, icon and rssi image views,
      // then the battery and name text views. Several share a type, so swapping two still compiles
      // but puts views in the wrong fields.
      return new ItemToyControlLinkBinding((ConstraintLayout) rootView, ivToyBattery, ivToyCheck,
          ivToyIcon, ivToyRssi, tvToyBattery, tvToyName);
    }
    // id holds the id that failed, so the message names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
