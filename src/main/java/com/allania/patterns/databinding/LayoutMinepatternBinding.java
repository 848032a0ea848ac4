/*
 * Wraps layout_minepattern: inflate turns the resource into views and always ends in bind. bind
 * requires three children and keeps the root and the pattern RecyclerView as public fields. A
 * missing child stops binding with a NullPointerException that names its ID.
 */
package com.allania.patterns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.patterns.R;

public final class LayoutMinepatternBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The pattern list view, found during bind; the other two required children are checked but not
   * stored.
   */
  @NonNull
  public final RecyclerView rvPattern;

  public LayoutMinepatternBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPattern) {
    this.rootView = rootView;
    this.rvPattern = rvPattern;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMinepatternBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMinepatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_minepattern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMinepatternBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in order, and the first miss breaks out with id still holding that ID, so
    // that ID is the one named in the message.
    missingId: {
      id = R.id.minepattern_fragment_createll;
      LinearLayout minepatternFragmentCreatell = ViewBindings.findChildViewById(rootView, id);
      if (minepatternFragmentCreatell == null) {
        break missingId;
      }

      id = R.id.minepattern_item_iv1;
      ImageView minepatternItemIv1 = ViewBindings.findChildViewById(rootView, id);
      if (minepatternItemIv1 == null) {
        break missingId;
      }

      id = R.id.rv_pattern;
      RecyclerView rvPattern = ViewBindings.findChildViewById(rootView, id);
      if (rvPattern == null) {
        break missingId;
      }

      // The root is cast only after all children are found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new LayoutMinepatternBinding((ConstraintLayout) rootView, rvPattern);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
