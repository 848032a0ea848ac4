/*
 * Wraps an inflated viewers_header layout rooted at a ConstraintLayout and exposes four of its
 * text views as typed fields. inflate builds the view and passes it to bind. bind checks six child
 * ids in a fixed order and constructs the holder only then, throwing a NullPointerException on the
 * first id it cannot find.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.R;

public final class ViewersHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tipViewersText;

  @NonNull
  public final AppCompatTextView tippersUnitText;

  @NonNull
  public final TextView viewersText;

  @NonNull
  public final AppCompatTextView viewersUnitText;

  /**
   * Stores the views without checks; bind is the path that ensures each one is non-null.
   */
  public ViewersHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tipViewersText, @NonNull AppCompatTextView tippersUnitText,
      @NonNull TextView viewersText, @NonNull AppCompatTextView viewersUnitText) {
    this.rootView = rootView;
    this.tipViewersText = tipViewersText;
    this.tippersUnitText = tippersUnitText;
    this.viewersText = viewersText;
    this.viewersUnitText = viewersUnitText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewersHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewersHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params and never attaches here, so the returned view
    // is the layout's own root.
    View root = inflater.inflate(R.layout.viewers_header, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewersHeaderBinding bind(@NonNull View rootView) {
    // Every child view is required; the id of the first missing one is reported.
    int id;
    // A failed lookup breaks out with id set to the id just tried; if ll_tip_tokens resolves but
    // ll_tip_viewers does not, id is R.id.ll_tip_viewers at the throw.
    missingId: {
      id = R.id.ll_tip_tokens;
      LinearLayout llTipTokens = ViewBindings.findChildViewById(rootView, id);
      if (llTipTokens == null) {
        break missingId;
      }

      id = R.id.ll_tip_viewers;
      LinearLayout llTipViewers = ViewBindings.findChildViewById(rootView, id);
      if (llTipViewers == null) {
        break missingId;
      }

      id = R.id.tv_tip_viewers;
      // findChildViewById is generic, so the result is cast to AppCompatTextView on assignment; a
      // view of another type under this id throws ClassCastException instead of being reported as
      // missing.
      AppCompatTextView tipViewersText = ViewBindings.findChildViewById(rootView, id);
      if (tipViewersText == null) {
        break missingId;
      }

      id = R.id.tv_tippers_unit;
      AppCompatTextView tippersUnitText = ViewBindings.findChildViewById(rootView, id);
      if (tippersUnitText == null) {
        break missingId;
      }

      id = R.id.tv_viewers;
      TextView viewersText = ViewBindings.findChildViewById(rootView, id);
      if (viewersText == null) {
        break missingId;
      }

      id = R.id.tv_viewers_unit;
      AppCompatTextView viewersUnitText = ViewBindings.findChildViewById(rootView, id);
      if (viewersUnitText == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the root cast requires a
      // ConstraintLayout at the top of the layout.
      return new ViewersHeaderBinding((ConstraintLayout) rootView, tipViewersText, tippersUnitText,
          viewersText, viewersUnitText);
    }
    // getResourceName gives the readable name for the id that failed, which the exception message
    // then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
