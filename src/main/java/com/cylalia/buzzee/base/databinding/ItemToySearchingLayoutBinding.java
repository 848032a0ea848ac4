/*
 * Provides a typed handle on the item_toy_searching_layout layout's ConstraintLayout root. bind
 * checks in turn for a SwitchButton, a toy image and a name text, and throws naming the first
 * missing ID. inflate builds the view tree and runs it through bind.
 */
package com.cylalia.buzzee.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.cylalia.buzzee.base.R;

public final class ItemToySearchingLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemToySearchingLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToySearchingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToySearchingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the new root itself. Attaching separately
    // keeps getRoot pointing at this layout rather than at parent.
    View root = inflater.inflate(R.layout.item_toy_searching_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToySearchingLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.switchButton;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.toy_image;
      AppCompatImageView toyImage = ViewBindings.findChildViewById(rootView, id);
      if (toyImage == null) {
        break missingId;
      }

      // This layout is checked for the ID toyName, while the searched-item binding checks
      // toy_name. Code shared between the two must use the matching constant.
      id = R.id.toyName;
      AppCompatTextView toyName = ViewBindings.findChildViewById(rootView, id);
      if (toyName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed.
      return new ItemToySearchingLayoutBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
