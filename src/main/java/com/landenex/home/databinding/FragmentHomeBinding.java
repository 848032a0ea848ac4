/*
 * Binds fragment_home, whose root is a NestedScrollView, and exposes eleven child views plus that
 * root. The inflate overloads inflate without attaching, optionally add the root to a parent, and
 * delegate to bind. bind checks fourteen child IDs in a fixed order, keeps eleven of them, and
 * throws on the first ID it cannot find. Because every lookup must succeed, the layout has to
 * contain all fourteen IDs for binding to work.
 */
package com.landenex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.landenex.home.R;

/**
 * A view binding class for the layout fragment_home
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Scrolling container that getRoot returns; bind casts the passed root to this type.
   */
  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final FrameLayout flAddPlatform;

  @NonNull
  public final AppCompatImageView ivLive;

  @NonNull
  public final AppCompatImageView ivPlatform;

  @NonNull
  public final ViewPager2 liveChartViewPager;

  @NonNull
  public final LinearLayoutCompat llQuickStream;

  @NonNull
  public final RecyclerView rvMainContent;

  @NonNull
  public final TabLayout tabPlatformData;

  @NonNull
  public final AppCompatTextView tvLastLiveTime;

  @NonNull
  public final AppCompatTextView tvPlatformTitle;

  @NonNull
  public final AppCompatTextView tvTitleDataBriefing;

  @NonNull
  public final AppCompatTextView tvUsername;

  /**
   * Assigns the twelve references as given. Their non-null state depends on bind finding each one
   * first.
   */
  public FragmentHomeBinding(@NonNull NestedScrollView rootScrollView,
      @NonNull FrameLayout flAddPlatform, @NonNull AppCompatImageView ivLive,
      @NonNull AppCompatImageView ivPlatform, @NonNull ViewPager2 liveChartViewPager,
      @NonNull LinearLayoutCompat llQuickStream, @NonNull RecyclerView rvMainContent,
      @NonNull TabLayout tabPlatformData, @NonNull AppCompatTextView tvLastLiveTime,
      @NonNull AppCompatTextView tvPlatformTitle, @NonNull AppCompatTextView tvTitleDataBriefing,
      @NonNull AppCompatTextView tvUsername) {
    this.rootScrollView = rootScrollView;
    this.flAddPlatform = flAddPlatform;
    this.ivLive = ivLive;
    this.ivPlatform = ivPlatform;
    this.liveChartViewPager = liveChartViewPager;
    this.llQuickStream = llQuickStream;
    this.rvMainContent = rvMainContent;
    this.tabPlatformData = tabPlatformData;
    this.tvLastLiveTime = tvLastLiveTime;
    this.tvPlatformTitle = tvPlatformTitle;
    this.tvTitleDataBriefing = tvTitleDataBriefing;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off during inflation so that bind gets the fragment's own root. A null
    // parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last value survives the break and
    // identifies the missing view.
    int id;
    missingId: {
      id = R.id.fl_add_platform;
      FrameLayout flAddPlatform = ViewBindings.findChildViewById(rootView, id);
      if (flAddPlatform == null) {
        break missingId;
      }

      // fl_platform is only checked for presence: bind fails without it, but no field keeps it.
      id = R.id.fl_platform;
      FrameLayout flPlatform = ViewBindings.findChildViewById(rootView, id);
      if (flPlatform == null) {
        break missingId;
      }

      id = R.id.iv_live;
      AppCompatImageView ivLive = ViewBindings.findChildViewById(rootView, id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.iv_platform;
      AppCompatImageView ivPlatform = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatform == null) {
        break missingId;
      }

      id = R.id.live_chart_view_pager;
      ViewPager2 liveChartViewPager = ViewBindings.findChildViewById(rootView, id);
      if (liveChartViewPager == null) {
        break missingId;
      }

      id = R.id.ll_quick_stream;
      LinearLayoutCompat llQuickStream = ViewBindings.findChildViewById(rootView, id);
      if (llQuickStream == null) {
        break missingId;
      }

      // ll_quick_stream_title is likewise required but not stored.
      id = R.id.ll_quick_stream_title;
      LinearLayout llQuickStreamTitle = ViewBindings.findChildViewById(rootView, id);
      if (llQuickStreamTitle == null) {
        break missingId;
      }

      id = R.id.rv_main_content;
      RecyclerView rvMainContent = ViewBindings.findChildViewById(rootView, id);
      if (rvMainContent == null) {
        break missingId;
      }

      id = R.id.tab_platform_data;
      TabLayout tabPlatformData = ViewBindings.findChildViewById(rootView, id);
      if (tabPlatformData == null) {
        break missingId;
      }

      id = R.id.tv_last_live_time;
      AppCompatTextView tvLastLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_platform_title;
      AppCompatTextView tvPlatformTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformTitle == null) {
        break missingId;
      }

      // tv_stream_other_platform is also required but not stored, so removing it from the layout
      // still makes bind throw.
      id = R.id.tv_stream_other_platform;
      AppCompatTextView tvStreamOtherPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamOtherPlatform == null) {
        break missingId;
      }

      id = R.id.tv_title_data_briefing;
      AppCompatTextView tvTitleDataBriefing = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDataBriefing == null) {
        break missingId;
      }

      id = R.id.tv_username;
      AppCompatTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root is cast only here, after all fourteen lookups passed. A root that is not a
      // NestedScrollView therefore throws ClassCastException only once every child ID has been
      // found.
      return new FragmentHomeBinding((NestedScrollView) rootView, flAddPlatform, ivLive, ivPlatform,
          liveChartViewPager, llQuickStream, rvMainContent, tabPlatformData, tvLastLiveTime,
          tvPlatformTitle, tvTitleDataBriefing, tvUsername);
    }
    // For example, if tab_platform_data is absent, the eight lookups before it pass, id is
    // R.id.tab_platform_data, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
