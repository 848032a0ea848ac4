/*
 * Binds the network-failed layout and keeps its LinearLayoutCompat root. Unlike bindings that look
 * up children, bind here checks no child ids at all.
 */
package com.cylalia.buzzee.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.base.R;

public final class LayoutNetworkFailedBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public LayoutNetworkFailedBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetworkFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNetworkFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. The root is attached by the addView below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_network_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNetworkFailedBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is just "rootView". A
    // non-null root of another type fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutNetworkFailedBinding((LinearLayoutCompat) rootView);
  }
}
