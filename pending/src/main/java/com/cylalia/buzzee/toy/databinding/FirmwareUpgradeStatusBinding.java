package com.cylalia.buzzee.toy.databinding;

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
import com.cylalia.buzzee.toy.R;

/**
 * A view binding class for the layout firmware_upgrade_status: the firmware page after an update.
 */
public final class FirmwareUpgradeStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final LinearLayout llToyRestartTip;

  @NonNull
  public final AppCompatTextView tvStatusConfirm;

  private FirmwareUpgradeStatusBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivStatus, @NonNull AppCompatTextView tvStatus, @NonNull LinearLayout llToyRestartTip, @NonNull AppCompatTextView tvStatusConfirm) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvStatus = tvStatus;
    this.llToyRestartTip = llToyRestartTip;
    this.tvStatusConfirm = tvStatusConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirmwareUpgradeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirmwareUpgradeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.firmware_upgrade_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirmwareUpgradeStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.ll_toy_restart_tip;
      LinearLayout llToyRestartTip = ViewBindings.findChildViewById(rootView, id);
      if (llToyRestartTip == null) {
        break missingId;
      }

      id = R.id.tv_status_confirm;
      AppCompatTextView tvStatusConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusConfirm == null) {
        break missingId;
      }

      return new FirmwareUpgradeStatusBinding((ConstraintLayout) rootView, ivStatus, tvStatus, llToyRestartTip, tvStatusConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
