/*
 * Gives typed access to the search dialog's fragment container. inflate() builds the layout and
 * hands its root to bind(). bind() looks the container up below that root and throws, naming the
 * view, when the layout lacks it. A layout mismatch therefore fails at inflation rather than on
 * first use.
 */
package com.cylalia.buzzee.toy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cylalia.buzzee.toy.R;

/**
 * A view binding class for the layout dialog_toys_search: the toy search dialog, which hosts ToySearchFragment.
 */
public final class DialogToysSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The dialog's fragment goes into this view.
   */
  @NonNull
  public final FrameLayout flFragmentContainer;

  private DialogToysSearchBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flFragmentContainer) {
    this.rootView = rootView;
    this.flFragmentContainer = flFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogToysSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToysSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so root is the layout's own root rather than
    // the parent; a non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_toys_search, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToysSearchBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still naming the missing view.
    missingId: {
      id = R.id.fl_fragment_container;
      // Searches below the root, not the root itself.
      FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout, as this layout's root is.
      return new DialogToysSearchBinding((ConstraintLayout) rootView, flFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the full resource name, of the form package:id/fl_fragment_container.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
