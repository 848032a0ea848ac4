/*
 * Binds the item_achievement layout, exposing a LinearLayout root and two text views for the
 * achievement text and the completion time. inflate creates the tree from the layout and passes it
 * to bind, which fails with a NullPointerException naming the first missing ID.
 */
package com.landenex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landenex.home.R;

public final class ItemAchievementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView achievementInfo;

  @NonNull
  public final AppCompatTextView completeTime;

  public ItemAchievementBinding(@NonNull LinearLayout rootView,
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
  public static ItemAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned root is the item itself. When attaching is
    // requested, it is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAchievementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This image view must exist for binding to succeed, even though it is not exposed as a
      // field.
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

      // A root that is not a LinearLayout fails this cast. Only the two text views found above are
      // passed on.
      return new ItemAchievementBinding((LinearLayout) rootView, achievementInfo, completeTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
