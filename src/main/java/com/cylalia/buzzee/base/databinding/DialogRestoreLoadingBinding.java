/*
 * Binds the restore loading dialog: a linear-layout root with an animation view and a text view,
 * of which the animation view is exposed as loadingAnimation so it can be reached without a
 * lookup. inflate and bind share one path, and bind rejects a layout that lacks either child.
 */
package com.cylalia.buzzee.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cylalia.buzzee.base.R;

/**
 * 说明：
 * Loading弹窗
 */
@SuppressWarnings("ALL")
public final class DialogRestoreLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Same view as R.id.lav_loading, checked in bind before the text view.
   */
  @NonNull
  public final LottieAnimationView loadingAnimation;

  public DialogRestoreLoadingBinding(@NonNull LinearLayout root,
      @NonNull LottieAnimationView loadingAnimation) {
    this.root = root;
    this.loadingAnimation = loadingAnimation;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static DialogRestoreLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRestoreLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_restore_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRestoreLoadingBinding bind(@NonNull View rootView) {
    int id;
    // If lav_loading is found but tv_loading is not, id equals R.id.tv_loading at the break, and
    // getResourceName turns it into the full resource name for the message; that call itself
    // throws Resources.NotFoundException if the ID is unknown to the resources.
    missingId: {
      id = R.id.lav_loading;
      LottieAnimationView lavLoading = ViewBindings.findChildViewById(rootView, id);
      if (lavLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      AppCompatTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      return new DialogRestoreLoadingBinding((LinearLayout) rootView, lavLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
