/*
 * Gives typed access to the views of the activity_my_toys layout. Both inflate overloads end in
 * bind. bind looks up each required child by id and returns a binding whose root and four view
 * fields are all set, or throws naming the first absent id. getRoot returns the ConstraintLayout
 * root for use as the activity content.
 */
package com.cylalia.buzzee.toy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.cylalia.buzzee.toy.R;

public final class ActivityMyToysBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flNewDevice;

  @NonNull
  public final RecyclerView rvToys;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvNewDevice;

  public ActivityMyToysBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flNewDevice, @NonNull RecyclerView rvToys,
      @NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView tvNewDevice) {
    this.rootView = rootView;
    this.flNewDevice = flNewDevice;
    this.rvToys = rvToys;
    this.toolbar = toolbar;
    this.tvNewDevice = tvNewDevice;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyToysBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyToysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens once below and parent only
    // supplies layout params. If attachToParent is true and parent is null, the call fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_my_toys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyToysBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. For
    // example, a layout without rv_toys exits with id equal to R.id.rv_toys.
    missingId: {
      id = R.id.fl_new_device;
      FrameLayout flNewDevice = ViewBindings.findChildViewById(rootView, id);
      if (flNewDevice == null) {
        break missingId;
      }

      id = R.id.rv_toys;
      RecyclerView rvToys = ViewBindings.findChildViewById(rootView, id);
      if (rvToys == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_new_device;
      AppCompatTextView tvNewDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewDevice == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, else it throws
      // ClassCastException.
      return new ActivityMyToysBinding((ConstraintLayout) rootView, flNewDevice, rvToys, toolbar,
          tvNewDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
