/*
 * Binds the item_banner_achievement layout and exposes only its LinearLayout root. bind still
 * requires an image view and two text views under that root. A layout lacking any of them is
 * rejected with a NullPointerException naming the first missing ID, yet none of the three can be
 * reached through the binding.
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

public final class ItemBannerAchievementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemBannerAchievementBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. Attaching happens afterwards,
    // so passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_banner_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerAchievementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_pop_tips;
      AppCompatImageView ivPopTips = ViewBindings.findChildViewById(rootView, id);
      if (ivPopTips == null) {
        break missingId;
      }

      id = R.id.tv_achievement_info;
      AppCompatTextView tvAchievementInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievementInfo == null) {
        break missingId;
      }

      id = R.id.tv_complete_time;
      AppCompatTextView tvCompleteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTime == null) {
        break missingId;
      }

      // The views found above are dropped; a caller that needs the text views must look them up on
      // getRoot().
      return new ItemBannerAchievementBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
