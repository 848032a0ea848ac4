/*
 * Binds the empty-list placeholder layout to its RelativeLayout root. The inflate overloads build
 * the tree and defer to bind, which checks for an image and a text child before returning a
 * binding that holds the root alone.
 */
package com.cylalia.buzzee.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.buzzee.base.R;

public final class ViewRecyclerviewNoDataBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ViewRecyclerviewNoDataBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecyclerviewNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecyclerviewNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params during inflation. The addView below attaches, so
    // attachToParent true must come with a non-null parent.
    View root = inflater.inflate(R.layout.view_recyclerview_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecyclerviewNoDataBinding bind(@NonNull View rootView) {
    int id;
    // iv_img is checked before tv_text, and the first null ends the block. For example, if both
    // are missing, the exception names iv_img, since id never advances to tv_text.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Neither child is kept. The root must be a RelativeLayout or the cast throws
      // ClassCastException.
      return new ViewRecyclerviewNoDataBinding((RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
