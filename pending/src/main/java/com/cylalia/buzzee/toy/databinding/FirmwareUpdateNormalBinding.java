package com.cylalia.buzzee.toy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cylalia.buzzee.toy.R;

/**
 * A view binding class for the layout firmware_update_normal: the firmware page before an update.
 */
public final class FirmwareUpdateNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivToy;

  @NonNull
  public final AppCompatImageView ivBattery;

  @NonNull
  public final AppCompatTextView tvToyBattery;

  @NonNull
  public final AppCompatTextView tvUpgrade;

  private FirmwareUpdateNormalBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivToy, @NonNull AppCompatImageView ivBattery, @NonNull AppCompatTextView tvToyBattery, @NonNull AppCompatTextView tvUpgrade) {
    this.rootView = rootView;
    this.ivToy = ivToy;
    this.ivBattery = ivBattery;
    this.tvToyBattery = tvToyBattery;
    this.tvUpgrade = tvUpgrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirmwareUpdateNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirmwareUpdateNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.firmware_update_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirmwareUpdateNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_toy;
      AppCompatImageView ivToy = ViewBindings.findChildViewById(rootView, id);
      if (ivToy == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      AppCompatImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.tv_toy_battery;
      AppCompatTextView tvToyBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvToyBattery == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      AppCompatTextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      return new FirmwareUpdateNormalBinding((ConstraintLayout) rootView, ivToy, ivBattery, tvToyBattery, tvUpgrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
