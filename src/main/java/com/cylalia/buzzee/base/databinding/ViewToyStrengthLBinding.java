/*
 * Binds the toy strength layout and keeps its RelativeLayout root. The inflate overloads create
 * the tree and call bind, which walks five required child ids and returns a binding only when all
 * are present. None of the checked children is stored.
 */
package com.cylalia.buzzee.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.buzzee.base.R;

public final class ViewToyStrengthLBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ViewToyStrengthLBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToyStrengthLBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToyStrengthLBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for layout params but attaches nothing. The addView below does
    // that, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_toy_strength_l, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToyStrengthLBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run in the order rl_tip, rl_tip_c, tv_tip_v_1, v_vibration_bg,
      // v_vibration_bg_gray, and each reassigns id first. The exception therefore names the
      // earliest missing child; with only v_vibration_bg absent, it names v_vibration_bg.
      id = R.id.rl_tip;
      RelativeLayout rlTip = ViewBindings.findChildViewById(rootView, id);
      if (rlTip == null) {
        break missingId;
      }

      id = R.id.rl_tip_c;
      // rl_tip_c is expected to be a LinearLayout, not a RelativeLayout. A view of another type
      // under this id throws ClassCastException at this assignment.
      LinearLayout rlTipC = ViewBindings.findChildViewById(rootView, id);
      if (rlTipC == null) {
        break missingId;
      }

      id = R.id.tv_tip_v_1;
      TextView tvTipV1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipV1 == null) {
        break missingId;
      }

      id = R.id.v_vibration_bg;
      // Both vibration ids are typed as TextView, so either must be a TextView or a subclass for
      // the assignment to succeed.
      TextView vVibrationBg = ViewBindings.findChildViewById(rootView, id);
      if (vVibrationBg == null) {
        break missingId;
      }

      id = R.id.v_vibration_bg_gray;
      TextView vVibrationBgGray = ViewBindings.findChildViewById(rootView, id);
      if (vVibrationBgGray == null) {
        break missingId;
      }

      // All five lookups passed. Only the root is kept, and the cast fails with ClassCastException
      // if it is not a RelativeLayout.
      return new ViewToyStrengthLBinding((RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
