/*
 * Gives typed access to the views of the policy-agreement layout. inflate builds the view tree
 * from the layout resource and passes its root to bind, which checks that each required child is
 * present and only then wraps the root and four text views in one holder. getRoot returns the
 * NestedScrollView root, so a caller can set it as the screen's content. A missing child ends in
 * an exception instead of a half-filled binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.login.R;

public final class ActivityAgreePolicyBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final AppCompatTextView agreeText;

  @NonNull
  public final AppCompatTextView disagreeText;

  @NonNull
  public final AppCompatTextView newPolicyText;

  @NonNull
  public final AppCompatTextView welcomeBackText;

  public ActivityAgreePolicyBinding(@NonNull NestedScrollView rootScrollView,
      @NonNull AppCompatTextView agreeText, @NonNull AppCompatTextView disagreeText,
      @NonNull AppCompatTextView newPolicyText, @NonNull AppCompatTextView welcomeBackText) {
    this.rootScrollView = rootScrollView;
    this.agreeText = agreeText;
    this.disagreeText = disagreeText;
    this.newPolicyText = newPolicyText;
    this.welcomeBackText = welcomeBackText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static ActivityAgreePolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreePolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params. Attaching happens
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_agree_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreePolicyBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one ends in an exception.
    int id;
    // When a lookup fails, the break skips the return and leaves id set to the id of that lookup.
    // If tv_disagree is absent, id equals R.id.tv_disagree at the throw and the message names it.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_nav_close;
      AppCompatImageView ivNavClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNavClose == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      AppCompatTextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.tv_agree_text;
      AppCompatTextView tvAgreeText = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeText == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      AppCompatTextView disagreeText = ViewBindings.findChildViewById(rootView, id);
      if (disagreeText == null) {
        break missingId;
      }

      id = R.id.tv_new_policy;
      AppCompatTextView newPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (newPolicyText == null) {
        break missingId;
      }

      id = R.id.tv_welcome_back;
      AppCompatTextView welcomeBackText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBackText == null) {
        break missingId;
      }

      // The cast expects the layout root to be a NestedScrollView; any other root type gives a
      // ClassCastException.
      return new ActivityAgreePolicyBinding((NestedScrollView) rootView, agreeText, disagreeText,
          newPolicyText, welcomeBackText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
