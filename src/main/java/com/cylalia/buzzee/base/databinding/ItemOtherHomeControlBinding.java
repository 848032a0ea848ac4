/*
 * Wraps the item_other_home_control layout, rooted in a LinearLayout, after bind has checked that
 * its image view and its LoaderTextView title are both present. inflate builds the tree from the
 * resource and passes it to bind, which throws naming the first missing ID.
 */
package com.cylalia.buzzee.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.common.widget.loaderviewlibrary.LoaderTextView;

public final class ItemOtherHomeControlBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemOtherHomeControlBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherHomeControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherHomeControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_other_home_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherHomeControlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // iv_image is checked before tv_title, so id names iv_image when both are gone.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // findChildViewById is generic, so the match is cast to LoaderTextView on assignment. A
      // tv_title view of another type fails with ClassCastException rather than reaching the
      // missing-ID path.
      LoaderTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when both lookups returned a view. The root must be a LinearLayout for this
      // cast to succeed.
      return new ItemOtherHomeControlBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
