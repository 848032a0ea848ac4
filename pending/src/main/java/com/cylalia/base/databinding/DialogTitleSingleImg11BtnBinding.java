package com.cylalia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.base.R;
import com.cylalia.base.widget.CustomPrimaryBtn;

/**
 * Binding for dialog_title_single_img1_1_btn; keeps only the root and requires the button, image
 * and subtitle to exist.
 */
public final class DialogTitleSingleImg11BtnBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogTitleSingleImg11BtnBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTitleSingleImg11BtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTitleSingleImg11BtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_title_single_img1_1_btn, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTitleSingleImg11BtnBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each id is set before its lookup, so the thrown message names the first missing view.
    missingId: {
      id = R.id.btn_sure;
      CustomPrimaryBtn btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.iv_pic_1_1;
      ImageView ivPic11 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic11 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The found children are discarded; the root must be a LinearLayout.
      return new DialogTitleSingleImg11BtnBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
