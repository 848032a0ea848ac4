/*
 * Binds the network-failure layout and keeps only its RelativeLayout root. inflate creates the
 * tree and hands it to bind, which requires a reload button and two text views below the root
 * before it returns a binding.
 */
package com.cylalia.buzzee.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.base.widget.CustomPrimaryBtn;
import com.cylalia.buzzee.base.R;

public final class LayoutNetFailViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutNetFailViewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetFailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNetFailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but never attached by the
    // inflater. The addView below does the attaching, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_net_fail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNetFailViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order btn_reload, tv_content, tv_title and stop at the first null.
    // The views found are only checked, so the binding exposes none of them as fields.
    missingId: {
      id = R.id.btn_reload;
      CustomPrimaryBtn btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutNetFailViewBinding((RelativeLayout) rootView);
    }
    // getResourceName turns the last id tried into its full resource name. If tv_content is
    // missing, the message names tv_content even though btn_reload was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
