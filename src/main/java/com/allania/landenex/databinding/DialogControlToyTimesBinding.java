/*
 * Binds the dialog_control_toy_times layout to typed references: inflate loads the layout and
 * passes its root to bind, which looks up the three text views by id and keeps them, with the
 * LinearLayout root, in final fields. A layout without one of those ids fails inside bind instead
 * of at first use.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.R;

public final class DialogControlToyTimesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatTextView tvTimesMinutes;

  @NonNull
  public final AppCompatTextView tvTimesSeconds;

  @NonNull
  public final AppCompatTextView tvTimesUnlimited;

  public DialogControlToyTimesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvTimesMinutes, @NonNull AppCompatTextView tvTimesSeconds,
      @NonNull AppCompatTextView tvTimesUnlimited) {
    this.root = rootView;
    this.tvTimesMinutes = tvTimesMinutes;
    this.tvTimesSeconds = tvTimesSeconds;
    this.tvTimesUnlimited = tvTimesUnlimited;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DialogControlToyTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogControlToyTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters; attachment
    // happens just below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_control_toy_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogControlToyTimesBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break it still names the view that was missing.
    // Example: if tv_times_seconds is absent, the exception message carries its resource name and
    // tv_times_unlimited is never looked up.
    int id;
    missingId: {
      id = R.id.tv_times_minutes;
      AppCompatTextView tvTimesMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimesMinutes == null) {
        break missingId;
      }

      id = R.id.tv_times_seconds;
      AppCompatTextView tvTimesSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvTimesSeconds == null) {
        break missingId;
      }

      id = R.id.tv_times_unlimited;
      AppCompatTextView tvTimesUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (tvTimesUnlimited == null) {
        break missingId;
      }

      return new DialogControlToyTimesBinding((LinearLayout) rootView, tvTimesMinutes,
          tvTimesSeconds, tvTimesUnlimited);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
