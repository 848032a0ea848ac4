/*
 * Inflates or wraps the layout_v_seekbar view tree and returns a binding only after checking that
 * four children are present: centent_layout, label_image, label_title and vseekBar. Only the root
 * LinearLayout is kept, so callers reach the children through it. Both inflate overloads end in
 * bind, so every binding built through them has passed the same presence check; the public
 * constructor does no checking of its own.
 */
package com.allania.patterns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.patterns.R;
import com.allania.patterns.widget.VerticalSeekBar;

public final class LayoutVSeekbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutVSeekbarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, and the root is
    // returned detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root rather than parent, so bind receives
    // the layout's own view; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.layout_v_seekbar, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVSeekbarBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the ID just tried, so the exception below
    // names the first missing view in check order.
    missingId: {
      id = R.id.centent_layout;
      LinearLayout cententLayout = ViewBindings.findChildViewById(rootView, id);
      if (cententLayout == null) {
        break missingId;
      }

      id = R.id.label_image;
      ImageView labelImage = ViewBindings.findChildViewById(rootView, id);
      if (labelImage == null) {
        break missingId;
      }

      id = R.id.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.vseekBar;
      VerticalSeekBar vseekBar = ViewBindings.findChildViewById(rootView, id);
      if (vseekBar == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout, otherwise ClassCastException
      // is thrown.
      return new LayoutVSeekbarBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
