/*
 * Wraps an inflated tippers_header layout, whose top view is a ConstraintLayout, and exposes four
 * of its text views as typed fields. inflate produces the view and hands it to bind, which checks
 * that seven child ids are present, in a set order, before building the holder. On the first id
 * that is absent, bind throws a NullPointerException naming it.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.R;

public final class TippersHeaderBinding implements ViewBinding {
  /**
   * Filled by casting the view given to bind, so the top element of the layout must be a
   * ConstraintLayout or bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tipTokensText;

  @NonNull
  public final TextView tipViewersText;

  @NonNull
  public final TextView tippersUnitText;

  @NonNull
  public final TextView tokenUnitText;

  /**
   * Stores the root and the four text views unchecked; bind is what ensures none of them is null.
   */
  public TippersHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tipTokensText,
      @NonNull TextView tipViewersText, @NonNull TextView tippersUnitText,
      @NonNull TextView tokenUnitText) {
    this.rootView = rootView;
    this.tipTokensText = tipTokensText;
    this.tipViewersText = tipViewersText;
    this.tippersUnitText = tippersUnitText;
    this.tokenUnitText = tokenUnitText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TippersHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TippersHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params suited to that
    // parent, and leaves adding it to the step below.
    View root = inflater.inflate(R.layout.tippers_header, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException; the
    // single-argument overload always passes false and gets an unattached view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TippersHeaderBinding bind(@NonNull View rootView) {
    // Every child view is required; the id of the first missing one is reported.
    int id;
    // A failed lookup breaks here with id still naming that view; if iv_left_icon and
    // ll_tip_tokens exist but ll_tip_viewers does not, id is R.id.ll_tip_viewers at the throw.
    missingId: {
      id = R.id.iv_left_icon;
      AppCompatImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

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

      id = R.id.tv_tip_tokens;
      TextView tipTokensText = ViewBindings.findChildViewById(rootView, id);
      if (tipTokensText == null) {
        break missingId;
      }

      id = R.id.tv_tip_viewers;
      TextView tipViewersText = ViewBindings.findChildViewById(rootView, id);
      if (tipViewersText == null) {
        break missingId;
      }

      id = R.id.tv_tippers_unit;
      TextView tippersUnitText = ViewBindings.findChildViewById(rootView, id);
      if (tippersUnitText == null) {
        break missingId;
      }

      id = R.id.tv_token_unit;
      TextView tokenUnitText = ViewBindings.findChildViewById(rootView, id);
      if (tokenUnitText == null) {
        break missingId;
      }

      // Reached only after all seven lookups have returned non-null views.
      return new TippersHeaderBinding((ConstraintLayout) rootView, tipTokensText, tipViewersText,
          tippersUnitText, tokenUnitText);
    }
    // The numeric id is turned into its resource name so that the exception message identifies the
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
