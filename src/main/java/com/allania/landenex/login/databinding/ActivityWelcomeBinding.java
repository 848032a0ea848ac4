/*
 * Binds the welcome screen layout, whose top view is a NestedScrollView, exposing the navigation
 * icons, a header image, several text actions and a SuperTextView as typed fields. inflate creates
 * the tree without letting the inflater attach it, optionally adds it to the given parent, and
 * then passes it to bind. bind walks ten IDs in a fixed order and returns a new binding only when
 * all of them resolve; otherwise it throws, naming the first absent one. getRoot returns the
 * scroll view.
 */
package com.allania.landenex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.allania.landenex.login.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView ivNavBack;

  @NonNull
  public final AppCompatImageView ivNavClose;

  @NonNull
  public final AppCompatImageView ivTopBg;

  /**
   * Typed as the library's SuperTextView, so the layout must declare this ID with that class or a
   * subclass; otherwise the assignment in bind fails with ClassCastException rather than returning
   * null.
   */
  @NonNull
  public final SuperTextView tvNoThinks;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvSubmit;

  @NonNull
  public final AppCompatTextView tvTutorial;

  @NonNull
  public final AppCompatTextView tvWelcomeBack;

  /**
   * Takes only the views that callers use; the container and bottom layout are checked in bind but
   * are not passed in here.
   */
  public ActivityWelcomeBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView ivNavBack, @NonNull AppCompatImageView ivNavClose,
      @NonNull AppCompatImageView ivTopBg, @NonNull SuperTextView tvNoThinks,
      @NonNull AppCompatTextView tvPrivacyPolicy, @NonNull AppCompatTextView tvSubmit,
      @NonNull AppCompatTextView tvTutorial, @NonNull AppCompatTextView tvWelcomeBack) {
    this.rootView = rootView;
    this.ivNavBack = ivNavBack;
    this.ivNavClose = ivNavClose;
    this.ivTopBg = ivTopBg;
    this.tvNoThinks = tvNoThinks;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSubmit = tvSubmit;
    this.tvTutorial = tvTutorial;
    this.tvWelcomeBack = tvWelcomeBack;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides layout params to the inflater; attachment is done by
    // addView afterwards, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and falls through to the error path, with
    // id still set to the view that was not found.
    missingId: {
      // The container and the bottom linear layout below are both required to exist for bind to
      // succeed, even though no field of the binding keeps them.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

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

      id = R.id.iv_top_bg;
      AppCompatImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // The lookup is generic, so the declared type here decides the cast; an ID present but bound
      // to a different view class fails at this line.
      id = R.id.tv_no_thinks;
      SuperTextView tvNoThinks = ViewBindings.findChildViewById(rootView, id);
      if (tvNoThinks == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      AppCompatTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_tutorial;
      AppCompatTextView tvTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorial == null) {
        break missingId;
      }

      id = R.id.tv_welcome_back;
      AppCompatTextView tvWelcomeBack = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeBack == null) {
        break missingId;
      }

      // Casting the argument assumes the layout's top view is a NestedScrollView; binding any
      // other tree throws ClassCastException here.
      return new ActivityWelcomeBinding((NestedScrollView) rootView, ivNavBack, ivNavClose, ivTopBg,
          tvNoThinks, tvPrivacyPolicy, tvSubmit, tvTutorial, tvWelcomeBack);
    }
    // Resolves the int ID held in id to its resource name for the message, for example the first
    // of the ten checks that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
