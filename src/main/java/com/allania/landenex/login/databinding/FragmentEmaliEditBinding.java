/*
 * Turns the fragment_emali_edit layout into typed references to its two nav icons and five text
 * views. inflate loads the layout and passes the root to bind. bind looks up eight children in a
 * fixed order, checking each one before moving on, and builds the binding only when all eight are
 * found. If any lookup comes back empty, bind stops and throws a NullPointerException that names
 * that child's resource. The fields are final and are set once by the constructor.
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

import com.coorchice.library.SuperTextView;
import com.allania.landenex.login.R;

public final class FragmentEmaliEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView navBack;

  @NonNull
  public final AppCompatImageView navClose;

  /**
   * Bound from tv_forgot_password_guide, not from tv_forgot_password. The latter is only checked
   * for presence in bind and is not stored.
   */
  @NonNull
  public final AppCompatTextView forgotPasswordGuideText;

  @NonNull
  public final AppCompatTextView resendText;

  @NonNull
  public final AppCompatTextView resendTipsText;

  /**
   * Unlike the other text fields this is a SuperTextView, so a tv_tips view of another type fails
   * with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final SuperTextView tipsText;

  @NonNull
  public final AppCompatTextView toLoginText;

  /**
   * Stores views that are already resolved and does no checks itself. Callers outside bind must
   * supply the right views in this order.
   */
  public FragmentEmaliEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView navBack, @NonNull AppCompatImageView navClose,
      @NonNull AppCompatTextView forgotPasswordGuideText, @NonNull AppCompatTextView resendText,
      @NonNull AppCompatTextView resendTipsText, @NonNull SuperTextView tipsText,
      @NonNull AppCompatTextView toLoginText) {
    this.rootView = rootView;
    this.navBack = navBack;
    this.navClose = navClose;
    this.forgotPasswordGuideText = forgotPasswordGuideText;
    this.resendText = resendText;
    this.resendTipsText = resendTipsText;
    this.tipsText = tipsText;
    this.toLoginText = toLoginText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmaliEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmaliEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater returns the layout root itself rather
    // than the parent, which is what bind expects. With attachToParent true, a null parent throws
    // on addView.
    View root = inflater.inflate(R.layout.fragment_emali_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmaliEditBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the missing ID is reported below.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path while id still
    // names the view that was not found. Only a complete set of views reaches the return inside
    // it.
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

      // Required to exist, but not exposed.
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

      id = R.id.tv_resend;
      AppCompatTextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_resend_tips;
      AppCompatTextView tvResendTips = ViewBindings.findChildViewById(rootView, id);
      if (tvResendTips == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      SuperTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_to_login;
      AppCompatTextView tvToLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvToLogin == null) {
        break missingId;
      }

      // The three AppCompatTextView arguments after ivNavClose share a type, so their order is
      // what decides which field gets which view. tvForgotPassword is left out on purpose.
      return new FragmentEmaliEditBinding((ConstraintLayout) rootView, ivNavBack, ivNavClose,
          tvForgotPasswordGuide, tvResend, tvResendTips, tvTips, tvToLogin);
    }
    // Example: when tv_resend is absent, the earlier lookups succeeded and id holds
    // R.id.tv_resend, so the message ends with id/tv_resend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
