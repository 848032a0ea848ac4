/*
 * Binds the special_banner layout's views to typed fields so callers can reach them without
 * repeated lookups. A caller either inflates the layout through one of the inflate overloads, both
 * of which end in bind, or passes an already inflated tree straight to bind. bind finds each
 * required child by id, stops at the first one that is absent and throws with that id's resource
 * name, and otherwise builds an instance whose fields stay fixed for its lifetime. getRoot hands
 * back the layout's top ConstraintLayout.
 */
package com.allania.landenex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.login.EditRulesView;
import com.allania.landenex.login.R;

public final class SpecialBannerBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the view it was given to this type, so the layout must have
   * a ConstraintLayout at its root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditRulesView erRandomLevelFrom;

  @NonNull
  public final EditRulesView erRandomLevelTo;

  @NonNull
  public final EditRulesView erReactionTimeFrom;

  @NonNull
  public final EditRulesView erReactionTimeTo;

  @NonNull
  public final EditRulesView erSetReaction;

  @NonNull
  public final EditRulesView erTipAmount;

  @NonNull
  public final AppCompatImageView ivVibrations;

  @NonNull
  public final LinearLayoutCompat llRandomLevel;

  @NonNull
  public final LinearLayoutCompat llReactionTime;

  @NonNull
  public final LinearLayout llVibrationStrength;

  @NonNull
  public final AppCompatSeekBar seekBarVibrationStrength;

  @NonNull
  public final AppCompatTextView tvRandomLevelTips;

  @NonNull
  public final AppCompatTextView tvRandomTimeTips;

  @NonNull
  public final AppCompatTextView tvVibration;

  @NonNull
  public final AppCompatTextView tvVibrationStrength;

  /**
   * Stores each reference as given, with no lookup and no null check. Only bind shows that every
   * argument was actually found under rootView.
   */
  public SpecialBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditRulesView erRandomLevelFrom, @NonNull EditRulesView erRandomLevelTo,
      @NonNull EditRulesView erReactionTimeFrom, @NonNull EditRulesView erReactionTimeTo,
      @NonNull EditRulesView erSetReaction, @NonNull EditRulesView erTipAmount,
      @NonNull AppCompatImageView ivVibrations, @NonNull LinearLayoutCompat llRandomLevel,
      @NonNull LinearLayoutCompat llReactionTime, @NonNull LinearLayout llVibrationStrength,
      @NonNull AppCompatSeekBar seekBarVibrationStrength,
      @NonNull AppCompatTextView tvRandomLevelTips, @NonNull AppCompatTextView tvRandomTimeTips,
      @NonNull AppCompatTextView tvVibration, @NonNull AppCompatTextView tvVibrationStrength) {
    this.rootView = rootView;
    this.erRandomLevelFrom = erRandomLevelFrom;
    this.erRandomLevelTo = erRandomLevelTo;
    this.erReactionTimeFrom = erReactionTimeFrom;
    this.erReactionTimeTo = erReactionTimeTo;
    this.erSetReaction = erSetReaction;
    this.erTipAmount = erTipAmount;
    this.ivVibrations = ivVibrations;
    this.llRandomLevel = llRandomLevel;
    this.llReactionTime = llReactionTime;
    this.llVibrationStrength = llVibrationStrength;
    this.seekBarVibrationStrength = seekBarVibrationStrength;
    this.tvRandomLevelTips = tvRandomLevelTips;
    this.tvRandomTimeTips = tvRandomTimeTips;
    this.tvVibration = tvVibration;
    this.tvVibrationStrength = tvVibrationStrength;
  }

  /**
   * Returns the same root that bind received, so a caller that inflated with attachToParent false
   * must add this view to a container itself.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore takes no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static SpecialBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Both inflate overloads funnel into bind, so a missing view fails here at inflation time rather
   * than later on first use.
   */
  @NonNull
  public static SpecialBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for its layout params, but the inflater is never asked to attach. With
    // attach set to true, inflate would return the parent instead of the layout's own root, and
    // the cast in bind would then act on the wrong view.
    View root = inflater.inflate(R.layout.special_banner, parent, false);
    // When attachToParent is true, parent is dereferenced here and must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in a fixed order and keeps only those stored in the fields. Every id it
   * queries must exist under rootView, or the call throws.
   */
  @NonNull
  public static SpecialBannerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Each lookup that finds nothing breaks out of this block and skips the return. Control
    // reaches the throw below only with id holding the first missing view. For example, if
    // er_random_level_to is absent, its id is kept, the exception names it, and the later ids are
    // never queried.
    missingId: {
      id = R.id.er_random_level_from;
      EditRulesView erRandomLevelFrom = ViewBindings.findChildViewById(rootView, id);
      if (erRandomLevelFrom == null) {
        break missingId;
      }

      id = R.id.er_random_level_to;
      EditRulesView erRandomLevelTo = ViewBindings.findChildViewById(rootView, id);
      if (erRandomLevelTo == null) {
        break missingId;
      }

      id = R.id.er_reaction_time_from;
      EditRulesView erReactionTimeFrom = ViewBindings.findChildViewById(rootView, id);
      if (erReactionTimeFrom == null) {
        break missingId;
      }

      id = R.id.er_reaction_time_to;
      EditRulesView erReactionTimeTo = ViewBindings.findChildViewById(rootView, id);
      if (erReactionTimeTo == null) {
        break missingId;
      }

      id = R.id.er_set_reaction;
      EditRulesView erSetReaction = ViewBindings.findChildViewById(rootView, id);
      if (erSetReaction == null) {
        break missingId;
      }

      id = R.id.er_tip_amount;
      EditRulesView erTipAmount = ViewBindings.findChildViewById(rootView, id);
      if (erTipAmount == null) {
        break missingId;
      }

      id = R.id.iv_vibrations;
      AppCompatImageView ivVibrations = ViewBindings.findChildViewById(rootView, id);
      if (ivVibrations == null) {
        break missingId;
      }

      id = R.id.ll_random_level;
      LinearLayoutCompat llRandomLevel = ViewBindings.findChildViewById(rootView, id);
      if (llRandomLevel == null) {
        break missingId;
      }

      id = R.id.ll_reaction_time;
      LinearLayoutCompat llReactionTime = ViewBindings.findChildViewById(rootView, id);
      if (llReactionTime == null) {
        break missingId;
      }

      id = R.id.ll_vibration_strength;
      LinearLayout llVibrationStrength = ViewBindings.findChildViewById(rootView, id);
      if (llVibrationStrength == null) {
        break missingId;
      }

      id = R.id.seek_bar_vibration_strength;
      AppCompatSeekBar seekBarVibrationStrength = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVibrationStrength == null) {
        break missingId;
      }

      id = R.id.tv_random_level_tips;
      AppCompatTextView tvRandomLevelTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomLevelTips == null) {
        break missingId;
      }

      id = R.id.tv_random_time_tips;
      AppCompatTextView tvRandomTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomTimeTips == null) {
        break missingId;
      }

      id = R.id.tv_set_reaction;
      AppCompatTextView tvSetReaction = ViewBindings.findChildViewById(rootView, id);
      if (tvSetReaction == null) {
        break missingId;
      }

      id = R.id.tv_tip_amount;
      AppCompatTextView tvTipAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTipAmount == null) {
        break missingId;
      }

      id = R.id.tv_vibration;
      AppCompatTextView tvVibration = ViewBindings.findChildViewById(rootView, id);
      if (tvVibration == null) {
        break missingId;
      }

      id = R.id.tv_vibration_strength;
      AppCompatTextView tvVibrationStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvVibrationStrength == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the bound
      // root is not a ConstraintLayout.
      return new SpecialBannerBinding((ConstraintLayout) rootView, erRandomLevelFrom,
          erRandomLevelTo, erReactionTimeFrom, erReactionTimeTo, erSetReaction, erTipAmount,
          ivVibrations, llRandomLevel, llReactionTime, llVibrationStrength, seekBarVibrationStrength,
          tvRandomLevelTips, tvRandomTimeTips, tvVibration, tvVibrationStrength);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which the
    // message then shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
