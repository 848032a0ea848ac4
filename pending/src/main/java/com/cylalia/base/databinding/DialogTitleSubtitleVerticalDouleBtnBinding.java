package com.cylalia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.base.R;
import com.cylalia.base.widget.CustomGreyBtn;
import com.cylalia.base.widget.CustomPrimaryBtn;

/**
 * Binding for the vertical title, subtitle and two-button dialog layout; only the root
 * LinearLayout is kept as a field, though bind still requires all four child views.
 */
@SuppressWarnings("all")
public final class DialogTitleSubtitleVerticalDouleBtnBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogTitleSubtitleVerticalDouleBtnBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTitleSubtitleVerticalDouleBtnBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTitleSubtitleVerticalDouleBtnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate without attaching so that the parent only supplies layout params; attaching happens
    // below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_title_subtitle_vertical_doule_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTitleSubtitleVerticalDouleBtnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before testing, so when the block is left early, id names the first
    // child that was not found.
    missingId: {
      id = R.id.btn_cancel;
      CustomGreyBtn btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      CustomPrimaryBtn btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast holds only while the layout's root element is a LinearLayout; changing it raises
      // ClassCastException here.
      return new DialogTitleSubtitleVerticalDouleBtnBinding((LinearLayout) rootView);
    }
    // Looking up the resource name of the failed id gives a readable message instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
