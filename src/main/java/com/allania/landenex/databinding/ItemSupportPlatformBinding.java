/*
 * Wraps the item_support_platform layout, a FrameLayout root holding one image view. inflate hands
 * the new tree to bind, which either returns the binding or throws with the resource name of
 * iv_platform_logo.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.R;

public final class ItemSupportPlatformBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivPlatformLogo;

  public ItemSupportPlatformBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivPlatformLogo) {
    this.rootView = rootView;
    this.ivPlatformLogo = ivPlatformLogo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only provides layout parameters; attaching is left to the
    // addView call below.
    View root = inflater.inflate(R.layout.item_support_platform, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportPlatformBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_platform_logo;
      AppCompatImageView ivPlatformLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatformLogo == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with a different root type fails here with a
      // ClassCastException.
      return new ItemSupportPlatformBinding((FrameLayout) rootView, ivPlatformLogo);
    }
    // This is reached only when iv_platform_logo is absent, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
