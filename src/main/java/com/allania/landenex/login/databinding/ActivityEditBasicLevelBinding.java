/*
 * Provides typed fields for the basic-level editing layout, whose content centers on a
 * BannerViewPager. inflate creates the tree, and bind confirms that each required child exists
 * before building the holder from the ConstraintLayout root, the banner, the back icon and the
 * title text. The first missing child raises an exception naming its id.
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

public final class ActivityEditBasicLevelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final BannerViewPager bannerViewPager;

  @NonNull
  public final AppCompatImageView navBackIcon;

  @NonNull
  public final AppCompatTextView titleText;

  public ActivityEditBasicLevelBinding(@NonNull ConstraintLayout rootLayout,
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
  public static ActivityEditBasicLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, which leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBasicLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so attaching depends only on the flag below; a null parent with
    // a true flag fails at addView.
    View root = inflater.inflate(R.layout.activity_edit_basic_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBasicLevelBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one ends in an exception.
    int id;
    // Lookups run in a fixed order and id is updated before each one, so the id left after a break
    // belongs to the first missing view. With banner_basic_level present but indicator_view
    // absent, the message names indicator_view.
    missingId: {
      id = R.id.banner_basic_level;
      BannerViewPager bannerBasicLevel = ViewBindings.findChildViewById(rootView, id);
      if (bannerBasicLevel == null) {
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

      // The root is cast to ConstraintLayout; a different root type throws ClassCastException.
      return new ActivityEditBasicLevelBinding((ConstraintLayout) rootView, bannerBasicLevel,
          ivNavBack, titleText);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
