/*
 * Wraps the views of the login-confirmation layout in a typed holder. Both inflate overloads build
 * the tree from that layout and hand it to bind. bind looks up each required child and stops at
 * the first absent one; otherwise it keeps the ConstraintLayout root plus two image views and
 * three text views. getRoot hands back that root for use as the screen content.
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

public final class ActivityConfirmLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView navBackIcon;

  @NonNull
  public final AppCompatImageView userHeadIcon;

  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final AppCompatTextView emailText;

  @NonNull
  public final AppCompatTextView loginText;

  /**
   * Only stores references and performs no lookup, so views passed here directly are not checked
   * against the layout.
   */
  public ActivityConfirmLoginBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView navBackIcon, @NonNull AppCompatImageView userHeadIcon,
      @NonNull AppCompatTextView cancelText, @NonNull AppCompatTextView emailText,
      @NonNull AppCompatTextView loginText) {
    this.rootLayout = rootLayout;
    this.navBackIcon = navBackIcon;
    this.userHeadIcon = userHeadIcon;
    this.cancelText = cancelText;
    this.emailText = emailText;
    this.loginText = loginText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityConfirmLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root the parent's layout params
    // without adding it. The addView below does the attaching, so a true flag with a null parent
    // throws.
    View root = inflater.inflate(R.layout.activity_confirm_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmLoginBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one ends in an exception.
    int id;
    // Each null result breaks out of this block with id still holding the id just tried, so the
    // throw below reports exactly that view. If all seven lookups succeed, the return exits before
    // the throw.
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

      id = R.id.iv_user_head;
      AppCompatImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_email;
      AppCompatTextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.tv_login;
      AppCompatTextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.tv_tip_login;
      AppCompatTextView tvTipLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvTipLogin == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a layout with a different root type fails here with
      // ClassCastException.
      return new ActivityConfirmLoginBinding((ConstraintLayout) rootView, ivNavBack, ivUserHead,
          cancelText, emailText, loginText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
