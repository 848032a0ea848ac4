/*
 * Wraps the item_toy_searched_layout layout, rooted in a ConstraintLayout, once bind has confirmed
 * that its eight required children exist, checked in a fixed order. inflate produces the tree from
 * the resource and passes it through that check. A missing child therefore surfaces as a
 * NullPointerException naming its resource ID.
 */
package com.cylalia.buzzee.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.common.widget.SignalView;

public final class ItemToySearchedLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemToySearchedLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToySearchedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToySearchedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_toy_searched_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToySearchedLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of these lookups decides which ID the error reports when several children are
    // missing.
    missingId: {
      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.secure;
      AppCompatImageView secure = ViewBindings.findChildViewById(rootView, id);
      if (secure == null) {
        break missingId;
      }

      id = R.id.signal;
      SignalView signal = ViewBindings.findChildViewById(rootView, id);
      if (signal == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.switchButton;
      // If the view with this ID is not a SwitchButton, the assignment fails with
      // ClassCastException instead of the missing-ID error.
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.toy_image;
      AppCompatImageView toyImage = ViewBindings.findChildViewById(rootView, id);
      if (toyImage == null) {
        break missingId;
      }

      id = R.id.toy_name;
      TextView toyName = ViewBindings.findChildViewById(rootView, id);
      if (toyName == null) {
        break missingId;
      }

      // The ID named view is looked up as a plain View, so a widget of any type with this ID
      // satisfies the check.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only if all eight lookups succeeded.
      return new ItemToySearchedLayoutBinding((ConstraintLayout) rootView);
    }
    // Example: if edit was found and secure is missing, id equals R.id.secure and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
