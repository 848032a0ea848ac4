/*
 * Binds the second refresh header layout to its LinearLayout root. The inflate overloads build the
 * tree and pass it to bind, which insists on a LottieAnimationView child with id
 * iv_refresh_header2.
 */
package com.cylalia.buzzee.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cylalia.buzzee.base.R;

public final class MRefreshHeader2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public MRefreshHeader2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MRefreshHeader2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MRefreshHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but no attach keeps parent's layout params. The addView below does the
    // attach, so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.m_refresh_header2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MRefreshHeader2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only this one id is required. A null result breaks out, and the throw below names
      // iv_refresh_header2 through getResourceName.
      id = R.id.iv_refresh_header2;
      LottieAnimationView ivRefreshHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshHeader2 == null) {
        break missingId;
      }

      // The child is not stored. The binding holds the root cast to LinearLayout, and any other
      // root type throws ClassCastException.
      return new MRefreshHeader2Binding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
