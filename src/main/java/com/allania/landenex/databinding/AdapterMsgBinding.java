/*
 * Inflates or wraps the adapter_msg layout, whose root is a LinearLayout. Both inflate overloads
 * end in bind, which requires a GifView gif_msg and a text view tv_msg under the root; neither is
 * stored, so the binding exposes only the root.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.R;
import com.allania.landenex.ui.widget.GifView;

public final class AdapterMsgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public AdapterMsgBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards means attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMsgBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in order, gif_msg then tv_msg, and stop at the first miss, so if both are absent
    // the error names gif_msg.
    missingId: {
      id = R.id.gif_msg;
      GifView gifMsg = ViewBindings.findChildViewById(rootView, id);
      if (gifMsg == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new AdapterMsgBinding((LinearLayout) rootView);
    }
    // getResourceName turns the numeric id into its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
