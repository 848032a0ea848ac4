/*
 * Binds the layout_rules_land_new layout, whose FrameLayout root must contain a RecyclerView with
 * id rv_rules. inflate creates the view tree and delegates to bind, which either returns a binding
 * with both views set or throws.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.R;

public final class LayoutRulesLandNewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rulesList;

  public LayoutRulesLandNewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rulesList) {
    this.rootView = rootView;
    this.rulesList = rulesList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRulesLandNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRulesLandNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and then added to parent only on request; in that
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.layout_rules_land_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRulesLandNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // A root of any other type throws a ClassCastException here.
      FrameLayout rootFrame = (FrameLayout) rootView;

      // This is the only required child, so a failed lookup always reports rv_rules.
      id = R.id.rv_rules;
      RecyclerView rulesList = ViewBindings.findChildViewById(rootView, id);
      if (rulesList == null) {
        break missingId;
      }

      return new LayoutRulesLandNewBinding(rootFrame, rulesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
