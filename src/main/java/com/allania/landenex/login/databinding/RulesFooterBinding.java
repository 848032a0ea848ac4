/*
 * Turns the rules_footer layout into a binding that exposes only its FrameLayout root. bind still
 * requires the tv_tips child to exist, and throws a NullPointerException naming it if absent.
 */
package com.allania.landenex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.login.R;

public final class RulesFooterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public RulesFooterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RulesFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the footer detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RulesFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The footer is attached by hand only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rules_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RulesFooterBinding bind(@NonNull View rootView) {
    // id is kept outside the block so the error path can name the view that failed the lookup.
    int id;
    missingId: {
      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // tv_tips was found but is not stored. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new RulesFooterBinding((FrameLayout) rootView);
    }
    // The only possible message here ends with id/tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
