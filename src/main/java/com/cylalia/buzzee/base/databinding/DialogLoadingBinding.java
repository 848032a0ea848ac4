/*
 * Binds the loading dialog, whose root is a constraint layout holding an animation view and a text
 * view, and exposes the text view as loadingText so the message can be reached without a lookup.
 * bind verifies both child IDs before building the binding, and the two inflate paths route
 * through it.
 */
package com.cylalia.buzzee.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cylalia.buzzee.base.R;

/**
 * 说明：
 * Loading弹窗
 */
@SuppressWarnings("ALL")
public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Same view that bind finds under R.id.tv_loading.
   */
  @NonNull
  public final TextView loadingText;

  public DialogLoadingBinding(@NonNull ConstraintLayout root, @NonNull TextView loadingText) {
    this.root = root;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and lands on the throw, with id left at
    // whichever lookup came back null; a missing lav_loading is reported even when tv_loading is
    // also absent.
    missingId: {
      id = R.id.lav_loading;
      LottieAnimationView lavLoading = ViewBindings.findChildViewById(rootView, id);
      if (lavLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      return new DialogLoadingBinding((ConstraintLayout) rootView, tvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
