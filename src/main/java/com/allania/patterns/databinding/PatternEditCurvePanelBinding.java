/*
 * Inflates or wraps the pattern_edit_curve_panel tree, whose root is a RelativeLayout, and
 * verifies five children: the gesture-guide animation, the curve line, the middle line, the time
 * scale and the select frame. Only the root is stored. Both inflate overloads delegate to bind,
 * which either returns a binding or throws an exception naming the first absent ID.
 */
package com.allania.patterns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.allania.patterns.R;
import com.allania.patterns.widget.PatternEditCurveLineView;
import com.allania.patterns.widget.PatternEditSelectFrame;
import com.allania.patterns.widget.PatternEditTimeScale;

public final class PatternEditCurvePanelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public PatternEditCurvePanelBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PatternEditCurvePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatternEditCurvePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater hands back the inflated root instead of parent;
    // attaching, when asked for, happens on the next line.
    View root = inflater.inflate(R.layout.pattern_edit_curve_panel, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatternEditCurvePanelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first null. findChildViewById returns null when no
    // view below rootView carries the ID, and break skips the return and lands on the throw.
    missingId: {
      id = R.id.pattern_edit_curve_gesture_guide;
      LottieAnimationView patternEditCurveGestureGuide = ViewBindings.findChildViewById(rootView, id);
      if (patternEditCurveGestureGuide == null) {
        break missingId;
      }

      id = R.id.pattern_edit_curve_line;
      PatternEditCurveLineView patternEditCurveLine = ViewBindings.findChildViewById(rootView, id);
      if (patternEditCurveLine == null) {
        break missingId;
      }

      id = R.id.pattern_edit_curve_middle_line;
      // Typed as plain View, so any view type under this ID passes; only its presence is checked.
      View patternEditCurveMiddleLine = ViewBindings.findChildViewById(rootView, id);
      if (patternEditCurveMiddleLine == null) {
        break missingId;
      }

      id = R.id.pattern_edit_curve_scale;
      PatternEditTimeScale patternEditCurveScale = ViewBindings.findChildViewById(rootView, id);
      if (patternEditCurveScale == null) {
        break missingId;
      }

      id = R.id.pattern_edit_curve_select_frame;
      PatternEditSelectFrame patternEditCurveSelectFrame = ViewBindings.findChildViewById(rootView, id);
      if (patternEditCurveSelectFrame == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a RelativeLayout.
      return new PatternEditCurvePanelBinding((RelativeLayout) rootView);
    }
    // getResourceName renders the ID as package:type/entry, so a missing middle line gives a
    // message ending in id/pattern_edit_curve_middle_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
