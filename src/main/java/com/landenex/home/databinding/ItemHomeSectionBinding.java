/*
 * Binds the item_home_section layout: a FrameLayout root holding one text view, exposed as
 * section. With only one required child, bind checks it directly instead of using a labeled block.
 */
package com.landenex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landenex.home.R;

public final class ItemHomeSectionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView section;

  public ItemHomeSectionBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView section) {
    this.rootView = rootView;
    this.section = section;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the item root is the returned view; a non-null parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.item_home_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSectionBinding bind(@NonNull View rootView) {
    int id = R.id.tv_section;
    AppCompatTextView section = ViewBindings.findChildViewById(rootView, id);
    // A missing tv_section aborts binding with a NullPointerException whose message carries the
    // resource name returned by getResourceName.
    if (section == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Fails with a ClassCastException if the root given to bind is not a FrameLayout.
    return new ItemHomeSectionBinding((FrameLayout) rootView, section);
  }
}
