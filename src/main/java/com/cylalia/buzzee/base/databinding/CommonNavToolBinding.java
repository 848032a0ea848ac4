/*
 * Inflates the common_nav_tool layout and wraps its ConstraintLayout root. Both inflate overloads
 * finish in bind, which checks for iv_back, iv_help, line_view, tv_right_txt and tv_title below
 * the root and returns a binding holding only the root, or throws a NullPointerException naming
 * the first id not found.
 */
package com.cylalia.buzzee.base.databinding;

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

import com.cylalia.buzzee.base.R;

public final class CommonNavToolBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public CommonNavToolBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonNavToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonNavToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent but not attaching lets the inflater give the view layout params for
    // that parent and still return the layout root for bind.
    View root = inflater.inflate(R.layout.common_nav_tool, parent, false);
    // The parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNavToolBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return; id then holds the id that failed, which the
    // throw turns into a resource name such as one ending in id/iv_help.
    missingId: {
      // Cast first here, so a root that is not a ConstraintLayout throws ClassCastException before
      // any child id is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_help;
      AppCompatImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_right_txt;
      AppCompatTextView tvRightTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTxt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CommonNavToolBinding(root);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
