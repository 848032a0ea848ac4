/*
 * Gives typed access to the views of the forgot-password layout, including a FragmentContainerView
 * where fragments can be placed. inflate builds the tree from that layout and hands the root to
 * bind, which looks up nine children in a fixed order and throws on the first one not found. When
 * all are present, it keeps the ConstraintLayout root together with the email input and its
 * LinearLayout row, the clear, back and close icons, the forgot-password and guide text views and
 * the submit text.
 */
package com.allania.landenex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.login.R;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final AppCompatImageView emailClearIcon;

  @NonNull
  public final AppCompatImageView navBackIcon;

  @NonNull
  public final AppCompatImageView navCloseIcon;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final AppCompatTextView forgotPasswordText;

  @NonNull
  public final AppCompatTextView forgotPasswordGuideText;

  @NonNull
  public final AppCompatTextView submitText;

  /**
   * Stores the ten references as given, without checking them; bind is the path that proves they
   * exist.
   */
  public ActivityForgetPasswordBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatEditText emailInput, @NonNull FragmentContainerView fragmentContainer,
      @NonNull AppCompatImageView emailClearIcon, @NonNull AppCompatImageView navBackIcon,
      @NonNull AppCompatImageView navCloseIcon, @NonNull LinearLayout emailLayout,
      @NonNull AppCompatTextView forgotPasswordText,
      @NonNull AppCompatTextView forgotPasswordGuideText, @NonNull AppCompatTextView submitText) {
    this.rootLayout = rootLayout;
    this.emailInput = emailInput;
    this.fragmentContainer = fragmentContainer;
    this.emailClearIcon = emailClearIcon;
    this.navBackIcon = navBackIcon;
    this.navCloseIcon = navCloseIcon;
    this.emailLayout = emailLayout;
    this.forgotPasswordText = forgotPasswordText;
    this.forgotPasswordGuideText = forgotPasswordGuideText;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the parent is used only for layout params. The flag below does
    // the adding, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one ends in an exception.
    int id;
    // Before each lookup, id is set to the view being sought, so a break leaves the failing id in
    // place and skips the return. For example, with et_email found but fl_fragment_container
    // absent, the second lookup breaks and the message names fl_fragment_container.
    missingId: {
      id = R.id.et_email;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.fl_fragment_container;
      FragmentContainerView flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_email_clear;
      AppCompatImageView ivEmailClear = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailClear == null) {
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

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      AppCompatTextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password_guide;
      AppCompatTextView tvForgotPasswordGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPasswordGuide == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      AppCompatTextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type throws ClassCastException
      // here. The argument order must match the constructor's parameter order.
      return new ActivityForgetPasswordBinding((ConstraintLayout) rootView, etEmail,
          flFragmentContainer, ivEmailClear, ivNavBack, ivNavClose, llEmail, tvForgotPassword,
          tvForgotPasswordGuide, submitText);
    }
    // Reached only after a break; getResourceName gives the package, type and entry name of the id
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
