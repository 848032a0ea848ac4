/*
 * Turns the fragment_basic_level layout into typed view references. inflate loads the layout and
 * hands its root to bind, which looks up each required child by ID and then calls the constructor
 * to keep the root, the add-new-level container and the level list. The lookups run in a fixed
 * order and stop at the first child that is absent. That child is reported by its resource name in
 * a NullPointerException.
 */
package com.allania.landenex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.login.R;

public final class FragmentBasicLevelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout addNewLevelContainer;

  @NonNull
  public final RecyclerView basicLevelList;

  public FragmentBasicLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout addNewLevelContainer, @NonNull RecyclerView basicLevelList) {
    this.rootView = rootView;
    this.addNewLevelContainer = addNewLevelContainer;
    this.basicLevelList = basicLevelList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasicLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the inflated root takes no layout params from a container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasicLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_basic_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasicLevelBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the missing ID is reported below.
    int id;
    missingId: {
      id = R.id.fl_add_new_level;
      FrameLayout addNewLevelContainer = ViewBindings.findChildViewById(rootView, id);
      if (addNewLevelContainer == null) {
        break missingId;
      }

      id = R.id.rv_basic_level;
      RecyclerView basicLevelList = ViewBindings.findChildViewById(rootView, id);
      if (basicLevelList == null) {
        break missingId;
      }

      // space and tv_add_new_level are only checked for presence. The binding keeps no field for
      // either, yet a layout without them still fails here.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_add_new_level;
      AppCompatTextView tvAddNewLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewLevel == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here, even when
      // every child was found.
      return new FragmentBasicLevelBinding((ConstraintLayout) rootView, addNewLevelContainer,
          basicLevelList);
    }
    // Example: if rv_basic_level is absent, id still holds R.id.rv_basic_level after the break, so
    // the message ends with id/rv_basic_level.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
