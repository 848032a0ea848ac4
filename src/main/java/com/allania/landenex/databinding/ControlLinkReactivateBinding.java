/*
 * Inflates or wraps the control_link_reactivate layout and exposes its ConstraintLayout root and
 * the rv_reactivates RecyclerView. Both inflate overloads finish in bind, which requires both
 * rv_reactivates and tv_control_session_started under the root but keeps only the list.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.R;

public final class ControlLinkReactivateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * RecyclerView with id rv_reactivates, taken from the lookup in bind.
   */
  @NonNull
  public final RecyclerView reactivates;

  public ControlLinkReactivateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView reactivates) {
    this.rootView = rootView;
    this.reactivates = reactivates;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlLinkReactivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlLinkReactivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The manual addView below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.control_link_reactivate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlLinkReactivateBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root that is not a ConstraintLayout throws ClassCastException
    // before any missing child can be reported.
    ConstraintLayout root = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.id.rv_reactivates;
      RecyclerView reactivates = ViewBindings.findChildViewById(rootView, id);
      if (reactivates == null) {
        break missingId;
      }

      // tv_control_session_started is only checked for presence; if absent, the throw below
      // reports its resource name.
      id = R.id.tv_control_session_started;
      AppCompatTextView tvControlSessionStarted = ViewBindings.findChildViewById(rootView, id);
      if (tvControlSessionStarted == null) {
        break missingId;
      }

      return new ControlLinkReactivateBinding(root, reactivates);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
