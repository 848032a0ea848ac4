/*
 * Binds fragment_live_chart_data: a FrameLayout root holding a single chart list. The inflate
 * overloads inflate the layout detached, optionally add it to a parent, and delegate to bind,
 * which requires the list to be present.
 */
package com.landenex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landenex.home.R;

/**
 * A view binding class for the layout fragment_live_chart_data
 */
public final class FragmentLiveChartDataBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootFrameLayout;

  @NonNull
  public final RecyclerView rvLiveChart;

  /**
   * Stores both references; bind ensures the list is non-null before calling this.
   */
  public FragmentLiveChartDataBinding(@NonNull FrameLayout rootFrameLayout,
      @NonNull RecyclerView rvLiveChart) {
    this.rootFrameLayout = rootFrameLayout;
    this.rvLiveChart = rvLiveChart;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootFrameLayout;
  }

  @NonNull
  public static FragmentLiveChartDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveChartDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_live_chart_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveChartDataBinding bind(@NonNull View rootView) {
    // Only one ID is checked, so any failure here names rv_live_chart.
    int id;
    missingId: {
      id = R.id.rv_live_chart;
      RecyclerView rvLiveChart = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveChart == null) {
        break missingId;
      }

      // The root cast happens after the list lookup, so a missing list is reported before a root
      // that is not a FrameLayout.
      return new FragmentLiveChartDataBinding((FrameLayout) rootView, rvLiveChart);
    }
    // Builds the message from the resource name of rv_live_chart, the only ID id can hold here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
