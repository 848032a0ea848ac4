/*
 * Inflates or wraps the touch_control layout and checks that fifteen children are present before
 * returning a binding. They include a finger image view, three VSeekBarView bars each with its own
 * RelativeLayout container, tap text labels and two plain spacer views. Only the RelativeLayout
 * root is kept. bind is the one path from a view tree to a binding, and both inflate overloads end
 * in it.
 */
package com.allania.patterns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.patterns.R;
import com.allania.patterns.widget.FingerImageView;
import com.allania.patterns.widget.VSeekBarView;

public final class TouchControlBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public TouchControlBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TouchControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TouchControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the new root, not parent, so bind can cast it.
    View root = inflater.inflate(R.layout.touch_control, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TouchControlBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so when one misses, id names exactly that view
    // for the message below.
    missingId: {
      id = R.id.ficView;
      FingerImageView ficView = ViewBindings.findChildViewById(rootView, id);
      if (ficView == null) {
        break missingId;
      }

      id = R.id.finger_label_image;
      ImageView fingerLabelImage = ViewBindings.findChildViewById(rootView, id);
      if (fingerLabelImage == null) {
        break missingId;
      }

      id = R.id.finger_layout;
      RelativeLayout fingerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fingerLayout == null) {
        break missingId;
      }

      id = R.id.tap_name;
      TextView tapName = ViewBindings.findChildViewById(rootView, id);
      if (tapName == null) {
        break missingId;
      }

      id = R.id.tap_time;
      TextView tapTime = ViewBindings.findChildViewById(rootView, id);
      if (tapTime == null) {
        break missingId;
      }

      id = R.id.tapTip;
      TextView tapTip = ViewBindings.findChildViewById(rootView, id);
      if (tapTip == null) {
        break missingId;
      }

      // top_area_line and top_empty_layout are typed as plain View, so any view type under these
      // IDs passes; only presence is checked.
      id = R.id.top_area_line;
      View topAreaLine = ViewBindings.findChildViewById(rootView, id);
      if (topAreaLine == null) {
        break missingId;
      }

      id = R.id.top_empty_layout;
      View topEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (topEmptyLayout == null) {
        break missingId;
      }

      // Each seek bar is paired with a container ID, checked bar first: expansion, then left, then
      // right, and finally the shared vseekbars_layout. If both a bar and its container are
      // absent, the bar's ID is reported.
      id = R.id.vseekBar_expansion;
      VSeekBarView vseekBarExpansion = ViewBindings.findChildViewById(rootView, id);
      if (vseekBarExpansion == null) {
        break missingId;
      }

      id = R.id.vseekBar_expansion_layout;
      RelativeLayout vseekBarExpansionLayout = ViewBindings.findChildViewById(rootView, id);
      if (vseekBarExpansionLayout == null) {
        break missingId;
      }

      id = R.id.vseekBar_left;
      VSeekBarView vseekBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (vseekBarLeft == null) {
        break missingId;
      }

      id = R.id.vseekBar_left_layout;
      RelativeLayout vseekBarLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (vseekBarLeftLayout == null) {
        break missingId;
      }

      id = R.id.vseekBar_right;
      VSeekBarView vseekBarRight = ViewBindings.findChildViewById(rootView, id);
      if (vseekBarRight == null) {
        break missingId;
      }

      id = R.id.vseekBar_right_layout;
      RelativeLayout vseekBarRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (vseekBarRightLayout == null) {
        break missingId;
      }

      id = R.id.vseekbars_layout;
      LinearLayout vseekbarsLayout = ViewBindings.findChildViewById(rootView, id);
      if (vseekbarsLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout.
      return new TouchControlBinding((RelativeLayout) rootView);
    }
    // For example, a missing vseekBar_left_layout, with every earlier ID found, yields a message
    // ending in id/vseekBar_left_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
