/*
 * Turns the item_basic_level layout, whose root is a SwipeMenuLayout, into typed references for
 * one row. inflate loads the layout and passes the root to bind. bind requires ten child views in
 * a fixed order and throws a NullPointerException naming the first one that is absent. Only four
 * of the children are kept as fields. The root itself is stored twice, as rootView and as
 * swipeMenu.
 */
package com.allania.landenex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.allania.landenex.login.R;
import com.cylalia.buzzee.common.widget.SwipeMenuLayout;

public final class ItemBasicLevelBinding implements ViewBinding {
  @NonNull
  public final SwipeMenuLayout rootView;

  @NonNull
  public final AppCompatImageView vibrationsIcon;

  /**
   * This is the root cast to SwipeMenuLayout, not the ll_swipe_menu child. It is the same object
   * as rootView.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenu;

  @NonNull
  public final SuperTextView levelText;

  @NonNull
  public final AppCompatTextView reactionTimeText;

  @NonNull
  public final AppCompatTextView tipTokensText;

  /**
   * Does no checks. Passing the same SwipeMenuLayout for rootView and swipeMenu matches what bind
   * does.
   */
  public ItemBasicLevelBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull AppCompatImageView vibrationsIcon, @NonNull SwipeMenuLayout swipeMenu,
      @NonNull SuperTextView levelText, @NonNull AppCompatTextView reactionTimeText,
      @NonNull AppCompatTextView tipTokensText) {
    this.rootView = rootView;
    this.vibrationsIcon = vibrationsIcon;
    this.swipeMenu = swipeMenu;
    this.levelText = levelText;
    this.reactionTimeText = reactionTimeText;
    this.tipTokensText = tipTokensText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasicLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasicLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the SwipeMenuLayout root. Attaching is
    // done afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_basic_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasicLevelBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the missing ID is reported below.
    int id;
    missingId: {
      // container, fl_delete, iv_coin, iv_delete, ll_swipe_menu and ll_tip_amount are checked for
      // presence only. A row layout missing any of them fails in bind, although no field exposes
      // them.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fl_delete;
      FrameLayout flDelete = ViewBindings.findChildViewById(rootView, id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_vibrations;
      AppCompatImageView ivVibrations = ViewBindings.findChildViewById(rootView, id);
      if (ivVibrations == null) {
        break missingId;
      }

      // Found as a LinearLayout child, distinct from the swipeMenu field, which is set from the
      // root below.
      id = R.id.ll_swipe_menu;
      LinearLayout llSwipeMenu = ViewBindings.findChildViewById(rootView, id);
      if (llSwipeMenu == null) {
        break missingId;
      }

      id = R.id.ll_tip_amount;
      LinearLayout llTipAmount = ViewBindings.findChildViewById(rootView, id);
      if (llTipAmount == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root is cast directly. A root that
      // is not a SwipeMenuLayout throws ClassCastException here, before tv_level is looked up.
      SwipeMenuLayout swipeMenu = (SwipeMenuLayout) rootView;

      id = R.id.tv_level;
      SuperTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_reaction_time;
      AppCompatTextView tvReactionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReactionTime == null) {
        break missingId;
      }

      id = R.id.tv_tip_tokens;
      AppCompatTextView tvTipTokens = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTokens == null) {
        break missingId;
      }

      // rootView and swipeMenu receive the same object, so either one can drive the swipe menu.
      return new ItemBasicLevelBinding((SwipeMenuLayout) rootView, ivVibrations, swipeMenu, tvLevel,
          tvReactionTime, tvTipTokens);
    }
    // Example: if iv_coin is absent, container and fl_delete passed, id holds R.id.iv_coin, and
    // the message ends with id/iv_coin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
