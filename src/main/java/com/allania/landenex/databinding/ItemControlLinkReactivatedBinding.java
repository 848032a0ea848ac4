/*
 * Wraps an inflated item_control_link_reactivated layout exposing a reactivate text, a subtitle
 * and a title under a ConstraintLayout root. inflate creates the tree and passes it to bind, which
 * requires tv_reactivate, tv_subtitle and tv_title in that order. bind throws a
 * NullPointerException naming the first one missing. All three found views become fields.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.allania.landenex.R;

public final class ItemControlLinkReactivatedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView tvReactivate;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  /**
   * Found under tv_title; bind fails if the layout lacks it.
   */
  @NonNull
  public final AppCompatTextView titleText;

  public ItemControlLinkReactivatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView tvReactivate, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.tvReactivate = tvReactivate;
    this.tvSubtitle = tvSubtitle;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemControlLinkReactivatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemControlLinkReactivatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters while inflating; addView attaches the root
    // when requested and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_control_link_reactivated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemControlLinkReactivatedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of the checks decides which ID is reported when several are absent:
      // tv_reactivate is checked first.
      id = R.id.tv_reactivate;
      SuperTextView tvReactivate = ViewBindings.findChildViewById(rootView, id);
      if (tvReactivate == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Example: if tv_reactivate and tv_subtitle are found but tv_title is not, id holds
      // R.id.tv_title at the break, so the message names tv_title.
      id = R.id.tv_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All three lookups have passed at this point, so the only remaining failure is a
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemControlLinkReactivatedBinding((ConstraintLayout) rootView, tvReactivate,
          tvSubtitle, titleText);
    }
    // Resolves the last ID tried to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
