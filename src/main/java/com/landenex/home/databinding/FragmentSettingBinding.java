/*
 * Binds the fragment_setting layout to typed fields. inflate builds the view tree and may add it
 * to a parent, then hands it to bind. bind looks up ten required children by ID and keeps five of
 * them, plus the NestedScrollView root that getRoot returns. Callers get either a fully populated
 * instance or a NullPointerException naming the first missing ID.
 */
package com.landenex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landenex.home.R;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final FrameLayout addPlatformContainer;

  @NonNull
  public final MotionLayout platformLayout;

  @NonNull
  public final RecyclerView platformList;

  @NonNull
  public final RecyclerView settingMoreList;

  @NonNull
  public final AppCompatTextView platformTitle;

  public FragmentSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout addPlatformContainer, @NonNull MotionLayout platformLayout,
      @NonNull RecyclerView platformList, @NonNull RecyclerView settingMoreList,
      @NonNull AppCompatTextView platformTitle) {
    this.rootView = rootView;
    this.addPlatformContainer = addPlatformContainer;
    this.platformLayout = platformLayout;
    this.platformList = platformList;
    this.settingMoreList = settingMoreList;
    this.platformTitle = platformTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params. Attaching is done by hand below so that bind receives the layout's own root rather
    // than the parent. Passing attachToParent as true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it at the first view not found. The order of
    // these checks decides which ID the error names.
    missingId: {
      id = R.id.cl_container;
      // Checked only for presence: clContainer, fragmentContainer, llPlatform, tvSettingMore and
      // tvStreamOtherPlatform are never stored.
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.fl_add_platform;
      FrameLayout addPlatformContainer = ViewBindings.findChildViewById(rootView, id);
      if (addPlatformContainer == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ll_platform;
      LinearLayout llPlatform = ViewBindings.findChildViewById(rootView, id);
      if (llPlatform == null) {
        break missingId;
      }

      id = R.id.ml_platform;
      // Stored as platformLayout. The field names differ from the layout IDs: for example,
      // rv_platform becomes platformList and tv_platform_title becomes platformTitle.
      MotionLayout platformLayout = ViewBindings.findChildViewById(rootView, id);
      if (platformLayout == null) {
        break missingId;
      }

      id = R.id.rv_platform;
      RecyclerView platformList = ViewBindings.findChildViewById(rootView, id);
      if (platformList == null) {
        break missingId;
      }

      id = R.id.rv_setting_more;
      RecyclerView settingMoreList = ViewBindings.findChildViewById(rootView, id);
      if (settingMoreList == null) {
        break missingId;
      }

      id = R.id.tv_platform_title;
      AppCompatTextView platformTitle = ViewBindings.findChildViewById(rootView, id);
      if (platformTitle == null) {
        break missingId;
      }

      id = R.id.tv_setting_more;
      AppCompatTextView tvSettingMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingMore == null) {
        break missingId;
      }

      id = R.id.tv_stream_other_platform;
      AppCompatTextView tvStreamOtherPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamOtherPlatform == null) {
        break missingId;
      }

      // The view given to bind must be a NestedScrollView, or this cast fails after all the
      // lookups have succeeded.
      return new FragmentSettingBinding((NestedScrollView) rootView, addPlatformContainer,
          platformLayout, platformList, settingMoreList, platformTitle);
    }
    // Reached only through a break. getResourceName turns the int ID back into its resource name,
    // for example one ending in id/ml_platform when the MotionLayout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
