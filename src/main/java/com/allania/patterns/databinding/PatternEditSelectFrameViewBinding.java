/*
 * Inflates or wraps the pattern_edit_select_frame_view layout and verifies eight required
 * children: four border views, start- and end-time labels, a selected-seconds label and the select
 * line view. Only the RelativeLayout root is stored. inflate always goes through bind, so a
 * binding returned from inflate means all eight IDs were found below the root at bind time.
 */
package com.allania.patterns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.patterns.R;
import com.allania.patterns.widget.PatternEditSelectFrameView;

public final class PatternEditSelectFrameViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public PatternEditSelectFrameViewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PatternEditSelectFrameViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatternEditSelectFrameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root instead of parent, so bind can
    // cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.pattern_edit_select_frame_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatternEditSelectFrameViewBinding bind(@NonNull View rootView) {
    int id;
    // The borders are checked bottom, left, right, then top, followed by end time, selected
    // seconds, start time and the line view. When several are absent, the exception names the
    // earliest in this sequence.
    missingId: {
      id = R.id.pattern_edit_select_frame_border_bottom;
      // The top and bottom borders are expected as AppCompatTextView, the left and right as
      // AppCompatImageView. A view of another type under one of these IDs throws
      // ClassCastException at the assignment instead of reaching the null check.
      AppCompatTextView patternEditSelectFrameBorderBottom = ViewBindings.findChildViewById(rootView, id);
      if (patternEditSelectFrameBorderBottom == null) {
        break missingId;
      }

      id = R.id.pattern_edit_select_frame_border_left;
      AppCompatImageView patternEditSelectFrameBorderLeft = ViewBindings.findChildViewById(rootView, id);
      if (patternEditSelectFrameBorderLeft == null) {
        break missingId;
      }

      id = R.id.pattern_edit_select_frame_border_right;
      AppCompatImageView patternEditSelectFrameBorderRight = ViewBindings.findChildViewById(rootView, id);
      if (patternEditSelectFrameBorderRight == null) {
        break missingId;
      }

      id = R.id.pattern_edit_select_frame_border_top;
      AppCompatTextView patternEditSelectFrameBorderTop = ViewBindings.findChildViewById(rootView, id);
      if (patternEditSelectFrameBorderTop == null) {
        break missingId;
      }

      id = R.id.pattern_edit_select_frame_end_time;
      AppCompatTextView patternEditSelectFrameEndTime = ViewBindings.findChildViewById(rootView, id);
      if (patternEditSelectFrameEndTime == null) {
        break missingId;
      }

      id = R.id.pattern_edit_select_frame_select_seconds;
      AppCompatTextView patternEditSelectFrameSelectSeconds = ViewBindings.findChildViewById(rootView, id);
      if (patternEditSelectFrameSelectSeconds == null) {
        break missingId;
      }

      id = R.id.pattern_edit_select_frame_start_time;
      AppCompatTextView patternEditSelectFrameStartTime = ViewBindings.findChildViewById(rootView, id);
      if (patternEditSelectFrameStartTime == null) {
        break missingId;
      }

      id = R.id.pattern_edit_select_line_view;
      PatternEditSelectFrameView patternEditSelectLineView = ViewBindings.findChildViewById(rootView, id);
      if (patternEditSelectLineView == null) {
        break missingId;
      }

      // The layout's top view must be a RelativeLayout for this cast to succeed.
      return new PatternEditSelectFrameViewBinding((RelativeLayout) rootView);
    }
    // For example, a missing start-time label, with all earlier IDs found, yields a message ending
    // in id/pattern_edit_select_frame_start_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
