/*
 * View binding for activity_webview with a ConstraintLayout root. bind looks up five required
 * child views in a fixed order and keeps every one in a public final field. The first missing view
 * stops the lookup and raises a NullPointerException carrying its resource name.
 */
package com.cylalia.buzzee.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.common.widget.custom.CustomNetFailView;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomNetFailView failView;

  @NonNull
  public final AppCompatImageView ivNavBack;

  @NonNull
  public final AppCompatImageView ivNavClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webview;

  /**
   * Expects the views found by bind; no null checks happen here, so callers passing views directly
   * must supply non-null ones.
   */
  public ActivityWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomNetFailView failView, @NonNull AppCompatImageView ivNavBack,
      @NonNull AppCompatImageView ivNavClose, @NonNull ProgressBar progressBar,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.failView = failView;
    this.ivNavBack = ivNavBack;
    this.ivNavClose = ivNavClose;
    this.progressBar = progressBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent's layout params apply, then adds the root only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the block with id left at that view, so later views are never
    // searched.
    missingId: {
      id = R.id.fail_view;
      CustomNetFailView failView = ViewBindings.findChildViewById(rootView, id);
      if (failView == null) {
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

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webview;
      // findChildViewById returns a generic type, so a view with this id but another class throws
      // ClassCastException at this assignment.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all five views exist; the root must be a ConstraintLayout or the cast
      // throws.
      return new ActivityWebviewBinding((ConstraintLayout) rootView, failView, ivNavBack,
          ivNavClose, progressBar, webview);
    }
    // Example: a layout without progress_bar finds fail_view and both nav icons, then fails with
    // id = R.id.progress_bar, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
