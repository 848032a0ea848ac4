/*
 * Binds fragment_home_main, a ConstraintLayout layout with a header, toolbar, go-live row, bottom
 * navigation and toy views. The inflate overloads create the root without attaching it and then
 * pass it to bind. bind verifies eleven child IDs in order and builds the binding from eight of
 * them plus the root. The first missing ID aborts the process with an exception that carries its
 * resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.landenex.home.R;
import com.cylalia.buzzee.common.widget.ToyView;

/**
 * A view binding class for the layout fragment_home_main
 */
public final class FragmentHomeMainBinding implements ViewBinding {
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

  @NonNull
  public final AppCompatTextView tvToy;

  /**
   * Stores nine references with no checks of its own; bind calls it only after every lookup
   * succeeds.
   */
  public FragmentHomeMainBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView ivHeader, @NonNull LinearLayout llGoLive,
      @NonNull BottomNavigationView navView, @NonNull MaterialToolbar toolbar,
      @NonNull ToyView topToyView, @NonNull SuperTextView tvAddCamSitesTips,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvToy) {
    this.rootLayout = rootLayout;
    this.ivHeader = ivHeader;
    this.llGoLive = llGoLive;
    this.navView = navView;
    this.toolbar = toolbar;
    this.topToyView = topToyView;
    this.tvAddCamSitesTips = tvAddCamSitesTips;
    this.tvTitle = tvTitle;
    this.tvToy = tvToy;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMainBinding bind(@NonNull View rootView) {
    // The root is cast before the lookups, so a root of the wrong type fails before any child is
    // checked.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    int id;
    missingId: {
      // fab_live and fragment_container must be present or bind throws, though neither is passed
      // to the constructor.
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

      // rv_toys is required in the same way: it is checked here but never stored.
      id = R.id.rv_toys;
      RecyclerView rvToys = ViewBindings.findChildViewById(rootView, id);
      if (rvToys == null) {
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

      // tv_toy is the last lookup, so it is named in the exception only if the ten earlier IDs
      // were all found.
      id = R.id.tv_toy;
      AppCompatTextView tvToy = ViewBindings.findChildViewById(rootView, id);
      if (tvToy == null) {
        break missingId;
      }

      // Eight found children plus the cast root; the three views checked only for presence are
      // left out.
      return new FragmentHomeMainBinding(rootLayout, ivHeader, llGoLive, navView,
          toolbar, topToyView, tvAddCamSitesTips, tvTitle, tvToy);
    }
    // id holds the first lookup that returned null, for example R.id.nav_view if the navigation
    // bar is missing while the four views before it exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
