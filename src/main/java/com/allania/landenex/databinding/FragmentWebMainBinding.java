/*
 * Wraps an inflated fragment_web_main layout as typed references to its navigation icons, title,
 * web view and two progress views. inflate creates the tree and hands it to bind, which checks
 * eight child IDs in a fixed order. bind throws a NullPointerException naming the first ID not
 * found. fl_web and ll_title are required but get no field. The ConstraintLayout root is cast only
 * after every check passes and is returned by getRoot.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.R;
import com.allania.landenex.ui.widget.LiveDWebView;
import com.cylalia.buzzee.common.widget.WebProgress;

public final class FragmentWebMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView navBackImage;

  @NonNull
  public final AppCompatImageView navCloseImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LiveDWebView webView;

  /**
   * Found under web_progress; a separate ContentLoadingProgressBar found under web_progress2 is
   * held in webLoadingBar.
   */
  @NonNull
  public final WebProgress webProgress;

  @NonNull
  public final ContentLoadingProgressBar webLoadingBar;

  public FragmentWebMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView navBackImage, @NonNull AppCompatImageView navCloseImage,
      @NonNull AppCompatTextView titleText, @NonNull LiveDWebView webView,
      @NonNull WebProgress webProgress, @NonNull ContentLoadingProgressBar webLoadingBar) {
    this.rootView = rootView;
    this.navBackImage = navBackImage;
    this.navCloseImage = navCloseImage;
    this.titleText = titleText;
    this.webView = webView;
    this.webProgress = webProgress;
    this.webLoadingBar = webLoadingBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout parameters; attaching is done afterwards by addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_web_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // fl_web is the first required view. It and ll_title are checked for presence only and are
      // not passed to the constructor.
      id = R.id.fl_web;
      FrameLayout flWeb = ViewBindings.findChildViewById(rootView, id);
      if (flWeb == null) {
        break missingId;
      }

      id = R.id.iv_nav_back;
      AppCompatImageView navBackImage = ViewBindings.findChildViewById(rootView, id);
      if (navBackImage == null) {
        break missingId;
      }

      id = R.id.iv_nav_close;
      AppCompatImageView navCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (navCloseImage == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayoutCompat llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.web;
      LiveDWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_progress;
      WebProgress webProgress = ViewBindings.findChildViewById(rootView, id);
      if (webProgress == null) {
        break missingId;
      }

      // Example: if everything through web_progress is found but web_progress2 is absent, id
      // equals R.id.web_progress2 at the break, so the message ends with that entry's resource
      // name.
      id = R.id.web_progress2;
      ContentLoadingProgressBar webLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (webLoadingBar == null) {
        break missingId;
      }

      // The root is assumed to be a ConstraintLayout; another root type throws ClassCastException
      // here.
      return new FragmentWebMainBinding((ConstraintLayout) rootView, navBackImage, navCloseImage,
          titleText, webView, webProgress, webLoadingBar);
    }
    // Maps the last ID tried to its package:type/entry name, since the raw integer would not
    // identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
