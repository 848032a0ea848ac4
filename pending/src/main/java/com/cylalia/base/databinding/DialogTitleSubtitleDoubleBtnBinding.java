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
 * Binding for dialog_title_subtitle_double_btn; keeps only the root, yet requires six children,
 * including both the double-button row and the single button.
 */
public final class DialogTitleSubtitleDoubleBtnBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogTitleSubtitleDoubleBtnBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTitleSubtitleDoubleBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTitleSubtitleDoubleBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_title_subtitle_double_btn, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTitleSubtitleDoubleBtnBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in this order and stop at the first absent view, whose id is then named in the
    // exception.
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

      id = R.id.btn_sure_single;
      CustomPrimaryBtn btnSureSingle = ViewBindings.findChildViewById(rootView, id);
      if (btnSureSingle == null) {
        break missingId;
      }

      id = R.id.ll_double_btn;
      LinearLayout llDoubleBtn = ViewBindings.findChildViewById(rootView, id);
      if (llDoubleBtn == null) {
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

      // Children are checked but not kept; the root must be a LinearLayout or the cast throws.
      return new DialogTitleSubtitleDoubleBtnBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
