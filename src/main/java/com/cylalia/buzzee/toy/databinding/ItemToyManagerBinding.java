/*
 * Binds a swipeable toy list row from item_toy_manager, exposing eleven child views plus a
 * SwipeMenuLayout root. inflate loads the layout and defers to bind. bind resolves fifteen ids one
 * at a time and breaks out at the first one missing. The row's container, delete frame and delete
 * icon are among those checked, though no field keeps them. The root is cast partway through the
 * lookups, so a wrong root type is reported before the later ids are checked.
 */
package com.cylalia.buzzee.toy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.buzzee.common.widget.SwipeMenuLayout;
import com.cylalia.buzzee.toy.R;

/**
 * Every field is final and set once by the constructor; bind calls the constructor only after
 * every lookup has succeeded, so none of the fields holds null.
 */
public final class ItemToyManagerBinding implements ViewBinding {
  @NonNull
  public final SwipeMenuLayout rootView;

  @NonNull
  public final AppCompatImageView batteryIcon;

  @NonNull
  public final AppCompatImageView checkIcon;

  @NonNull
  public final AppCompatImageView toyIcon;

  @NonNull
  public final AppCompatImageView rssiIcon;

  @NonNull
  public final LinearLayout operateLayout;

  @NonNull
  public final AppCompatTextView sexMachineText;

  @NonNull
  public final AppCompatTextView batteryText;

  @NonNull
  public final AppCompatTextView connectNowText;

  @NonNull
  public final AppCompatTextView connectStatusText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView upgradeDfuText;

  /**
   * Argument order must match the call at the end of bind: root, four icons, the operate layout,
   * then five text views. Several arguments share a type, so a swapped pair would still compile
   * and silently bind the wrong view.
   */
  public ItemToyManagerBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull AppCompatImageView batteryIcon, @NonNull AppCompatImageView checkIcon,
      @NonNull AppCompatImageView toyIcon, @NonNull AppCompatImageView rssiIcon,
      @NonNull LinearLayout operateLayout, @NonNull AppCompatTextView sexMachineText,
      @NonNull AppCompatTextView batteryText, @NonNull AppCompatTextView connectNowText,
      @NonNull AppCompatTextView connectStatusText, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView upgradeDfuText) {
    this.rootView = rootView;
    this.batteryIcon = batteryIcon;
    this.checkIcon = checkIcon;
    this.toyIcon = toyIcon;
    this.rssiIcon = rssiIcon;
    this.operateLayout = operateLayout;
    this.sexMachineText = sexMachineText;
    this.batteryText = batteryText;
    this.connectNowText = connectNowText;
    this.connectStatusText = connectStatusText;
    this.nameText = nameText;
    this.upgradeDfuText = upgradeDfuText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToyManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToyManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the row's own root; with true, inflate would
    // hand back parent instead and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_toy_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToyManagerBinding bind(@NonNull View rootView) {
    // Updated before each findChildViewById call so the code after the block reports the last id
    // tried.
    int id;
    missingId: {
      // container, fl_delete and iv_delete must exist in the layout but are not stored; removing
      // any of them from the layout makes bind throw.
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

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_toy_battery;
      AppCompatImageView batteryIcon = ViewBindings.findChildViewById(rootView, id);
      if (batteryIcon == null) {
        break missingId;
      }

      id = R.id.iv_toy_check;
      AppCompatImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.iv_toy_icon;
      AppCompatImageView toyIcon = ViewBindings.findChildViewById(rootView, id);
      if (toyIcon == null) {
        break missingId;
      }

      id = R.id.iv_toy_rssi;
      AppCompatImageView rssiIcon = ViewBindings.findChildViewById(rootView, id);
      if (rssiIcon == null) {
        break missingId;
      }

      id = R.id.ll_toy_info;
      LinearLayout llToyInfo = ViewBindings.findChildViewById(rootView, id);
      if (llToyInfo == null) {
        break missingId;
      }

      id = R.id.ll_toy_operate;
      LinearLayout operateLayout = ViewBindings.findChildViewById(rootView, id);
      if (operateLayout == null) {
        break missingId;
      }

      id = R.id.ll_toy_status;
      LinearLayout llToyStatus = ViewBindings.findChildViewById(rootView, id);
      if (llToyStatus == null) {
        break missingId;
      }

      // The cast sits between lookups. If the root is not a SwipeMenuLayout, ClassCastException is
      // thrown here before tv_sex_machine and the later ids are checked, even if one of those is
      // also missing.
      SwipeMenuLayout rootLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_sex_machine;
      AppCompatTextView sexMachineText = ViewBindings.findChildViewById(rootView, id);
      if (sexMachineText == null) {
        break missingId;
      }

      id = R.id.tv_toy_battery;
      AppCompatTextView batteryText = ViewBindings.findChildViewById(rootView, id);
      if (batteryText == null) {
        break missingId;
      }

      id = R.id.tv_toy_connect_now;
      AppCompatTextView connectNowText = ViewBindings.findChildViewById(rootView, id);
      if (connectNowText == null) {
        break missingId;
      }

      id = R.id.tv_toy_connect_status;
      AppCompatTextView connectStatusText = ViewBindings.findChildViewById(rootView, id);
      if (connectStatusText == null) {
        break missingId;
      }

      id = R.id.tv_toy_name;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_toy_upgrade_dfu;
      AppCompatTextView upgradeDfuText = ViewBindings.findChildViewById(rootView, id);
      if (upgradeDfuText == null) {
        break missingId;
      }

      // Passes the cast root rather than rootView, reusing the result of the cast above.
      return new ItemToyManagerBinding(rootLayout, batteryIcon, checkIcon, toyIcon, rssiIcon,
          operateLayout, sexMachineText, batteryText, connectNowText, connectStatusText, nameText,
          upgradeDfuText);
    }
    // Reached only by a break, when id holds the missing view's id. For example, it is
    // R.id.tv_toy_battery if the battery text is absent, and getResourceName expands that into the
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
