/*
 * Binds the layout_curveline_time layout by checking that its curveline, timer and toy_name
 * children exist, then returns a binding that holds only the root RelativeLayout. The child views
 * are looked up for validation but not exposed as fields. inflate creates the view tree and routes
 * through bind, so inflation fails the same way as bind when a child is missing.
 */
package com.allania.patterns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.patterns.R;
import com.allania.patterns.widget.CurveLineView;

public final class LayoutCurvelineTimeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutCurvelineTimeBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCurvelineTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCurvelineTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the view to parent by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_curveline_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCurvelineTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run in the order curveline, timer, toy_name, and the first missing one stops the
    // block; for example, a missing timer reports R.id.timer even if toy_name is also absent.
    missingId: {
      id = R.id.curveline;
      CurveLineView curveline = ViewBindings.findChildViewById(rootView, id);
      if (curveline == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.toy_name;
      TextView toyName = ViewBindings.findChildViewById(rootView, id);
      if (toyName == null) {
        break missingId;
      }

      return new LayoutCurvelineTimeBinding((RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
