/*
 * Binds the purpose dialog, whose relative-layout root must contain a triangle image, a content
 * linear layout and a relative layout with ID rlParentForAnimate. Unlike the sibling bindings,
 * bind casts the root before its last lookup, then returns a binding that holds only that root.
 */
package com.cylalia.buzzee.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.buzzee.base.R;

/**
 * 说明：用途弹窗
 * 
 */
@SuppressWarnings("ALL")
public final class DialogPurposeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  public DialogPurposeBinding(@NonNull RelativeLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static DialogPurposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPurposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_purpose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPurposeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs here are camel case, so a failure message ends in a name such as ivTriangle.
      id = R.id.ivTriangle;
      ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The cast runs between lookups, so a root of the wrong type throws ClassCastException even
      // when rlParentForAnimate is also missing; with the right type, a missing rlParentForAnimate
      // still reaches the throw below.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.rlParentForAnimate;
      RelativeLayout rlParentForAnimate = ViewBindings.findChildViewById(rootView, id);
      if (rlParentForAnimate == null) {
        break missingId;
      }

      return new DialogPurposeBinding(root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
