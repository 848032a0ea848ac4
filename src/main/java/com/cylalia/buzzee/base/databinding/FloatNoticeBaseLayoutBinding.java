/*
 * Wraps the root FrameLayout of the float_notice_base_layout resource in a typed holder. Both
 * inflate overloads end in bind, which looks up no child views and only checks for null and casts.
 */
package com.cylalia.buzzee.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.base.R;

public final class FloatNoticeBaseLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FloatNoticeBaseLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatNoticeBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatNoticeBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can build layout params from
    // it and still return the new root. Attaching is done separately below.
    View root = inflater.inflate(R.layout.float_notice_base_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatNoticeBaseLayoutBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException naming rootView. A view that is not a FrameLayout
    // fails instead with a ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FloatNoticeBaseLayoutBinding((FrameLayout) rootView);
  }
}
