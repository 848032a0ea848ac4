/*
 * Binds one row of the item_toy_connect layout and exposes seven of its children as typed fields
 * alongside the RelativeLayout root. inflate loads the layout and passes the root to bind. bind
 * looks up nine ids in a fixed order and stops at the first one not found. It builds the binding
 * only after every lookup succeeds, so each field is non-null once an instance exists.
 */
package com.cylalia.buzzee.toy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.buzzee.toy.R;

public final class ItemToyConnectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView batteryIcon;

  @NonNull
  public final AppCompatImageView checkIcon;

  @NonNull
  public final AppCompatImageView toyIcon;

  @NonNull
  public final AppCompatImageView rssiIcon;

  @NonNull
  public final AppCompatTextView connectStatusText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView upgradeDfuText;

  /**
   * Takes views already resolved by bind and checks none of them, so a direct caller must pass the
   * matching children of rootView in this order.
   */
  public ItemToyConnectBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView batteryIcon, @NonNull AppCompatImageView checkIcon,
      @NonNull AppCompatImageView toyIcon, @NonNull AppCompatImageView rssiIcon,
      @NonNull AppCompatTextView connectStatusText, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView upgradeDfuText) {
    this.rootView = rootView;
    this.batteryIcon = batteryIcon;
    this.checkIcon = checkIcon;
    this.toyIcon = toyIcon;
    this.rssiIcon = rssiIcon;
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
  public static ItemToyConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToyConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the row's own root, which is what
    // bind needs; attaching, if asked for, happens on the next line.
    View root = inflater.inflate(R.layout.item_toy_connect, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToyConnectBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the exception below can name the view that broke
    // the chain.
    int id;
    missingId: {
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

      // ll_toy_info and ll_toy_status get no field, yet bind still fails if either is absent from
      // the layout.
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

      // The RelativeLayout cast runs only after all nine ids are found, so a root of another type
      // surfaces as ClassCastException rather than as the missing-view message.
      return new ItemToyConnectBinding((RelativeLayout) rootView, batteryIcon, checkIcon, toyIcon,
          rssiIcon, connectStatusText, nameText, upgradeDfuText);
    }
    // getResourceName turns the numeric id into its full resource name. For example, when the name
    // view is missing the name ends in id/tv_toy_name, and the NullPointerException carries that
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
