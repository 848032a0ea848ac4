/*
 * Wraps an inflated fragment_rtmp_main layout as typed view references. inflate builds the view
 * tree and passes it to bind, which looks up each child by ID and creates the instance through the
 * constructor. The living_view and surfaceView lookups are required: if either is absent, bind
 * throws a NullPointerException naming that ID. The two rule panel lookups are stored exactly as
 * found, so either may be null. getRoot returns the CoordinatorLayout that bind received.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.R;
import com.allania.landenex.ui.widget.RuleLandPanelLayout;
import com.allania.landenex.ui.widget.RulePortraitPanelLayout;
import com.pedro.library.view.OpenGlView;

public final class FragmentRtmpMainBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Binding for the nested living_view subtree, produced by LivingLayoutBinding.bind from the view
   * found under that ID.
   */
  @NonNull
  public final LivingLayoutBinding livingView;

  /**
   * Null whenever bind finds no rule_land_panel_view under the root, so callers must check it
   * before use; rulePanelPortraitView follows the same rule for rule_panel_view.
   */
  @Nullable
  public final RuleLandPanelLayout rulePanelLandView;

  @Nullable
  public final RulePortraitPanelLayout rulePanelPortraitView;

  @NonNull
  public final OpenGlView surfaceView;

  public FragmentRtmpMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LivingLayoutBinding livingView, @Nullable RuleLandPanelLayout rulePanelLandView,
      @Nullable RulePortraitPanelLayout rulePanelPortraitView, @NonNull OpenGlView surfaceView) {
    this.rootView = rootView;
    this.livingView = livingView;
    this.rulePanelLandView = rulePanelLandView;
    this.rulePanelPortraitView = rulePanelPortraitView;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRtmpMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRtmpMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attach false lets the parent supply layout parameters, and
    // attaching stays in this method's hands; when attachToParent is true, parent must be non-null
    // or addView fails.
    View root = inflater.inflate(R.layout.fragment_rtmp_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRtmpMainBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so a break out of this labelled block reports exactly the
    // view that was missing.
    missingId: {
      FrameLayout flSurfaceView = ViewBindings.findChildViewById(rootView, R.id.fl_surfaceView);
      id = R.id.living_view;
      View livingView = ViewBindings.findChildViewById(rootView, id);
      if (livingView == null) {
        break missingId;
      }
      LivingLayoutBinding livingViewBinding = LivingLayoutBinding.bind(livingView);
      RuleLandPanelLayout rulePanelLandView = ViewBindings.findChildViewById(rootView, R.id.rule_land_panel_view);
      RulePortraitPanelLayout rulePanelPortraitView = ViewBindings.findChildViewById(rootView, R.id.rule_panel_view);
      // Example: if living_view is found but surfaceView is not, id was just reassigned here, so
      // the message ends with the surfaceView resource name rather than living_view.
      id = R.id.surfaceView;
      OpenGlView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentRtmpMainBinding((CoordinatorLayout) rootView, livingViewBinding,
          rulePanelLandView, rulePanelPortraitView, surfaceView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
