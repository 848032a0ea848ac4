/*
 * Binds the item_system_pattern layout, whose root must be a RelativeLayout, exposing its image
 * view and text view as fields. inflate creates the tree and defers to bind. bind looks up both
 * children in order and constructs the binding only if both exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.allania.patterns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.patterns.R;

public final class ItemSystemPatternBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivSystemPattern;

  @NonNull
  public final AppCompatTextView tvSystemPattern;

  public ItemSystemPatternBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivSystemPattern, @NonNull AppCompatTextView tvSystemPattern) {
    this.rootView = rootView;
    this.ivSystemPattern = ivSystemPattern;
    this.tvSystemPattern = tvSystemPattern;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemPatternBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand afterwards, so attachToParent true
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_system_pattern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemPatternBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run image then text; if both are absent the image id is reported, since the block
    // exits at the first null.
    missingId: {
      id = R.id.iv_system_pattern;
      AppCompatImageView ivSystemPattern = ViewBindings.findChildViewById(rootView, id);
      if (ivSystemPattern == null) {
        break missingId;
      }

      id = R.id.tv_system_pattern;
      AppCompatTextView tvSystemPattern = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemPattern == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemSystemPatternBinding((RelativeLayout) rootView, ivSystemPattern,
          tvSystemPattern);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
