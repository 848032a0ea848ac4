/*
 * Wraps layout_multi_control_ball: bind checks, in a fixed order, that a nested ConstraintLayout,
 * four Guidelines and three images exist under the root, and wraps the root only if all are found.
 * Only the root is stored, so the checks enforce the layout's shape but give no direct access to
 * the children. Both inflate overloads go through bind.
 */
package com.allania.patterns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.patterns.R;

public final class LayoutMultiControlBallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutMultiControlBallBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiControlBallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiControlBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; the addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_multi_control_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiControlBallBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set to that ID; for example, if v_guideline1
    // is the first one missing, the message names it even when v_guideline2 is also missing.
    missingId: {
      id = R.id.cl_merge_ball;
      ConstraintLayout clMergeBall = ViewBindings.findChildViewById(rootView, id);
      if (clMergeBall == null) {
        break missingId;
      }

      id = R.id.h_guideline1;
      // Guidelines are required children too: a layout without h_guideline1 fails here, even
      // though a Guideline draws nothing.
      Guideline hGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (hGuideline1 == null) {
        break missingId;
      }

      id = R.id.h_guideline2;
      Guideline hGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (hGuideline2 == null) {
        break missingId;
      }

      id = R.id.iv_activate;
      ImageView ivActivate = ViewBindings.findChildViewById(rootView, id);
      if (ivActivate == null) {
        break missingId;
      }

      id = R.id.iv_control_mode;
      ImageView ivControlMode = ViewBindings.findChildViewById(rootView, id);
      if (ivControlMode == null) {
        break missingId;
      }

      id = R.id.iv_cross_bg;
      ImageView ivCrossBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCrossBg == null) {
        break missingId;
      }

      id = R.id.v_guideline1;
      Guideline vGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline1 == null) {
        break missingId;
      }

      id = R.id.v_guideline2;
      Guideline vGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline2 == null) {
        break missingId;
      }

      // The root is cast only on success; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LayoutMultiControlBallBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
