/*
 * Inflates or wraps the view_multi_trad_percent_seekbar layout and checks for its two children, a
 * percent TextView and a MediaMultiTradSeekBar. The binding it returns keeps only the
 * RelativeLayout root.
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
import com.allania.patterns.widget.MediaMultiTradSeekBar;

public final class ViewMultiTradPercentSeekbarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ViewMultiTradPercentSeekbarBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMultiTradPercentSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMultiTradPercentSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than parent; attaching is
    // done below when requested.
    View root = inflater.inflate(R.layout.view_multi_trad_percent_seekbar, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMultiTradPercentSeekbarBinding bind(@NonNull View rootView) {
    int id;
    // If the percent label is missing, the seek bar is never looked up, so the error names
    // multi_seekbar_precent_pro even when both views are absent.
    missingId: {
      id = R.id.multi_seekbar_precent_pro;
      TextView multiSeekbarPrecentPro = ViewBindings.findChildViewById(rootView, id);
      if (multiSeekbarPrecentPro == null) {
        break missingId;
      }

      id = R.id.multi_seekbar_precent_seekbar;
      MediaMultiTradSeekBar multiSeekbarPrecentSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (multiSeekbarPrecentSeekbar == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a RelativeLayout.
      return new ViewMultiTradPercentSeekbarBinding((RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
