/*
 * Turns the fragment_rules_config layout into typed references to its nav icons, title, save
 * button, tips area, tab strip and pager. inflate loads the layout and passes the root to bind.
 * bind looks up nine children in a fixed order and passes them with the ConstraintLayout root to
 * the constructor. A missing child ends the lookup early with a NullPointerException naming its
 * resource, so a partly built binding never escapes. The fields are final, so a binding always
 * points at one inflated tree.
 */
package com.allania.landenex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.allania.landenex.login.R;

public final class FragmentRulesConfigBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView navBack;

  @NonNull
  public final AppCompatImageView navClose;

  /**
   * The container of the editing tips, looked up from ll_rules_editing_tips. Its text and close
   * icon are held separately in rulesEditingTipsText and tipsCloseIcon.
   */
  @NonNull
  public final LinearLayout rulesEditingTipsLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView rulesEditingTipsText;

  @NonNull
  public final AppCompatTextView saveText;

  /**
   * Comes from the ID tv_tips_close, but it is typed and checked as an image view.
   */
  @NonNull
  public final AppCompatImageView tipsCloseIcon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes views that are already resolved and checks nothing. Each argument lands in the field of
   * the same position.
   */
  public FragmentRulesConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView navBack, @NonNull AppCompatImageView navClose,
      @NonNull LinearLayout rulesEditingTipsLayout, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView rulesEditingTipsText, @NonNull AppCompatTextView saveText,
      @NonNull AppCompatImageView tipsCloseIcon, @NonNull AppCompatTextView titleText,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.navBack = navBack;
    this.navClose = navClose;
    this.rulesEditingTipsLayout = rulesEditingTipsLayout;
    this.tabLayout = tabLayout;
    this.rulesEditingTipsText = rulesEditingTipsText;
    this.saveText = saveText;
    this.tipsCloseIcon = tipsCloseIcon;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRulesConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRulesConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the returned root equal to the layout
    // root, which bind must receive. A null parent with attachToParent true throws here.
    View root = inflater.inflate(R.layout.fragment_rules_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRulesConfigBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the missing ID is reported below.
    int id;
    // id is set before each lookup so that, after a break, it identifies the exact view that
    // failed. The first missing ID in this order is the one reported.
    missingId: {
      id = R.id.iv_nav_back;
      AppCompatImageView ivNavBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavBack == null) {
        break missingId;
      }

      id = R.id.iv_nav_close;
      AppCompatImageView ivNavClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNavClose == null) {
        break missingId;
      }

      id = R.id.ll_rules_editing_tips;
      LinearLayout llRulesEditingTips = ViewBindings.findChildViewById(rootView, id);
      if (llRulesEditingTips == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_rules_editing_tips;
      AppCompatTextView tvRulesEditingTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRulesEditingTips == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // A view under tv_tips_close that is not an AppCompatImageView throws ClassCastException
      // instead of the missing-view error.
      id = R.id.tv_tips_close;
      AppCompatImageView tvTipsClose = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // There are three AppCompatImageView and three AppCompatTextView arguments, so swapping two
      // of the same type still compiles but binds the wrong view to a field.
      return new FragmentRulesConfigBinding((ConstraintLayout) rootView, ivNavBack, ivNavClose,
          llRulesEditingTips, tabLayout, tvRulesEditingTips, tvSave, tvTipsClose, tvTitle,
          viewPager);
    }
    // Example: if view_pager is absent, all eight earlier checks passed, id holds R.id.view_pager,
    // and the message ends with id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
