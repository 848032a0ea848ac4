/*
 * Turns the item_special_command layout into typed references for one row: three icons and four
 * text views under a ConstraintLayout root. inflate loads the layout and passes the root to bind.
 * bind checks eight children in a fixed order and builds the binding only if all of them are
 * found. If one is missing, it throws a NullPointerException that names it. The fields are final,
 * so each binding refers to the single row view it was built from.
 */
package com.allania.landenex.login.databinding;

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

import com.allania.landenex.login.R;

public final class ItemSpecialCommandBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView patternEnableIcon;

  @NonNull
  public final AppCompatImageView patternModelIcon;

  @NonNull
  public final AppCompatImageView vibrationsIcon;

  @NonNull
  public final AppCompatTextView commandText;

  /**
   * Uses the ID tv_reaction_time, which item_basic_level also has. The lookup is limited to this
   * row's root, so the two do not clash.
   */
  @NonNull
  public final AppCompatTextView reactionTimeText;

  @NonNull
  public final AppCompatTextView removeAllPendingText;

  @NonNull
  public final AppCompatTextView tokenText;

  /**
   * Takes resolved views and checks nothing. The argument order must match bind's call.
   */
  public ItemSpecialCommandBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView patternEnableIcon, @NonNull AppCompatImageView patternModelIcon,
      @NonNull AppCompatImageView vibrationsIcon, @NonNull AppCompatTextView commandText,
      @NonNull AppCompatTextView reactionTimeText, @NonNull AppCompatTextView removeAllPendingText,
      @NonNull AppCompatTextView tokenText) {
    this.rootView = rootView;
    this.patternEnableIcon = patternEnableIcon;
    this.patternModelIcon = patternModelIcon;
    this.vibrationsIcon = vibrationsIcon;
    this.commandText = commandText;
    this.reactionTimeText = reactionTimeText;
    this.removeAllPendingText = removeAllPendingText;
    this.tokenText = tokenText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialCommandBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the row is added with addView
    // after it is inflated.
    View root = inflater.inflate(R.layout.item_special_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialCommandBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the missing ID is reported below.
    int id;
    // Each id is set just before its lookup, so a break leaves id naming the first absent child in
    // this order.
    missingId: {
      id = R.id.iv_pattern_enable;
      AppCompatImageView ivPatternEnable = ViewBindings.findChildViewById(rootView, id);
      if (ivPatternEnable == null) {
        break missingId;
      }

      id = R.id.iv_pattern_model;
      AppCompatImageView ivPatternModel = ViewBindings.findChildViewById(rootView, id);
      if (ivPatternModel == null) {
        break missingId;
      }

      id = R.id.iv_vibrations;
      AppCompatImageView ivVibrations = ViewBindings.findChildViewById(rootView, id);
      if (ivVibrations == null) {
        break missingId;
      }

      // Checked for presence only. The binding keeps no field for ll_container.
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_command;
      AppCompatTextView tvCommand = ViewBindings.findChildViewById(rootView, id);
      if (tvCommand == null) {
        break missingId;
      }

      id = R.id.tv_reaction_time;
      AppCompatTextView tvReactionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReactionTime == null) {
        break missingId;
      }

      id = R.id.tv_remove_all_pending;
      AppCompatTextView tvRemoveAllPending = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveAllPending == null) {
        break missingId;
      }

      id = R.id.tv_token;
      AppCompatTextView tvToken = ViewBindings.findChildViewById(rootView, id);
      if (tvToken == null) {
        break missingId;
      }

      // The three AppCompatImageView and four AppCompatTextView arguments are grouped by type, and
      // within each group their position alone decides which field gets which view.
      return new ItemSpecialCommandBinding((ConstraintLayout) rootView, ivPatternEnable,
          ivPatternModel, ivVibrations, tvCommand, tvReactionTime, tvRemoveAllPending, tvToken);
    }
    // Example: if tv_token is absent, all seven earlier checks passed and id holds R.id.tv_token,
    // so the message ends with id/tv_token.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
