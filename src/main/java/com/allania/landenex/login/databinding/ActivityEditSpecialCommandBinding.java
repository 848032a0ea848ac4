/*
 * Exposes typed views for the special-command editing layout, which holds a BannerViewPager.
 * inflate creates the view tree, and bind verifies every required child before wrapping the
 * ConstraintLayout root, the banner, the back icon and the title text. A missing child stops
 * binding with an exception naming its id.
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
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class ActivityEditSpecialCommandBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final BannerViewPager bannerViewPager;

  @NonNull
  public final AppCompatImageView navBackIcon;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Assigns references only; bind is where the presence of each view is checked.
   */
  public ActivityEditSpecialCommandBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull BannerViewPager bannerViewPager, @NonNull AppCompatImageView navBackIcon,
      @NonNull AppCompatTextView titleText) {
    this.rootLayout = rootLayout;
    this.bannerViewPager = bannerViewPager;
    this.navBackIcon = navBackIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityEditSpecialCommandBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditSpecialCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent's layout params
    // without adding the view. The flag below adds it, and that needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_edit_special_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditSpecialCommandBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one ends in an exception.
    int id;
    // id is set before each lookup and left alone on a break, so it always names the child that
    // failed. With the first four views found and tv_title absent, the exception names tv_title.
    missingId: {
      id = R.id.banner_special_command;
      BannerViewPager bannerSpecialCommand = ViewBindings.findChildViewById(rootView, id);
      if (bannerSpecialCommand == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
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

      id = R.id.tv_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException at this
      // cast.
      return new ActivityEditSpecialCommandBinding((ConstraintLayout) rootView, bannerSpecialCommand,
          ivNavBack, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
