/*
 * Binds the item_toys_small layout and exposes as fields its root ConstraintLayout, the toy icon
 * and the CircularProgressBar progressBarBattery. bind looks up three children in order, including
 * a Space, and throws naming the first absent ID. The inflate overloads create the tree and defer
 * to bind.
 */
package com.cylalia.buzzee.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.common.widget.CircularProgressBar;

public final class ItemToysSmallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivToyIcon;

  /**
   * The view with ID progress_bar_battery must be a CircularProgressBar, or bind fails with
   * ClassCastException on assignment.
   */
  @NonNull
  public final CircularProgressBar progressBarBattery;

  public ItemToysSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivToyIcon, @NonNull CircularProgressBar progressBarBattery) {
    this.rootView = rootView;
    this.ivToyIcon = ivToyIcon;
    this.progressBarBattery = progressBarBattery;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToysSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToysSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_toys_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToysSmallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Icon, then progress bar, then space is the order that decides which name the error reports
    // when several are absent.
    missingId: {
      id = R.id.iv_toy_icon;
      AppCompatImageView ivToyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToyIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar_battery;
      CircularProgressBar progressBarBattery = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBattery == null) {
        break missingId;
      }

      // The Space is required like the other two children. Removing it from the layout makes bind
      // throw with its name.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // Stores the cast root together with the icon and progress bar found above.
      return new ItemToysSmallBinding((ConstraintLayout) rootView, ivToyIcon, progressBarBattery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
