/*
 * View binding for activity_web_scan with a ConstraintLayout root. bind requires five child views
 * in order and throws naming the first missing one. Of those, frameLayout, ivScanBack and
 * tvInputCode become public fields, while appCompatTextView and scanArea are only checked for
 * presence.
 */
package com.cylalia.buzzee.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.common.widget.AutoScannerView;

public final class ActivityWebScanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView ivScanBack;

  @NonNull
  public final TextView tvInputCode;

  /**
   * Takes views already verified by bind; the constructor itself does no null checks.
   */
  public ActivityWebScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView ivScanBack,
      @NonNull TextView tvInputCode) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivScanBack = ivScanBack;
    this.tvInputCode = tvInputCode;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the root to parent only on request; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebScanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appCompatTextView;
      // Presence check only: this view is not stored in the binding.
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_scan_back;
      AppCompatImageView ivScanBack = ViewBindings.findChildViewById(rootView, id);
      if (ivScanBack == null) {
        break missingId;
      }

      id = R.id.scan_area;
      // scan_area must be an AutoScannerView; like appCompatTextView, it is checked but not kept.
      AutoScannerView scanArea = ViewBindings.findChildViewById(rootView, id);
      if (scanArea == null) {
        break missingId;
      }

      id = R.id.tv_input_code;
      TextView tvInputCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCode == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root cast throws if the layout's root is
      // not a ConstraintLayout.
      return new ActivityWebScanBinding((ConstraintLayout) rootView, frameLayout, ivScanBack,
          tvInputCode);
    }
    // id still holds the lookup that failed, for example R.id.tv_input_code when only the last
    // view is absent, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
