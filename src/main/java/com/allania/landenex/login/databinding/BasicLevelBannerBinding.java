/*
 * Binds the basic-level banner layout, which combines three EditRulesView inputs, two icons, two
 * seek bars and several labels under a ConstraintLayout. inflate creates the tree, optionally
 * attaches it to a parent, and defers to bind. bind looks up sixteen IDs in order and fails on the
 * first one that is absent. Only ten of them become fields of the binding, so the rest act as
 * required structure that the layout must keep. getRoot returns the top ConstraintLayout.
 */
package com.allania.landenex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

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

public final class BasicLevelBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * EditRulesView is a custom view class in this module; the three er fields are found and cast by
   * type like any other view, so the layout must use that class for these IDs.
   */
  @NonNull
  public final EditRulesView erTipFrom;

  @NonNull
  public final EditRulesView erTipTo;

  @NonNull
  public final EditRulesView erVibrationTime;

  @NonNull
  public final AppCompatImageView ivRotation;

  @NonNull
  public final AppCompatImageView ivVibrations;

  /**
   * Declared as a plain SeekBar, unlike the AppCompatSeekBar below, so the layout may use any
   * SeekBar subclass for this ID; callers only get the SeekBar API through this field.
   */
  @NonNull
  public final SeekBar seekBarRotation;

  @NonNull
  public final AppCompatSeekBar seekBarVibrationStrength;

  @NonNull
  public final AppCompatTextView tvRotation;

  @NonNull
  public final AppCompatTextView tvTextRotation;

  @NonNull
  public final AppCompatTextView tvVibration;

  /**
   * Receives the ten views that callers use, in the same order as the fields; bind supplies them
   * only after all sixteen lookups succeed.
   */
  public BasicLevelBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditRulesView erTipFrom, @NonNull EditRulesView erTipTo,
      @NonNull EditRulesView erVibrationTime, @NonNull AppCompatImageView ivRotation,
      @NonNull AppCompatImageView ivVibrations, @NonNull SeekBar seekBarRotation,
      @NonNull AppCompatSeekBar seekBarVibrationStrength, @NonNull AppCompatTextView tvRotation,
      @NonNull AppCompatTextView tvTextRotation, @NonNull AppCompatTextView tvVibration) {
    this.rootView = rootView;
    this.erTipFrom = erTipFrom;
    this.erTipTo = erTipTo;
    this.erVibrationTime = erVibrationTime;
    this.ivRotation = ivRotation;
    this.ivVibrations = ivVibrations;
    this.seekBarRotation = seekBarRotation;
    this.seekBarVibrationStrength = seekBarVibrationStrength;
    this.tvRotation = tvRotation;
    this.tvTextRotation = tvTextRotation;
    this.tvVibration = tvVibration;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BasicLevelBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasicLevelBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attachment happens only through addView below; a true
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.basic_level_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasicLevelBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so when a break leaves this block, id
    // identifies the first missing view in this order and no later lookups run.
    missingId: {
      id = R.id.er_tip_from;
      EditRulesView erTipFrom = ViewBindings.findChildViewById(rootView, id);
      if (erTipFrom == null) {
        break missingId;
      }

      id = R.id.er_tip_to;
      EditRulesView erTipTo = ViewBindings.findChildViewById(rootView, id);
      if (erTipTo == null) {
        break missingId;
      }

      id = R.id.er_vibration_time;
      EditRulesView erVibrationTime = ViewBindings.findChildViewById(rootView, id);
      if (erVibrationTime == null) {
        break missingId;
      }

      id = R.id.iv_rotation;
      AppCompatImageView ivRotation = ViewBindings.findChildViewById(rootView, id);
      if (ivRotation == null) {
        break missingId;
      }

      id = R.id.iv_vibrations;
      AppCompatImageView ivVibrations = ViewBindings.findChildViewById(rootView, id);
      if (ivVibrations == null) {
        break missingId;
      }

      // This row, the tip-amount row and the vibration-strength row must all exist for bind to
      // succeed, though none is stored in the binding.
      id = R.id.ll_rotation;
      LinearLayout llRotation = ViewBindings.findChildViewById(rootView, id);
      if (llRotation == null) {
        break missingId;
      }

      id = R.id.ll_tip_amount;
      // Typed as LinearLayoutCompat while the neighbouring rows are plain LinearLayout, so each ID
      // must match its own declared class or the assignment throws ClassCastException.
      LinearLayoutCompat llTipAmount = ViewBindings.findChildViewById(rootView, id);
      if (llTipAmount == null) {
        break missingId;
      }

      id = R.id.ll_vibration_strength;
      LinearLayout llVibrationStrength = ViewBindings.findChildViewById(rootView, id);
      if (llVibrationStrength == null) {
        break missingId;
      }

      id = R.id.seek_bar_rotation;
      SeekBar seekBarRotation = ViewBindings.findChildViewById(rootView, id);
      if (seekBarRotation == null) {
        break missingId;
      }

      id = R.id.seek_bar_vibration_strength;
      AppCompatSeekBar seekBarVibrationStrength = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVibrationStrength == null) {
        break missingId;
      }

      id = R.id.tv_rotation;
      AppCompatTextView tvRotation = ViewBindings.findChildViewById(rootView, id);
      if (tvRotation == null) {
        break missingId;
      }

      // Required labels not kept as fields: this one, tv_tip_amount and tv_vibration_strength are
      // checked for presence only.
      id = R.id.tv_set_reaction;
      AppCompatTextView tvSetReaction = ViewBindings.findChildViewById(rootView, id);
      if (tvSetReaction == null) {
        break missingId;
      }

      id = R.id.tv_text_rotation;
      AppCompatTextView tvTextRotation = ViewBindings.findChildViewById(rootView, id);
      if (tvTextRotation == null) {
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

      // Casting the argument assumes the top view is a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new BasicLevelBannerBinding((ConstraintLayout) rootView, erTipFrom, erTipTo,
          erVibrationTime, ivRotation, ivVibrations, seekBarRotation, seekBarVibrationStrength,
          tvRotation, tvTextRotation, tvVibration);
    }
    // Converts the numeric ID left in id into its resource name so the message names the view that
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
