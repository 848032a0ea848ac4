/*
 * Inflates or wraps the control_link_created layout and exposes its ConstraintLayout root along
 * with the ll_link LinearLayout and the tv_link text view. Both inflate overloads end in bind,
 * which looks up each child under the root and builds the binding only when both are found.
 */
package com.allania.landenex.databinding;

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

import com.allania.landenex.R;

public final class ControlLinkCreatedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llLink;

  /**
   * Text view with id tv_link, set once by the constructor from the lookup in bind.
   */
  @NonNull
  public final AppCompatTextView tvLink;

  public ControlLinkCreatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llLink, @NonNull AppCompatTextView tvLink) {
    this.rootView = rootView;
    this.llLink = llLink;
    this.tvLink = tvLink;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlLinkCreatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlLinkCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards means a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.control_link_created, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlLinkCreatedBinding bind(@NonNull View rootView) {
    int id;
    // ll_link is checked before tv_link, so when both are missing the error names ll_link.
    missingId: {
      id = R.id.ll_link;
      LinearLayout llLink = ViewBindings.findChildViewById(rootView, id);
      if (llLink == null) {
        break missingId;
      }

      id = R.id.tv_link;
      AppCompatTextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated or supplied view is not a
      // ConstraintLayout.
      return new ControlLinkCreatedBinding((ConstraintLayout) rootView, llLink, tvLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
