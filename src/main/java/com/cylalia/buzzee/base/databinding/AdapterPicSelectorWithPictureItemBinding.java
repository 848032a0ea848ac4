/*
 * View binding for the adapter_pic_selector_with_picture_item layout: bind requires one child,
 * iv_fiv, and keeps only the RelativeLayout root.
 */
package com.cylalia.buzzee.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.buzzee.base.R;

public final class AdapterPicSelectorWithPictureItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public AdapterPicSelectorWithPictureItemBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPicSelectorWithPictureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPicSelectorWithPictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent's layout params apply, then added to parent only when
    // attachToParent is true; a null parent with true throws.
    View root = inflater.inflate(R.layout.adapter_pic_selector_with_picture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPicSelectorWithPictureItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The sole required child is checked for presence and then discarded; if it is absent, id
      // stays at iv_fiv and the thrown message carries that resource name.
      id = R.id.iv_fiv;
      ImageView ivFiv = ViewBindings.findChildViewById(rootView, id);
      if (ivFiv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new AdapterPicSelectorWithPictureItemBinding((RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
