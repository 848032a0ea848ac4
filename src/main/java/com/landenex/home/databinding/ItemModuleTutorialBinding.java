/*
 * Inflates a tutorial list item and binds its cover image and title for direct access. Both
 * inflate overloads call bind. bind requires cl_followers_growth, iv_cover and tv_title and throws
 * NullPointerException naming the first one missing. Of the three, only the cover and title are
 * kept as fields. cl_followers_growth must be present for bind to succeed, but no field holds it.
 */
package com.landenex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.landenex.home.R;

public final class ItemModuleTutorialBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Accepts the views as given. bind is the path that guarantees they exist and came from the same
   * root.
   */
  public ItemModuleTutorialBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivCover, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModuleTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the item's layout_ attributes have no parent
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModuleTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params, which an item placed in a list needs.
    // Attaching is left to attachToParent.
    View root = inflater.inflate(R.layout.item_module_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleTutorialBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // cl_followers_growth is checked first, even though it is not stored, so a layout without it
    // fails before the cover is checked.
    missingId: {
      id = R.id.cl_followers_growth;
      ConstraintLayout clFollowersGrowth = ViewBindings.findChildViewById(rootView, id);
      if (clFollowersGrowth == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or ClassCastException is thrown. The checked views are
      // passed into the constructor's fields.
      return new ItemModuleTutorialBinding((LinearLayout) rootView, ivCover, tvTitle);
    }
    // Reached only through a break, so id identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
