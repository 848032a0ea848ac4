/*
 * Binds the camera request layout and keeps its RelativeLayout root. The inflate overloads create
 * the tree and hand it to bind, which requires an ImageView with id background_image beneath the
 * root.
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

public final class RequestCamerActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public RequestCamerActivityBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestCamerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestCamerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent's layout params but not attached. The addView below
    // attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.request_camer_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestCamerActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null lookup breaks to the throw below, whose message holds the resource name of
      // background_image. A view of another type with this id fails at the assignment instead.
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // The ImageView is discarded. Only the root, cast to RelativeLayout, is stored.
      return new RequestCamerActivityBinding((RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
