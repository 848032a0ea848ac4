/*
 * Binds the item_data_briefing layout, which pairs a follower-growth line chart and an
 * income-trend bar chart, each with a title and an empty-state icon and text. inflate produces the
 * tree, and bind resolves ten children by ID. It keeps eight of them as fields next to the
 * LinearLayout root; the two ConstraintLayout containers are only checked for presence. A missing
 * child aborts binding with a NullPointerException naming its ID, so a half-filled binding is
 * never returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.landenex.home.R;

public final class ItemDataBriefingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The field names differ from the layout IDs. This field is found under charts_followers_growth,
   * and incomeTrendChart under charts_income_trend.
   */
  @NonNull
  public final LineChart followersGrowthChart;

  @NonNull
  public final BarChart incomeTrendChart;

  /**
   * The empty-state views pair up by ID. emptyEarningIcon and emptyEarningText come from
   * iv_empty_my_earning and tv_empty_my_earning; the followers pair comes from the matching
   * my_followers IDs.
   */
  @NonNull
  public final AppCompatImageView emptyEarningIcon;

  @NonNull
  public final AppCompatImageView emptyFollowersIcon;

  /**
   * Because this field is typed as SuperTextView, the views under the two tv_empty IDs must be of
   * that class. A view of another class fails the cast when the lookup result is assigned.
   */
  @NonNull
  public final SuperTextView emptyEarningText;

  @NonNull
  public final SuperTextView emptyFollowersText;

  @NonNull
  public final AppCompatTextView followersGrowthTitle;

  @NonNull
  public final AppCompatTextView incomeTrendTitle;

  public ItemDataBriefingBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart followersGrowthChart, @NonNull BarChart incomeTrendChart,
      @NonNull AppCompatImageView emptyEarningIcon,
      @NonNull AppCompatImageView emptyFollowersIcon, @NonNull SuperTextView emptyEarningText,
      @NonNull SuperTextView emptyFollowersText, @NonNull AppCompatTextView followersGrowthTitle,
      @NonNull AppCompatTextView incomeTrendTitle) {
    this.rootView = rootView;
    this.followersGrowthChart = followersGrowthChart;
    this.incomeTrendChart = incomeTrendChart;
    this.emptyEarningIcon = emptyEarningIcon;
    this.emptyFollowersIcon = emptyFollowersIcon;
    this.emptyEarningText = emptyEarningText;
    this.emptyFollowersText = emptyFollowersText;
    this.followersGrowthTitle = followersGrowthTitle;
    this.incomeTrendTitle = incomeTrendTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataBriefingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataBriefingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_data_briefing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataBriefingBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in a fixed order: charts first, then containers, icons, empty-state
    // texts and titles. id is updated before each one, so a break leaves it at the first missing
    // view.
    missingId: {
      id = R.id.charts_followers_growth;
      LineChart chartsFollowersGrowth = ViewBindings.findChildViewById(rootView, id);
      if (chartsFollowersGrowth == null) {
        break missingId;
      }

      id = R.id.charts_income_trend;
      BarChart chartsIncomeTrend = ViewBindings.findChildViewById(rootView, id);
      if (chartsIncomeTrend == null) {
        break missingId;
      }

      id = R.id.cl_followers_growth;
      // Checked for presence only; neither container is stored.
      ConstraintLayout clFollowersGrowth = ViewBindings.findChildViewById(rootView, id);
      if (clFollowersGrowth == null) {
        break missingId;
      }

      id = R.id.cl_income_trend;
      ConstraintLayout clIncomeTrend = ViewBindings.findChildViewById(rootView, id);
      if (clIncomeTrend == null) {
        break missingId;
      }

      id = R.id.iv_empty_my_earning;
      AppCompatImageView ivEmptyMyEarning = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyMyEarning == null) {
        break missingId;
      }

      id = R.id.iv_empty_my_followers;
      AppCompatImageView ivEmptyMyFollowers = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyMyFollowers == null) {
        break missingId;
      }

      id = R.id.tv_empty_my_earning;
      SuperTextView tvEmptyMyEarning = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMyEarning == null) {
        break missingId;
      }

      id = R.id.tv_empty_my_followers;
      SuperTextView tvEmptyMyFollowers = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMyFollowers == null) {
        break missingId;
      }

      id = R.id.tv_followers_growth;
      AppCompatTextView tvFollowersGrowth = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowersGrowth == null) {
        break missingId;
      }

      id = R.id.tv_income_trend;
      AppCompatTextView tvIncomeTrend = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeTrend == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several arguments share a
      // type, such as the two AppCompatImageView and two SuperTextView pairs, so a swap would
      // still compile while crossing the earning and followers views.
      return new ItemDataBriefingBinding((LinearLayout) rootView, chartsFollowersGrowth,
          chartsIncomeTrend, ivEmptyMyEarning, ivEmptyMyFollowers, tvEmptyMyEarning,
          tvEmptyMyFollowers, tvFollowersGrowth, tvIncomeTrend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
