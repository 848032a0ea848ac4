/*
 * Binds the item_special_rule_land_panel layout, whose LinearLayout root holds an image view and
 * two text views. inflate creates the tree without attaching it, optionally adds it to parent, and
 * then calls bind. bind checks the three children in the order iv_pattern, tv_token, tv_vibe_time
 * and stops at the first one that is missing. On success every field is non-null and stays the
 * same for the life of the binding.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.R;

public final class ItemSpecialRuleLandPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPattern;

  @NonNull
  public final AppCompatTextView tvToken;

  @NonNull
  public final AppCompatTextView tvVibeTime;

  public ItemSpecialRuleLandPanelBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivPattern, @NonNull AppCompatTextView tvToken,
      @NonNull AppCompatTextView tvVibeTime) {
    this.rootView = rootView;
    this.ivPattern = ivPattern;
    this.tvToken = tvToken;
    this.tvVibeTime = tvVibeTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialRuleLandPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialRuleLandPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout parameters; the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.item_special_rule_land_panel, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialRuleLandPanelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookup order only affects the error: the first missing id in this sequence is the one
      // reported.
      id = R.id.iv_pattern;
      AppCompatImageView ivPattern = ViewBindings.findChildViewById(rootView, id);
      if (ivPattern == null) {
        break missingId;
      }

      id = R.id.tv_token;
      AppCompatTextView tvToken = ViewBindings.findChildViewById(rootView, id);
      if (tvToken == null) {
        break missingId;
      }

      id = R.id.tv_vibe_time;
      AppCompatTextView tvVibeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVibeTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws a
      // ClassCastException here instead of producing a binding.
      return new ItemSpecialRuleLandPanelBinding((LinearLayout) rootView, ivPattern, tvToken,
          tvVibeTime);
    }
    // id holds whichever lookup failed, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
