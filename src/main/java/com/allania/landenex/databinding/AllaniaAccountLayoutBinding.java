/*
 * Holds typed references to the views of an account row so callers can reach them without repeated
 * lookups. The static bind method takes a root that is already inflated. It looks up a fixed list
 * of ids under that root in order and stops at the first one that resolves to nothing. Otherwise
 * it passes the views it found to the constructor, which sets the final fields once. getRoot
 * returns the same view bind received.
 */
package com.allania.landenex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.R;
import com.cylalia.buzzee.common.widget.SwipeMenuLayout;

public final class AllaniaAccountLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout flLogout;

  @NonNull
  public final AppCompatImageView ivUserHead;

  @NonNull
  public final LinearLayout llUserAccount;

  /**
   * Declared as SwipeMenuLayout, so the view under sml_user_account must be that type or a
   * subclass. The generic lookup result is cast on assignment, and a mismatch throws
   * ClassCastException.
   */
  @NonNull
  public final SwipeMenuLayout smlUserAccount;

  @NonNull
  public final AppCompatTextView tvLogIn;

  @NonNull
  public final AppCompatTextView tvUserAccountSection;

  @NonNull
  public final AppCompatTextView tvUsername;

  public AllaniaAccountLayoutBinding(@NonNull View rootView, @NonNull FrameLayout flLogout,
      @NonNull AppCompatImageView ivUserHead, @NonNull LinearLayout llUserAccount,
      @NonNull SwipeMenuLayout smlUserAccount, @NonNull AppCompatTextView tvLogIn,
      @NonNull AppCompatTextView tvUserAccountSection, @NonNull AppCompatTextView tvUsername) {
    this.rootView = rootView;
    this.flLogout = flLogout;
    this.ivUserHead = ivUserHead;
    this.llUserAccount = llUserAccount;
    this.smlUserAccount = smlUserAccount;
    this.tvLogIn = tvLogIn;
    this.tvUserAccountSection = tvUserAccountSection;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * No inflate helper exists here, so the caller inflates the layout and passes its root. The root
   * is kept as a plain View and never cast, so any view type works as long as every required id
   * sits under it.
   */
  @NonNull
  public static AllaniaAccountLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break out of the labelled block, it still holds the
    // id of the view that was not found.
    int id;
    missingId: {
      id = R.id.fl_logout;
      FrameLayout flLogout = ViewBindings.findChildViewById(rootView, id);
      if (flLogout == null) {
        break missingId;
      }

      id = R.id.iv_logout;
      AppCompatImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      AppCompatImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.ll_swipe_menu;
      LinearLayout llSwipeMenu = ViewBindings.findChildViewById(rootView, id);
      if (llSwipeMenu == null) {
        break missingId;
      }

      id = R.id.ll_user_account;
      LinearLayout llUserAccount = ViewBindings.findChildViewById(rootView, id);
      if (llUserAccount == null) {
        break missingId;
      }

      id = R.id.sml_user_account;
      SwipeMenuLayout smlUserAccount = ViewBindings.findChildViewById(rootView, id);
      if (smlUserAccount == null) {
        break missingId;
      }

      id = R.id.tv_log_in;
      AppCompatTextView tvLogIn = ViewBindings.findChildViewById(rootView, id);
      if (tvLogIn == null) {
        break missingId;
      }

      id = R.id.tv_user_account_section;
      AppCompatTextView tvUserAccountSection = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAccountSection == null) {
        break missingId;
      }

      id = R.id.tv_username;
      AppCompatTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when every one of the nine lookups above returned a view.
      return new AllaniaAccountLayoutBinding(rootView, flLogout, ivUserHead, llUserAccount,
          smlUserAccount, tvLogIn, tvUserAccountSection, tvUsername);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry. For example,
    // an absent username view gives a message ending in id/tv_username. An id these resources do
    // not know would make getResourceName throw its own exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
