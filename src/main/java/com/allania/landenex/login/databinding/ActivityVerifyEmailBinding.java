/*
 * Wraps the verify-email layout so callers get typed references to its back, close, edit-address,
 * guide and submit views instead of repeated lookups. Either inflate overload builds the view tree
 * and hands it to bind, which checks each required ID in a fixed order and only then calls the
 * constructor. bind can also wrap a tree that was inflated elsewhere. The instance holds no state
 * beyond these final view references, and getRoot returns the layout's top ConstraintLayout.
 */
package com.allania.landenex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.login.R;

public final class ActivityVerifyEmailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNavBack;

  @NonNull
  public final AppCompatImageView ivNavClose;

  @NonNull
  public final AppCompatTextView tvEditEmailAddress;

  @NonNull
  public final AppCompatTextView tvEmailGuide;

  @NonNull
  public final AppCompatTextView tvSubmit;

  /**
   * Stores the views exactly as given; bind only reaches this after confirming that every one of
   * them was found, so the non-null contract holds on that path.
   */
  public ActivityVerifyEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivNavBack, @NonNull AppCompatImageView ivNavClose,
      @NonNull AppCompatTextView tvEditEmailAddress, @NonNull AppCompatTextView tvEmailGuide,
      @NonNull AppCompatTextView tvSubmit) {
    this.rootView = rootView;
    this.ivNavBack = ivNavBack;
    this.ivNavClose = ivNavClose;
    this.tvEditEmailAddress = tvEditEmailAddress;
    this.tvEmailGuide = tvEmailGuide;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere, so the caller must add it to a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here and
    // attaching happens explicitly below. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_verify_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyEmailBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so a break out of this block leaves id
    // holding the first missing view in this order; later views are never looked up.
    missingId: {
      id = R.id.iv_nav_back;
      AppCompatImageView ivNavBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavBack == null) {
        break missingId;
      }

      id = R.id.iv_nav_close;
      AppCompatImageView ivNavClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNavClose == null) {
        break missingId;
      }

      id = R.id.tv_edit_email_address;
      AppCompatTextView tvEditEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEditEmailAddress == null) {
        break missingId;
      }

      id = R.id.tv_email_guide;
      AppCompatTextView tvEmailGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailGuide == null) {
        break missingId;
      }

      // This ID must exist in the layout for bind to succeed, even though the constructor is not
      // given the view it finds.
      id = R.id.tv_forgot_password;
      AppCompatTextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound tree's top view is not a ConstraintLayout.
      return new ActivityVerifyEmailBinding((ConstraintLayout) rootView, ivNavBack, ivNavClose,
          tvEditEmailAddress, tvEmailGuide, tvSubmit);
    }
    // Turns the failing numeric ID into its resource name so the exception message says which view
    // is missing rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
