/*
 * Wraps the inflated activity_main layout and gives typed references to its views. Both inflate
 * overloads end in bind, and callers holding an already inflated root can call bind directly. bind
 * looks up every required ID under the root in a fixed order and builds the binding only when all
 * of them are found. The first ID that is not found stops the search and is named in the thrown
 * exception.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.landenex.home.R;
import com.cylalia.buzzee.common.widget.ToyView;

/**
 * A view binding class for the layout activity_main
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final LinearLayout llGoLive;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ToyView topToyView;

  @NonNull
  public final SuperTextView tvAddCamSitesTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ActivityMainBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView ivHeader, @NonNull LinearLayout llGoLive,
      @NonNull BottomNavigationView navView, @NonNull MaterialToolbar toolbar,
      @NonNull ToyView topToyView, @NonNull SuperTextView tvAddCamSitesTips,
      @NonNull AppCompatTextView tvTitle) {
    this.rootLayout = rootLayout;
    this.ivHeader = ivHeader;
    this.llGoLive = llGoLive;
    this.navView = navView;
    this.toolbar = toolbar;
    this.topToyView = topToyView;
    this.tvAddCamSitesTips = tvAddCamSitesTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same ConstraintLayout that bind received, so this is the view to hand to
    // setContentView or to a parent.
    return rootLayout;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off and adds the root by hand afterwards, so bind always receives
    // the layout's own root and not the parent. If attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any child ID is checked.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    int id;
    // Each step writes its ID into id before looking it up, so breaking out of this labeled block
    // leaves id holding the first view that was not found. findChildViewById searches below the
    // root, not the root itself.
    missingId: {
      // fab_live and fragment_container are only checked for presence: bind fails without them,
      // but the binding keeps no field for either.
      id = R.id.fab_live;
      AppCompatImageView fabLive = ViewBindings.findChildViewById(rootView, id);
      if (fabLive == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_header;
      AppCompatImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_go_live;
      LinearLayout llGoLive = ViewBindings.findChildViewById(rootView, id);
      if (llGoLive == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_toy_view;
      ToyView topToyView = ViewBindings.findChildViewById(rootView, id);
      if (topToyView == null) {
        break missingId;
      }

      id = R.id.tv_add_cam_sites_tips;
      SuperTextView tvAddCamSitesTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCamSitesTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new ActivityMainBinding(rootLayout, ivHeader, llGoLive, navView,
          toolbar, topToyView, tvAddCamSitesTips, tvTitle);
    }
    // For example, if toolbar is absent, id is R.id.toolbar and the message ends with its full
    // resource name, in package:id/toolbar form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
