/*
 * Binds the loading-animation layout to its LinearLayout root. The inflate overloads produce the
 * tree and defer to bind, which returns a binding only if the loading_anim_img child is present.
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

public final class LoadingAnimBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LoadingAnimBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the inflater only borrows parent's layout params. Adding to parent
    // happens by hand below and assumes parent is non-null.
    View root = inflater.inflate(R.layout.loading_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingAnimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The found ImageView is checked and then discarded. If no child has this id, the break
      // skips to the throw, which reports loading_anim_img by resource name.
      id = R.id.loading_anim_img;
      ImageView loadingAnimImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimImg == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new LoadingAnimBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
