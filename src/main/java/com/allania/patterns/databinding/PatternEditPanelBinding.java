/*
 * Binds the pattern_edit_panel layout, rooted in a ConstraintLayout, to typed fields for its
 * buttons, labels, curve panels, loading animation and action rows. bind looks up twenty child IDs
 * in a fixed order and throws on the first one that is absent. Otherwise it passes the found views
 * to the constructor, which stores them in final fields. Both inflate overloads inflate with
 * attachToRoot false, optionally add the root to parent, and then call bind. The fields are set
 * once, so a binding stays tied to the view tree it was built from.
 */
package com.allania.patterns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.allania.patterns.R;
import com.allania.patterns.widget.MediaMultiBallControlPanel;
import com.allania.patterns.widget.PatternEditCurvePanel;

public final class PatternEditPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MediaMultiBallControlPanel multiBallControlPanel;

  /**
   * Bound from R.id.pattern_edit_ad_mask.
   */
  @NonNull
  public final LinearLayout adMaskLayout;

  @NonNull
  public final AppCompatImageView addButton;

  /**
   * Bound from R.id.pattern_edit_btn_iv_loading.
   */
  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final AppCompatImageView playButton;

  @NonNull
  public final AppCompatImageView saveButton;

  @NonNull
  public final AppCompatTextView playLabel;

  @NonNull
  public final AppCompatTextView saveLabel;

  /**
   * curvePanel and detailCurvePanel share a type but come from different IDs, pattern_edit_curve
   * and pattern_edit_detail_curve. Swapping them in the constructor call would still compile and
   * would silently exchange the two panels.
   */
  @NonNull
  public final PatternEditCurvePanel curvePanel;

  @NonNull
  public final PatternEditCurvePanel detailCurvePanel;

  /**
   * Bound from R.id.pattern_edit_iv_close.
   */
  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * This field and the three LinearLayout fields after it come from pattern_edit_ll_edit,
   * pattern_edit_ll_play, pattern_edit_ll_record and pattern_edit_ll_save, in that order.
   */
  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final LinearLayout playLayout;

  @NonNull
  public final LinearLayout recordLayout;

  @NonNull
  public final LinearLayout saveLayout;

  /**
   * Arguments are matched by position only, and several neighbours share a type: the image views,
   * the text labels, the two curve panels and the four rows. The order here must match the call in
   * bind, or views land in the wrong fields without any compile error.
   */
  public PatternEditPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediaMultiBallControlPanel multiBallControlPanel,
      @NonNull LottieAnimationView adLottie, @NonNull LinearLayout adMaskLayout,
      @NonNull AppCompatImageView addButton, @NonNull LottieAnimationView loadingAnimation,
      @NonNull AppCompatImageView playButton, @NonNull AppCompatImageView saveButton,
      @NonNull AppCompatTextView playLabel, @NonNull AppCompatTextView saveLabel,
      @NonNull PatternEditCurvePanel curvePanel, @NonNull PatternEditCurvePanel detailCurvePanel,
      @NonNull AppCompatImageView closeButton, @NonNull LinearLayout editLayout,
      @NonNull LinearLayout playLayout, @NonNull LinearLayout recordLayout,
      @NonNull LinearLayout saveLayout) {
    this.rootView = rootView;
    this.multiBallControlPanel = multiBallControlPanel;
    this.adMaskLayout = adMaskLayout;
    this.addButton = addButton;
    this.loadingAnimation = loadingAnimation;
    this.playButton = playButton;
    this.saveButton = saveButton;
    this.playLabel = playLabel;
    this.saveLabel = saveLabel;
    this.curvePanel = curvePanel;
    this.detailCurvePanel = detailCurvePanel;
    this.closeButton = closeButton;
    this.editLayout = editLayout;
    this.playLayout = playLayout;
    this.recordLayout = recordLayout;
    this.saveLayout = saveLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PatternEditPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatternEditPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the inflated ConstraintLayout rather than
    // parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.pattern_edit_panel, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatternEditPanelBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup must succeed before a binding is built, including those for views not exposed
    // as fields. id is updated before each lookup, so the throw below always reports the first
    // absent ID in this order.
    missingId: {
      id = R.id.multi_ball_control_panel;
      MediaMultiBallControlPanel multiBallControlPanel = ViewBindings.findChildViewById(rootView, id);
      if (multiBallControlPanel == null) {
        break missingId;
      }

      id = R.id.pattern_edit_ad_lott;
      // A view of another type under this ID throws ClassCastException at this assignment, not
      // null, because the generic result is cast to the declared type. The same holds for every
      // lookup.
      LottieAnimationView adLottie = ViewBindings.findChildViewById(rootView, id);
      if (adLottie == null) {
        break missingId;
      }

      id = R.id.pattern_edit_ad_mask;
      LinearLayout patternEditAdMask = ViewBindings.findChildViewById(rootView, id);
      if (patternEditAdMask == null) {
        break missingId;
      }

      id = R.id.pattern_edit_bottom;
      LinearLayout patternEditBottom = ViewBindings.findChildViewById(rootView, id);
      if (patternEditBottom == null) {
        break missingId;
      }

      id = R.id.pattern_edit_btn_iv_add;
      AppCompatImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.pattern_edit_btn_iv_edit;
      AppCompatImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.pattern_edit_btn_iv_loading;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.pattern_edit_btn_iv_play;
      AppCompatImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.pattern_edit_btn_iv_record;
      AppCompatImageView recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.pattern_edit_btn_iv_save;
      AppCompatImageView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.pattern_edit_btn_tv_play;
      AppCompatTextView playLabel = ViewBindings.findChildViewById(rootView, id);
      if (playLabel == null) {
        break missingId;
      }

      id = R.id.pattern_edit_btn_tv_save;
      AppCompatTextView saveLabel = ViewBindings.findChildViewById(rootView, id);
      if (saveLabel == null) {
        break missingId;
      }

      id = R.id.pattern_edit_control;
      RelativeLayout patternEditControl = ViewBindings.findChildViewById(rootView, id);
      if (patternEditControl == null) {
        break missingId;
      }

      id = R.id.pattern_edit_curve;
      // Both curve panels are located by ID, not by type, so each must carry its own distinct ID
      // in the layout.
      PatternEditCurvePanel curvePanel = ViewBindings.findChildViewById(rootView, id);
      if (curvePanel == null) {
        break missingId;
      }

      id = R.id.pattern_edit_detail_curve;
      PatternEditCurvePanel detailCurvePanel = ViewBindings.findChildViewById(rootView, id);
      if (detailCurvePanel == null) {
        break missingId;
      }

      id = R.id.pattern_edit_iv_close;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.pattern_edit_ll_edit;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.pattern_edit_ll_play;
      LinearLayout playLayout = ViewBindings.findChildViewById(rootView, id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.pattern_edit_ll_record;
      LinearLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.pattern_edit_ll_save;
      LinearLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new PatternEditPanelBinding((ConstraintLayout) rootView, multiBallControlPanel,
          adLottie, patternEditAdMask, addButton, loadingAnimation, playButton, saveButton,
          playLabel, saveLabel, curvePanel, detailCurvePanel, closeButton, editLayout, playLayout,
          recordLayout, saveLayout);
    }
    // If pattern_edit_btn_iv_record is absent while every earlier ID resolves, id still holds
    // R.id.pattern_edit_btn_iv_record here, and the message ends with
    // id/pattern_edit_btn_iv_record.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
