/*
 * Binds the item_toys_search layout, exposing the check icon, toy icon and name text of a
 * FrameLayout-rooted item. bind resolves three ids in order and casts the root after the second.
 * It then either builds the binding or throws naming the first id not found.
 */
package com.cylalia.buzzee.toy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.buzzee.toy.R;

public final class ItemToysSearchBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView checkIcon;

  @NonNull
  public final AppCompatImageView toyIcon;

  @NonNull
  public final AppCompatTextView nameText;

  /**
   * Arguments are taken exactly as bind resolved them; the two image views are adjacent and share
   * a type, so checkIcon and toyIcon must not be swapped.
   */
  public ItemToysSearchBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView checkIcon,
      @NonNull AppCompatImageView toyIcon, @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.toyIcon = toyIcon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToysSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToysSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item's own root for bind. Attaching is optional, done on the
    // next line, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_toys_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToysSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_toy_check;
      AppCompatImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.iv_toy_icon;
      AppCompatImageView toyIcon = ViewBindings.findChildViewById(rootView, id);
      if (toyIcon == null) {
        break missingId;
      }

      // The cast happens before the name lookup, so a root of another type throws
      // ClassCastException even when tv_toy_name is also missing.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.tv_toy_name;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemToysSearchBinding(rootLayout, checkIcon, toyIcon, nameText);
    }
    // Reached only through a break, with id holding the unmatched view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
