/*
 * View binding for bzz_common_float_layout with a LinearLayoutCompat root. bind confirms that five
 * children exist, in a fixed order, and throws on the first missing one. None of them is stored,
 * so the binding exposes only the root.
 */
package com.cylalia.buzzee.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cylalia.buzzee.base.R;

public final class BzzCommonFloatLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public BzzCommonFloatLayoutBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BzzCommonFloatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzzCommonFloatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the root to parent only when asked.
    View root = inflater.inflate(R.layout.bzz_common_float_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzzCommonFloatLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out with id set to that view and skips the rest; the
    // code after the block reports it.
    missingId: {
      id = R.id.fl_head_parent;
      FrameLayout flHeadParent = ViewBindings.findChildViewById(rootView, id);
      if (flHeadParent == null) {
        break missingId;
      }

      id = R.id.iv_small;
      // iv_small must be a LottieAnimationView and iv_small_head a RoundedImageView; a view of
      // another class under these ids throws ClassCastException at the assignment.
      LottieAnimationView ivSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivSmall == null) {
        break missingId;
      }

      id = R.id.iv_small_head;
      RoundedImageView ivSmallHead = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallHead == null) {
        break missingId;
      }

      id = R.id.v_left;
      View vLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLeft == null) {
        break missingId;
      }

      id = R.id.v_right;
      View vRight = ViewBindings.findChildViewById(rootView, id);
      if (vRight == null) {
        break missingId;
      }

      return new BzzCommonFloatLayoutBinding((LinearLayoutCompat) rootView);
    }
    // Example: if only v_right is missing, the first four lookups pass and the message ends with
    // the resource name of R.id.v_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
