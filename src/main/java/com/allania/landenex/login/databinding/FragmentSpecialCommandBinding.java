/*
 * Turns the fragment_special_command layout into a binding that holds its ConstraintLayout root
 * and a single RecyclerView. inflate loads the layout and passes the root to bind. bind requires
 * rv_special_command and throws a NullPointerException naming that ID if it is absent.
 */
package com.allania.landenex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.login.R;

public final class FragmentSpecialCommandBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView specialCommandList;

  public FragmentSpecialCommandBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView specialCommandList) {
    this.rootView = rootView;
    this.specialCommandList = specialCommandList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialCommandBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is required when attachToParent is true, because the root is added to it
    // by hand.
    View root = inflater.inflate(R.layout.fragment_special_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialCommandBinding bind(@NonNull View rootView) {
    // id is set before the lookup so that, if the list is missing, the error path can name it.
    int id;
    missingId: {
      id = R.id.rv_special_command;
      RecyclerView rvSpecialCommand = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecialCommand == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws even though the list was found.
      return new FragmentSpecialCommandBinding((ConstraintLayout) rootView, rvSpecialCommand);
    }
    // With only one lookup, any failure here always names id/rv_special_command.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
