/*
 * Binds the item_achievement_record layout: a ConstraintLayout root plus the achievement text and
 * completion time views. Its bind checks four children, one more than item_achievement, because it
 * also needs a background view with ID view_bg. Of the four, it keeps only the two text views.
 */
package com.landenex.home.databinding;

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

import com.landenex.home.R;

public final class ItemAchievementRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView achievementInfo;

  @NonNull
  public final AppCompatTextView completeTime;

  public ItemAchievementRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView achievementInfo, @NonNull AppCompatTextView completeTime) {
    this.rootView = rootView;
    this.achievementInfo = achievementInfo;
    this.completeTime = completeTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAchievementRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAchievementRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_achievement_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAchievementRecordBinding bind(@NonNull View rootView) {
    int id;
    // When any view is missing, control jumps past the return with id still set to that view, so
    // the thrown message names it. Views are checked in the order image, info text, time text,
    // background.
    missingId: {
      id = R.id.iv_pop_tips;
      AppCompatImageView ivPopTips = ViewBindings.findChildViewById(rootView, id);
      if (ivPopTips == null) {
        break missingId;
      }

      id = R.id.tv_achievement_info;
      AppCompatTextView achievementInfo = ViewBindings.findChildViewById(rootView, id);
      if (achievementInfo == null) {
        break missingId;
      }

      id = R.id.tv_complete_time;
      AppCompatTextView completeTime = ViewBindings.findChildViewById(rootView, id);
      if (completeTime == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // Looked up as a plain View, so a view of any type with this ID satisfies the check.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemAchievementRecordBinding((ConstraintLayout) rootView, achievementInfo,
          completeTime);
    }
    // getResourceName maps the int ID back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
