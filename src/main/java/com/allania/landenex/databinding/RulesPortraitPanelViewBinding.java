/*
 * Wraps an inflated rules_portrait_panel_view layout so that its child views can be reached
 * through typed final fields instead of repeated id lookups. Both inflate overloads lead into
 * bind, which checks twelve child ids in a fixed order and builds the holder only when all of them
 * are found. If any is absent, bind throws with the name of the first id it could not find. Once
 * built, the holder does not change, and getRoot returns the LinearLayout that bind received.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.R;
import com.allania.landenex.ui.widget.PaneToyView;
import com.zhpan.bannerview.BannerViewPager;

public final class RulesPortraitPanelViewBinding implements ViewBinding {
  /**
   * Set from the view that bind received after a cast, so the top element of the layout must be a
   * LinearLayout or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clEffects;

  @NonNull
  public final PaneToyView connectedLevelToyView;

  @NonNull
  public final PaneToyView connectedToyView;

  @NonNull
  public final ImageView ivToyAnim;

  @NonNull
  public final LinearLayout rlRules;

  @NonNull
  public final AppCompatImageView tvPattern;

  @NonNull
  public final AppCompatTextView tvTipperName;

  @NonNull
  public final AppCompatTextView tvVibeTime;

  @NonNull
  public final BannerViewPager vpRules;

  public RulesPortraitPanelViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clEffects,
      @NonNull PaneToyView connectedLevelToyView, @NonNull PaneToyView connectedToyView,
      @NonNull ImageView ivToyAnim,
      @NonNull LinearLayout rlRules, @NonNull AppCompatImageView tvPattern,
      @NonNull AppCompatTextView tvTipperName, @NonNull AppCompatTextView tvVibeTime,
      @NonNull BannerViewPager vpRules) {
    this.rootView = rootView;
    this.clEffects = clEffects;
    this.connectedLevelToyView = connectedLevelToyView;
    this.connectedToyView = connectedToyView;
    this.ivToyAnim = ivToyAnim;
    this.rlRules = rlRules;
    this.tvPattern = tvPattern;
    this.tvTipperName = tvTipperName;
    this.tvVibeTime = tvVibeTime;
    this.vpRules = vpRules;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RulesPortraitPanelViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so layout attributes on the root are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RulesPortraitPanelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params that suit it, while false keeps the inflater
    // from attaching, so the call returns the inflated root and not the parent.
    View root = inflater.inflate(R.layout.rules_portrait_panel_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a missing child still throws, but only after root has been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static RulesPortraitPanelViewBinding bind(@NonNull View rootView) {
    // Every child view is required; the id of the first missing one is reported.
    int id;
    // A failed lookup breaks out of this block with id still set to the id just tried, which skips
    // the return; if cl_effects is found but cl_rules is not, id holds R.id.cl_rules when control
    // reaches the throw.
    missingId: {
      // Assigning id before each lookup is what makes the message right, and the order of these
      // checks decides which id is reported when several views are absent.
      id = R.id.cl_effects;
      ConstraintLayout clEffects = ViewBindings.findChildViewById(rootView, id);
      if (clEffects == null) {
        break missingId;
      }

      id = R.id.cl_rules;
      ConstraintLayout clRules = ViewBindings.findChildViewById(rootView, id);
      if (clRules == null) {
        break missingId;
      }

      id = R.id.connected_level_toy_view;
      PaneToyView connectedLevelToyView = ViewBindings.findChildViewById(rootView, id);
      if (connectedLevelToyView == null) {
        break missingId;
      }

      id = R.id.connected_toy_view;
      PaneToyView connectedToyView = ViewBindings.findChildViewById(rootView, id);
      if (connectedToyView == null) {
        break missingId;
      }

      id = R.id.flow_info;
      Flow flowInfo = ViewBindings.findChildViewById(rootView, id);
      if (flowInfo == null) {
        break missingId;
      }

      id = R.id.iv_steam_logo;
      AppCompatImageView ivSteamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSteamLogo == null) {
        break missingId;
      }

      id = R.id.iv_toy_anim;
      ImageView ivToyAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivToyAnim == null) {
        break missingId;
      }

      id = R.id.rl_rules;
      LinearLayout rlRules = ViewBindings.findChildViewById(rootView, id);
      if (rlRules == null) {
        break missingId;
      }

      id = R.id.tv_pattern;
      AppCompatImageView tvPattern = ViewBindings.findChildViewById(rootView, id);
      if (tvPattern == null) {
        break missingId;
      }

      id = R.id.tv_tipper_name;
      AppCompatTextView tvTipperName = ViewBindings.findChildViewById(rootView, id);
      if (tvTipperName == null) {
        break missingId;
      }

      id = R.id.tv_vibe_time;
      AppCompatTextView tvVibeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVibeTime == null) {
        break missingId;
      }

      id = R.id.vp_rules;
      BannerViewPager vpRules = ViewBindings.findChildViewById(rootView, id);
      if (vpRules == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new RulesPortraitPanelViewBinding((LinearLayout) rootView, clEffects,
          connectedLevelToyView, connectedToyView, ivToyAnim, rlRules,
          tvPattern, tvTipperName, tvVibeTime, vpRules);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in a form like id/cl_rules rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
