/*
 * Binds the views of the email-address editing layout to typed fields. inflate builds the tree
 * from that layout and passes the root to bind, which checks each required child in a fixed order
 * and throws on the first absent one. When all are found, it keeps the ConstraintLayout root, the
 * email input, the clear, back and close icons and the submit text. getRoot exposes the root for
 * use as screen content.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.login.R;

public final class ActivityEditEmailAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final AppCompatImageView emailClearIcon;

  @NonNull
  public final AppCompatImageView navBackIcon;

  @NonNull
  public final AppCompatImageView navCloseIcon;

  @NonNull
  public final AppCompatTextView submitText;

  /**
   * Keeps the passed references without checks; only bind guarantees that they come from the
   * matching layout.
   */
  public ActivityEditEmailAddressBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatEditText emailInput, @NonNull AppCompatImageView emailClearIcon,
      @NonNull AppCompatImageView navBackIcon, @NonNull AppCompatImageView navCloseIcon,
      @NonNull AppCompatTextView submitText) {
    this.rootLayout = rootLayout;
    this.emailInput = emailInput;
    this.emailClearIcon = emailClearIcon;
    this.navBackIcon = navBackIcon;
    this.navCloseIcon = navCloseIcon;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityEditEmailAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditEmailAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation while attachToRoot stays false. When
    // attachToParent is true the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_email_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditEmailAddressBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one ends in an exception.
    int id;
    // Every lookup writes its id before searching, so after a break id names the view that failed.
    // If et_email and iv_email_clear are present but iv_nav_back is not, the third lookup breaks
    // and the exception message carries the resource name of iv_nav_back.
    missingId: {
      id = R.id.et_email;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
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

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
      return new ActivityEditEmailAddressBinding((ConstraintLayout) rootView, etEmail, ivEmailClear,
          ivNavBack, ivNavClose, submitText);
    }
    // Reached only by a break; getResourceName gives the package, type and entry name for the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
