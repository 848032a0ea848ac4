/*
 * Inflates the bzz_expand_float_view_layout layout and wraps its LinearLayoutCompat root. Both
 * inflate overloads end in bind, which requires fl_head_parent, iv_exit and ll_middle_parent below
 * the root and throws a NullPointerException naming the first absent id; the binding keeps only
 * the root.
 */
package com.cylalia.buzzee.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.buzzee.base.R;

public final class BzzExpandFloatViewLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public BzzExpandFloatViewLayoutBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BzzExpandFloatViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzzExpandFloatViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout params, while false keeps the
    // returned view the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.bzz_expand_float_view_layout, parent, false);
    // With attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzzExpandFloatViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below with id still set to the id just tried, so a
    // missing iv_exit is reported by its resource name.
    missingId: {
      id = R.id.fl_head_parent;
      RelativeLayout flHeadParent = ViewBindings.findChildViewById(rootView, id);
      if (flHeadParent == null) {
        break missingId;
      }

      id = R.id.iv_exit;
      AppCompatImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      // This cast throws ClassCastException for a root that is not a LinearLayoutCompat, but only
      // after the first two lookups pass.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      id = R.id.ll_middle_parent;
      LinearLayoutCompat llMiddleParent = ViewBindings.findChildViewById(rootView, id);
      if (llMiddleParent == null) {
        break missingId;
      }

      return new BzzExpandFloatViewLayoutBinding(root);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
