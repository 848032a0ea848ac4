/*
 * Wraps layout_multi_base_ball: bind requires one image and two AppCompatTextView children under a
 * LinearLayout root, then keeps only the root. Both inflate overloads go through bind, so a
 * missing child always ends in a NullPointerException naming the first absent ID.
 */
package com.allania.patterns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.patterns.R;

public final class LayoutMultiBaseBallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutMultiBaseBallBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiBaseBallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiBaseBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_multi_base_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiBaseBallBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, and a null result breaks out with that ID kept for the message;
    // with both text views missing, tv_count is the one reported.
    missingId: {
      id = R.id.iv_function;
      ImageView ivFunction = ViewBindings.findChildViewById(rootView, id);
      if (ivFunction == null) {
        break missingId;
      }

      // The cast happens after iv_function is found, so a root of another type fails with
      // ClassCastException instead of the missing-ID message.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The children found are not stored; callers read them from getRoot.
      return new LayoutMultiBaseBallBinding(llRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
