package com.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.landenex.R;

/**
 * A view binding class for the layout activity_app_main: the app main host: the nav host (nav_app_main) under a bottom sheet container.
 */
public final class ActivityAppMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout bottomSheetContainer;

  @NonNull
  public final FragmentContainerView navAppMain;

  private ActivityAppMainBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout bottomSheetContainer, @NonNull FragmentContainerView navAppMain) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.navAppMain = navAppMain;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_app_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_sheet_container;
      FrameLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.nav_app_main;
      FragmentContainerView navAppMain = ViewBindings.findChildViewById(rootView, id);
      if (navAppMain == null) {
        break missingId;
      }

      return new ActivityAppMainBinding((CoordinatorLayout) rootView, bottomSheetContainer, navAppMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
