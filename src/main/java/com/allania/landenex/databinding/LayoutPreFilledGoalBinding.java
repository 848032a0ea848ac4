/*
 * Binds the views of the layout_pre_filled_goal layout to typed fields, so callers reach them
 * without repeated lookups. An instance comes from inflate, which builds the view tree and passes
 * its root to bind, or from bind called on a root that is already inflated. bind looks up each
 * required child by id and either returns a fully populated binding or throws, so a returned
 * instance never holds a null view.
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

public final class LayoutPreFilledGoalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This holds the same LinearLayout object as rootView, because bind casts the root itself into
   * this field rather than looking up a child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView rightArrow;

  @NonNull
  public final AppCompatImageView userHead;

  @NonNull
  public final LinearLayout goalLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final AppCompatTextView goalText;

  @NonNull
  public final AppCompatTextView titleText;

  public LayoutPreFilledGoalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull AppCompatImageView rightArrow,
      @NonNull AppCompatImageView userHead, @NonNull LinearLayout goalLayout,
      @NonNull LinearLayout titleLayout, @NonNull AppCompatTextView goalText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.rightArrow = rightArrow;
    this.userHead = userHead;
    this.goalLayout = goalLayout;
    this.titleLayout = titleLayout;
    this.goalText = goalText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPreFilledGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPreFilledGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false, and passing parent still lets its layout
    // params apply. The view is added afterwards only on request, so when attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_pre_filled_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPreFilledGoalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The root must itself be a LinearLayout; any other view type fails here with a
      // ClassCastException before any child is searched.
      LinearLayout container = (LinearLayout) rootView;

      // Children are checked in this fixed order, so if both iv_right_arrow and tv_title are
      // missing, the exception names iv_right_arrow.
      id = R.id.iv_right_arrow;
      AppCompatImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      AppCompatImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.ll_goal;
      LinearLayout goalLayout = ViewBindings.findChildViewById(rootView, id);
      if (goalLayout == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_goal;
      AppCompatTextView goalText = ViewBindings.findChildViewById(rootView, id);
      if (goalText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LayoutPreFilledGoalBinding((LinearLayout) rootView, container, rightArrow,
          userHead, goalLayout, titleLayout, goalText, titleText);
    }
    // This is reached only through a break, with id holding the first child not found;
    // getResourceName turns it into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
