/*
 * Binds the item_home_toy layout and exposes only its ConstraintLayout root. bind requires an
 * image view with ID iv_toy_icon beneath that root but does not keep it, so callers that want the
 * icon must look it up themselves.
 */
package com.landenex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landenex.home.R;

public final class ItemHomeToyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemHomeToyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeToyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeToyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_toy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeToyBinding bind(@NonNull View rootView) {
    // Only one child is required, so the check and the throw sit inline rather than in a labeled
    // block.
    int id = R.id.iv_toy_icon;
    AppCompatImageView ivToyIcon = ViewBindings.findChildViewById(rootView, id);
    if (ivToyIcon == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The view passed to bind must be a ConstraintLayout for this cast to succeed.
    return new ItemHomeToyBinding((ConstraintLayout) rootView);
  }
}
