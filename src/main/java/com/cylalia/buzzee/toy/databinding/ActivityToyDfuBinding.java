/*
 * Gives typed access to the container frame and toolbar of the activity_toy_dfu layout. inflate
 * builds the view tree and hands it to bind. bind resolves both children by id and throws naming
 * the first one that is absent. getRoot exposes the ConstraintLayout root.
 */
package com.cylalia.buzzee.toy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.cylalia.buzzee.toy.R;

public final class ActivityToyDfuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  public ActivityToyDfuBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToyDfuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToyDfuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; only the explicit addView below attaches, so the
    // root is never added twice.
    View root = inflater.inflate(R.layout.activity_toy_dfu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToyDfuBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, fl_container then toolbar, so when both are absent the message
    // names fl_container.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityToyDfuBinding((ConstraintLayout) rootView, flContainer, toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
