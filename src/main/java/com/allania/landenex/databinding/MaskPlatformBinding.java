/*
 * Binds a ConstraintLayout overlay and exposes its root and one dotted view. inflate builds the
 * layout and delegates to bind. bind casts the root first and then requires four ids to resolve
 * under it before building the binding.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.R;

public final class MaskPlatformBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final View whiteDottedView;

  public MaskPlatformBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull View whiteDottedView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.whiteDottedView = whiteDottedView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MaskPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaskPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens in the next step, and it
    // throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.mask_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaskPlatformBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // even when every id is present.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.iv_guide_arrow;
      AppCompatImageView ivGuideArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideArrow == null) {
        break missingId;
      }

      id = R.id.ll_tip_click;
      LinearLayout llTipClick = ViewBindings.findChildViewById(rootView, id);
      if (llTipClick == null) {
        break missingId;
      }

      id = R.id.tv_tip_click;
      AppCompatTextView tvTipClick = ViewBindings.findChildViewById(rootView, id);
      if (tvTipClick == null) {
        break missingId;
      }

      id = R.id.view_white_dotted;
      View viewWhiteDotted = ViewBindings.findChildViewById(rootView, id);
      if (viewWhiteDotted == null) {
        break missingId;
      }

      // Passes the root twice, which makes containerLayout and rootView the same reference.
      return new MaskPlatformBinding(rootLayout, rootLayout, viewWhiteDotted);
    }
    // Builds the message from the full resource name of the id that was last set before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
