/*
 * Inflates the common_dialog layout and wraps its LinearLayout root. Inflation always goes through
 * bind, which looks up cancel, dialog_btns, dialog_content, done, iv_notice and text in that order
 * and throws a NullPointerException for the first one it cannot find; the found views decide only
 * whether bind succeeds, as the binding stores the root alone.
 */
package com.cylalia.buzzee.base.databinding;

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

import com.cylalia.buzzee.base.R;

public final class CommonDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public CommonDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; passing false keeps bind receiving the inflated root
    // instead of the parent.
    View root = inflater.inflate(R.layout.common_dialog, parent, false);
    // Callers passing true must also pass a parent, which is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the throw after this block can report exactly which
    // id was missing, e.g. a layout lacking done yields that id's resource name.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dialog_btns;
      LinearLayout dialogBtns = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtns == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      LinearLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      // The cast sits between lookups: a wrong root type throws ClassCastException only once
      // cancel, dialog_btns and dialog_content are found.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new CommonDialogBinding(root);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
