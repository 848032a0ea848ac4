/*
 * Binds the upgrade-progress fragment layout. inflate loads fragment_toy_upgrade_dfu and hands its
 * root to bind. bind confirms that seven named child views are present and then wraps the root
 * ConstraintLayout. The binding keeps only the root, so those seven checks act as a layout
 * contract: if any of those ids is removed from the layout, bind throws instead of returning.
 */
package com.cylalia.buzzee.toy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.buzzee.toy.R;

public final class FragmentToyUpgradeDfuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Stores the root as given and checks nothing; bind is the path that first confirms the child
   * views exist.
   */
  public FragmentToyUpgradeDfuBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToyUpgradeDfuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToyUpgradeDfuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // parent. The parent still supplies layout params, and attaching is done by hand below so bind
    // receives the right view.
    View root = inflater.inflate(R.layout.fragment_toy_upgrade_dfu, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToyUpgradeDfuBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    // For example, if tv_toy_upgrade_tip is absent, id still holds R.id.tv_toy_upgrade_tip when
    // control reaches the throw.
    int id;
    missingId: {
      id = R.id.iv_toy_battery;
      AppCompatImageView ivToyBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivToyBattery == null) {
        break missingId;
      }

      id = R.id.iv_toy_icon;
      AppCompatImageView ivToyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToyIcon == null) {
        break missingId;
      }

      id = R.id.pb_toy_upgrade;
      ContentLoadingProgressBar pbToyUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (pbToyUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_toy_upgrade;
      AppCompatTextView tvToyUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvToyUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_toy_upgrade_error_tip;
      AppCompatTextView tvToyUpgradeErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvToyUpgradeErrorTip == null) {
        break missingId;
      }

      id = R.id.tv_toy_upgrade_tip;
      AppCompatTextView tvToyUpgradeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvToyUpgradeTip == null) {
        break missingId;
      }

      id = R.id.tv_toy_upgrading_num;
      AppCompatTextView tvToyUpgradingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvToyUpgradingNum == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of any other type fails
      // here with ClassCastException rather than the missing-view message.
      return new FragmentToyUpgradeDfuBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
