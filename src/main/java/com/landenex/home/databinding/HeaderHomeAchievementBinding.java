/*
 * Binds the header_home_achievement layout, keeping only its ConstraintLayout root. inflate builds
 * the tree, may attach it, and hands it to bind. bind requires a banner pager, a RecyclerView and
 * two text views to be present but keeps none of them, so callers must find those children on the
 * root themselves.
 */
package com.landenex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landenex.home.R;
import com.zhpan.bannerview.BannerViewPager;

public final class HeaderHomeAchievementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public HeaderHomeAchievementBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderHomeAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHomeAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_home_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHomeAchievementBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break reports the first of the four views that is
    // missing. They are checked in order: the banner, the record list, then the two section
    // titles.
    missingId: {
      id = R.id.banner_achieving;
      BannerViewPager bannerAchieving = ViewBindings.findChildViewById(rootView, id);
      if (bannerAchieving == null) {
        break missingId;
      }

      id = R.id.rv_achievement_record;
      RecyclerView rvAchievementRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvAchievementRecord == null) {
        break missingId;
      }

      id = R.id.tv_achievements_section;
      AppCompatTextView tvAchievementsSection = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievementsSection == null) {
        break missingId;
      }

      id = R.id.tv_upcoming_achievements_section;
      AppCompatTextView tvUpcomingAchievementsSection = ViewBindings.findChildViewById(rootView, id);
      if (tvUpcomingAchievementsSection == null) {
        break missingId;
      }

      // The given view must be a ConstraintLayout. The four children found above are dropped once
      // their presence is confirmed.
      return new HeaderHomeAchievementBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
