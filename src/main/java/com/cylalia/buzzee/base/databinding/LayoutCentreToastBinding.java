/*
 * Wraps the layout_centre_toast layout, whose root is a LinearLayout, after bind confirms that an
 * icon ImageView, an inner LinearLayout and a message TextView are present. inflate creates the
 * tree from the resource and adds it to a parent when asked. It then passes the tree to bind,
 * which throws naming the first missing child.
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

public final class LayoutCentreToastBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutCentreToastBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCentreToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCentreToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_centre_toast, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCentreToastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order iv_toast_icon, rl_toast, tv_toast_msg decides which name the error reports when
    // several are missing.
    missingId: {
      id = R.id.iv_toast_icon;
      ImageView ivToastIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToastIcon == null) {
        break missingId;
      }

      id = R.id.rl_toast;
      // rl_toast is taken as a LinearLayout. If the view with that ID is a different layout class,
      // the assignment fails with ClassCastException.
      LinearLayout rlToast = ViewBindings.findChildViewById(rootView, id);
      if (rlToast == null) {
        break missingId;
      }

      id = R.id.tv_toast_msg;
      TextView tvToastMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvToastMsg == null) {
        break missingId;
      }

      // Reached only after all three lookups return views.
      return new LayoutCentreToastBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
