/*
 * Wraps the floating control layout in a binding that keeps only its RelativeLayout root. The
 * inflate overloads build the view tree and pass it to bind. bind checks that the required
 * children exist before it constructs the wrapper.
 */
package com.cylalia.buzzee.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cylalia.buzzee.base.R;

public final class LayoutFloatingControlViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutFloatingControlViewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but always attaching false lets the inflater use parent's layout params,
    // while attaching is done by hand below. So parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_floating_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingControlViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first child that was not found.
    // For example, with iv_small present and rv_layout absent, the exception names rv_layout.
    missingId: {
      id = R.id.iv_small;
      LottieAnimationView ivSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivSmall == null) {
        break missingId;
      }

      // The root is cast before the second lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when both children exist.
      RelativeLayout rvLayout = (RelativeLayout) rootView;

      id = R.id.rv_layout;
      RelativeLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      return new LayoutFloatingControlViewBinding(rvLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
