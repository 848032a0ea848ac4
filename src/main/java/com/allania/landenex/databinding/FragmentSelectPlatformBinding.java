/*
 * Wraps an inflated fragment_select_platform layout as typed view references, built by inflate and
 * then bind. bind requires ten child views in a fixed order and stops at the first one missing,
 * throwing a NullPointerException that names it. Five of those views are only checked for presence
 * and get no field, so the layout must still contain them. The instance exposes the add-platform
 * container, the orientation radio group, the platform list, the toolbar and the go-live text,
 * plus the ConstraintLayout root through getRoot.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.google.android.material.appbar.MaterialToolbar;
import com.allania.landenex.R;
import com.cylalia.buzzee.common.widget.ProgrammaticRadioGroup;

public final class FragmentSelectPlatformBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout addPlatformContainer;

  /**
   * Found under rg_screen_orientation. bind also requires rbtn_landscape and rbtn_portrait, but
   * those buttons are reached only through the layout, not through fields.
   */
  @NonNull
  public final ProgrammaticRadioGroup screenOrientationGroup;

  @NonNull
  public final RecyclerView platformList;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final SuperTextView goLiveText;

  public FragmentSelectPlatformBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout addPlatformContainer,
      @NonNull ProgrammaticRadioGroup screenOrientationGroup,
      @NonNull RecyclerView platformList, @NonNull MaterialToolbar toolbar,
      @NonNull SuperTextView goLiveText) {
    this.rootView = rootView;
    this.addPlatformContainer = addPlatformContainer;
    this.screenOrientationGroup = screenOrientationGroup;
    this.platformList = platformList;
    this.toolbar = toolbar;
    this.goLiveText = goLiveText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root the parent's layout parameters without
    // adding it; addView then attaches it only on request, and a null parent with attachToParent
    // true fails there.
    View root = inflater.inflate(R.layout.fragment_select_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectPlatformBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // even when every required ID is present.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.fl_add_platform;
      FrameLayout addPlatformContainer = ViewBindings.findChildViewById(rootView, id);
      if (addPlatformContainer == null) {
        break missingId;
      }

      // Both orientation buttons must exist even though neither is stored; removing either from
      // the layout makes bind throw at that check.
      id = R.id.rbtn_landscape;
      AppCompatRadioButton rbtnLandscape = ViewBindings.findChildViewById(rootView, id);
      if (rbtnLandscape == null) {
        break missingId;
      }

      id = R.id.rbtn_portrait;
      AppCompatRadioButton rbtnPortrait = ViewBindings.findChildViewById(rootView, id);
      if (rbtnPortrait == null) {
        break missingId;
      }

      id = R.id.rg_screen_orientation;
      ProgrammaticRadioGroup screenOrientationGroup = ViewBindings.findChildViewById(rootView, id);
      if (screenOrientationGroup == null) {
        break missingId;
      }

      id = R.id.rv_platform;
      RecyclerView platformList = ViewBindings.findChildViewById(rootView, id);
      if (platformList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_go_live;
      SuperTextView goLiveText = ViewBindings.findChildViewById(rootView, id);
      if (goLiveText == null) {
        break missingId;
      }

      // Example: if every view up to tv_go_live is found but tv_screen_orientation is absent, id
      // holds R.id.tv_screen_orientation when break runs, so the message names that entry and the
      // tv_stream_other_platform and tv_title checks never run.
      id = R.id.tv_screen_orientation;
      AppCompatTextView tvScreenOrientation = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenOrientation == null) {
        break missingId;
      }

      id = R.id.tv_stream_other_platform;
      SuperTextView tvStreamOtherPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamOtherPlatform == null) {
        break missingId;
      }

      // tv_title is the last required view, so the binding is built only once all ten lookups have
      // passed.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentSelectPlatformBinding(rootLayout, addPlatformContainer,
          screenOrientationGroup, platformList, toolbar, goLiveText);
    }
    // Converts the last ID tried into its package:type/entry name so the exception identifies the
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
