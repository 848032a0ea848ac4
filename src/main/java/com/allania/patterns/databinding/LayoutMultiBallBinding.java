/*
 * Wraps layout_multi_ball, whose root is a FrameLayout with no required children, so bind only
 * checks for null and casts.
 */
package com.allania.patterns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allania.patterns.R;

public final class LayoutMultiBallBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutMultiBallBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiBallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_multi_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiBallBinding bind(@NonNull View rootView) {
    // A null root gives a NullPointerException with the message rootView, not the missing-ID
    // message used by bindings that check children.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails this cast with ClassCastException.
    return new LayoutMultiBallBinding((FrameLayout) rootView);
  }
}
