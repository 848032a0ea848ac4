/*
 * Maps the layout_rules layout onto a binding that exposes its root and five child views. inflate
 * builds the view tree and passes its root to bind. bind looks up eight children by id in a fixed
 * order and throws at the first one missing, naming that child's resource. bind constructs the
 * binding only after every lookup succeeds, so none of its fields is ever null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.R;

public final class LayoutRulesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView toysIcon;

  @NonNull
  public final AppCompatImageView toys2Icon;

  @NonNull
  public final AppCompatImageView vibeLevelIcon;

  @NonNull
  public final AppCompatTextView reactionTimeText;

  @NonNull
  public final AppCompatTextView tipTokensText;

  public LayoutRulesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView toysIcon, @NonNull AppCompatImageView toys2Icon,
      @NonNull AppCompatImageView vibeLevelIcon, @NonNull AppCompatTextView reactionTimeText,
      @NonNull AppCompatTextView tipTokensText) {
    this.rootView = rootView;
    this.toysIcon = toysIcon;
    this.toys2Icon = toys2Icon;
    this.vibeLevelIcon = vibeLevelIcon;
    this.reactionTimeText = reactionTimeText;
    this.tipTokensText = tipTokensText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards only when asked; if attachToParent is
    // true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.layout_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRulesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // This throws a ClassCastException at once if the root is not a LinearLayout.
      LinearLayout rootRulesView = (LinearLayout) rootView;

      // iv_coin, iv_rules_time and ll_toys must be present for bind to succeed even though the
      // binding keeps no field for them, so removing any of them from the layout makes bind throw
      // at run time.
      id = R.id.iv_coin;
      AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_rules_time;
      AppCompatImageView ivRulesTime = ViewBindings.findChildViewById(rootView, id);
      if (ivRulesTime == null) {
        break missingId;
      }

      id = R.id.iv_toys;
      AppCompatImageView toysIcon = ViewBindings.findChildViewById(rootView, id);
      if (toysIcon == null) {
        break missingId;
      }

      id = R.id.iv_toys2;
      AppCompatImageView toys2Icon = ViewBindings.findChildViewById(rootView, id);
      if (toys2Icon == null) {
        break missingId;
      }

      id = R.id.iv_vibe_level;
      AppCompatImageView vibeLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (vibeLevelIcon == null) {
        break missingId;
      }

      id = R.id.ll_toys;
      LinearLayout llToys = ViewBindings.findChildViewById(rootView, id);
      if (llToys == null) {
        break missingId;
      }

      id = R.id.tv_reaction_time;
      AppCompatTextView reactionTimeText = ViewBindings.findChildViewById(rootView, id);
      if (reactionTimeText == null) {
        break missingId;
      }

      id = R.id.tv_tip_tokens;
      AppCompatTextView tipTokensText = ViewBindings.findChildViewById(rootView, id);
      if (tipTokensText == null) {
        break missingId;
      }

      // This is reached only after all eight lookups returned non-null views; the root passed in
      // is rootView cast to LinearLayout.
      return new LayoutRulesBinding(rootRulesView, toysIcon, toys2Icon, vibeLevelIcon,
          reactionTimeText, tipTokensText);
    }
    // id still holds the last value assigned before the break, which is the missing child. For
    // example, a layout lacking only tv_tip_tokens passes seven checks and reports tv_tip_tokens.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
