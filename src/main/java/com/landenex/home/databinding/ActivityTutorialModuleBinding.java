/*
 * Binds the activity_tutorial_module layout: a ConstraintLayout root with a tutorial list and a
 * toolbar. The inflate overloads inflate the layout without attaching it, optionally add it to a
 * parent, and then pass the root to bind. bind confirms both children exist and names the first
 * missing one in the exception.
 */
package com.landenex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.landenex.home.R;

/**
 * A view binding class for the layout activity_tutorial_module
 */
public final class ActivityTutorialModuleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvTutorial;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Plain assignment. Non-null values are ensured by bind, not by this constructor.
   */
  public ActivityTutorialModuleBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView rvTutorial, @NonNull MaterialToolbar toolbar) {
    this.rootLayout = rootLayout;
    this.rvTutorial = rvTutorial;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityTutorialModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_tutorial_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialModuleBinding bind(@NonNull View rootView) {
    // Here the root is cast only when the binding is built. A missing child is therefore reported
    // before a wrong root type, which surfaces as ClassCastException only after both lookups
    // succeed.
    int id;
    missingId: {
      id = R.id.rv_tutorial;
      RecyclerView rvTutorial = ViewBindings.findChildViewById(rootView, id);
      if (rvTutorial == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when rv_tutorial and toolbar were both found.
      return new ActivityTutorialModuleBinding((ConstraintLayout) rootView, rvTutorial, toolbar);
    }
    // id still holds whichever of the two lookups returned null, for example R.id.rv_tutorial if
    // the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
