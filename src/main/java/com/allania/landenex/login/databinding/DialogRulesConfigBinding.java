/*
 * Binds the rules-config dialog layout, whose ConstraintLayout root is its only exposed view. bind
 * still requires a FrameLayout with the fragment-container ID to be present, and throws a
 * NullPointerException naming that ID when it is not.
 */
package com.allania.landenex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.login.R;

public final class DialogRulesConfigBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only the root is stored; the fragment container found in bind is not passed in.
   */
  public DialogRulesConfigBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRulesConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRulesConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rules_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRulesConfigBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block; the check and the throw sit inline,
    // and the FrameLayout type must match the layout's view for this ID.
    int id = R.id.fl_fragment_container;
    FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
    if (flFragmentContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting assumes the top view is a ConstraintLayout; any other root type throws
    // ClassCastException.
    return new DialogRulesConfigBinding((ConstraintLayout) rootView);
  }
}
