/*
 * Inflates or wraps the add_new_toys layout and exposes its root ConstraintLayout plus the
 * fl_connect_toys FrameLayout as connectToys. Both inflate overloads pass through bind, which also
 * requires tv_new_device to be present even though it keeps no reference to it.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.R;

public final class AddNewToysBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the child with id fl_connect_toys, found under rootView in bind; the field name differs
   * from the id.
   */
  @NonNull
  public final FrameLayout connectToys;

  public AddNewToysBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout connectToys) {
    this.rootView = rootView;
    this.connectToys = connectToys;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddNewToysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddNewToysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; the manual addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.add_new_toys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddNewToysBinding bind(@NonNull View rootView) {
    int id;
    // On the first missing child, control leaves the block with id set to that child, so the throw
    // below names exactly the view that was not found.
    missingId: {
      id = R.id.fl_connect_toys;
      FrameLayout connectToys = ViewBindings.findChildViewById(rootView, id);
      if (connectToys == null) {
        break missingId;
      }

      id = R.id.tv_new_device;
      AppCompatTextView tvNewDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewDevice == null) {
        break missingId;
      }

      return new AddNewToysBinding((ConstraintLayout) rootView, connectToys);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
