/*
 * Binds the live_end_page layout and exposes its FrameLayout root, two image views and two
 * SuperTextView fields. bind checks six children by id in order, from iv_live_empty_end to
 * tv_show_ended, and throws naming the first one missing. Four of these are kept in the binding;
 * iv_live_empty_end and tv_show_ended must be present but get no field.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.allania.landenex.R;

public final class LiveEndPageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView navExitIcon;

  @NonNull
  public final AppCompatImageView platformIcon;

  @NonNull
  public final SuperTextView livingTime;

  @NonNull
  public final SuperTextView incomeText;

  public LiveEndPageBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView navExitIcon, @NonNull AppCompatImageView platformIcon,
      @NonNull SuperTextView livingTime, @NonNull SuperTextView incomeText) {
    this.rootView = rootView;
    this.navExitIcon = navExitIcon;
    this.platformIcon = platformIcon;
    this.livingTime = livingTime;
    this.incomeText = incomeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveEndPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveEndPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This follows the same inflate pattern: the view is inflated unattached, then added with an
    // explicit addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.live_end_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveEndPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The root is not cast before these lookups; its type is checked only when the binding is
      // constructed below.
      id = R.id.iv_live_empty_end;
      AppCompatImageView ivLiveEmptyEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveEmptyEnd == null) {
        break missingId;
      }

      id = R.id.iv_nav_exit;
      AppCompatImageView navExitIcon = ViewBindings.findChildViewById(rootView, id);
      if (navExitIcon == null) {
        break missingId;
      }

      id = R.id.iv_platform_icon;
      AppCompatImageView platformIcon = ViewBindings.findChildViewById(rootView, id);
      if (platformIcon == null) {
        break missingId;
      }

      id = R.id.living_time;
      // The lookup is typed by the local variable, so a view of another class under this id fails
      // with a ClassCastException rather than returning null.
      SuperTextView livingTime = ViewBindings.findChildViewById(rootView, id);
      if (livingTime == null) {
        break missingId;
      }

      id = R.id.tv_income;
      SuperTextView incomeText = ViewBindings.findChildViewById(rootView, id);
      if (incomeText == null) {
        break missingId;
      }

      id = R.id.tv_show_ended;
      AppCompatTextView tvShowEnded = ViewBindings.findChildViewById(rootView, id);
      if (tvShowEnded == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all six children are found. A root of the wrong type
      // with a child missing therefore reports the missing id, while one with every child present
      // throws a ClassCastException here.
      return new LiveEndPageBinding((FrameLayout) rootView, navExitIcon, platformIcon, livingTime,
          incomeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
