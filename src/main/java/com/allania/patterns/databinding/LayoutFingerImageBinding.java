/*
 * Binds the layout_finger_image layout by checking that eleven required children exist, then
 * returns a binding that holds only the root RelativeLayout. Nine children form three groups of a
 * layout, a round image and a func image, for 1, 2 and expansion. The other two are a
 * FingerBackgroundView and a FingerTouchView, and no child is kept as a field. inflate builds the
 * tree and passes it to bind, so a missing child fails inflation with a NullPointerException
 * naming that child's resource.
 */
package com.allania.patterns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.patterns.R;
import com.allania.patterns.widget.FingerBackgroundView;
import com.allania.patterns.widget.FingerTouchView;

public final class LayoutFingerImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutFingerImageBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFingerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFingerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params; attachToParent true then
    // adds the view by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_finger_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFingerImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Ids are checked in the fixed order below, and the block exits at the first null, so only
    // that one id is reported. For example, if finger_image_2_layout and finger_touch are both
    // absent, the message names finger_image_2_layout because it comes first.
    missingId: {
      id = R.id.finger_image_1_func;
      ImageView fingerImage1Func = ViewBindings.findChildViewById(rootView, id);
      if (fingerImage1Func == null) {
        break missingId;
      }

      id = R.id.finger_image_1_layout;
      RelativeLayout fingerImage1Layout = ViewBindings.findChildViewById(rootView, id);
      if (fingerImage1Layout == null) {
        break missingId;
      }

      id = R.id.finger_image_1_round;
      ImageView fingerImage1Round = ViewBindings.findChildViewById(rootView, id);
      if (fingerImage1Round == null) {
        break missingId;
      }

      id = R.id.finger_image_2_func;
      ImageView fingerImage2Func = ViewBindings.findChildViewById(rootView, id);
      if (fingerImage2Func == null) {
        break missingId;
      }

      id = R.id.finger_image_2_layout;
      RelativeLayout fingerImage2Layout = ViewBindings.findChildViewById(rootView, id);
      if (fingerImage2Layout == null) {
        break missingId;
      }

      id = R.id.finger_image_2_round;
      ImageView fingerImage2Round = ViewBindings.findChildViewById(rootView, id);
      if (fingerImage2Round == null) {
        break missingId;
      }

      id = R.id.finger_image_expansion_func;
      ImageView fingerImageExpansionFunc = ViewBindings.findChildViewById(rootView, id);
      if (fingerImageExpansionFunc == null) {
        break missingId;
      }

      id = R.id.finger_image_expansion_layout;
      RelativeLayout fingerImageExpansionLayout = ViewBindings.findChildViewById(rootView, id);
      if (fingerImageExpansionLayout == null) {
        break missingId;
      }

      id = R.id.finger_image_expansion_round;
      ImageView fingerImageExpansionRound = ViewBindings.findChildViewById(rootView, id);
      if (fingerImageExpansionRound == null) {
        break missingId;
      }

      // The generic result of findChildViewById is cast to the declared type, so a view of another
      // class under finger_root fails with ClassCastException rather than the missing-id
      // exception.
      id = R.id.finger_root;
      FingerBackgroundView fingerRoot = ViewBindings.findChildViewById(rootView, id);
      if (fingerRoot == null) {
        break missingId;
      }

      id = R.id.finger_touch;
      FingerTouchView fingerTouch = ViewBindings.findChildViewById(rootView, id);
      if (fingerTouch == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a RelativeLayout.
      return new LayoutFingerImageBinding((RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
