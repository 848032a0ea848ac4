/*
 * Binds the layout_rules_land layout and exposes only its ConstraintLayout root. bind still
 * requires three children, iv_steam_logo, ll_header and rv_rules, and throws naming the first one
 * absent. A returned binding therefore guarantees these children exist, though callers must look
 * them up on the root themselves.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.R;

public final class LayoutRulesLandBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutRulesLandBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRulesLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRulesLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added on request; if attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.layout_rules_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRulesLandBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The root must be a ConstraintLayout, or this cast throws before any child lookup.
      ConstraintLayout rootLandInfoView = (ConstraintLayout) rootView;

      id = R.id.iv_steam_logo;
      AppCompatImageView ivSteamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSteamLogo == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rv_rules;
      RecyclerView rvRules = ViewBindings.findChildViewById(rootView, id);
      if (rvRules == null) {
        break missingId;
      }

      // Only the root is stored; the three lookups above act as a check that the layout holds
      // these children.
      return new LayoutRulesLandBinding(rootLandInfoView);
    }
    // id names the first of the three lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
