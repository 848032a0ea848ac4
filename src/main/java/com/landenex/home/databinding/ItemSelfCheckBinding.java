/*
 * Inflates a self-check list item and keeps references to its item-name and status text views.
 * Every inflate path calls bind. bind looks up both views, tv_check_item first, and throws
 * NullPointerException naming whichever is missing first. Otherwise it builds the binding from the
 * root LinearLayout and the two views.
 */
package com.landenex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landenex.home.R;

public final class ItemSelfCheckBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCheckItem;

  @NonNull
  public final AppCompatTextView tvCheckStatus;

  /**
   * Stores the three views directly. Only bind verifies that they exist before they reach these
   * fields.
   */
  public ItemSelfCheckBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvCheckItem,
      @NonNull AppCompatTextView tvCheckStatus) {
    this.rootView = rootView;
    this.tvCheckItem = tvCheckItem;
    this.tvCheckStatus = tvCheckStatus;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelfCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so the item gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelfCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and attach false, the inflater sizes the item from the parent's params,
    // and the add happens only if attachToParent is set.
    View root = inflater.inflate(R.layout.item_self_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelfCheckBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // tv_check_item is looked up before tv_check_status, so a layout missing both reports
    // tv_check_item.
    missingId: {
      id = R.id.tv_check_item;
      AppCompatTextView tvCheckItem = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckItem == null) {
        break missingId;
      }

      id = R.id.tv_check_status;
      AppCompatTextView tvCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the item's root is not a LinearLayout.
      return new ItemSelfCheckBinding((LinearLayout) rootView, tvCheckItem, tvCheckStatus);
    }
    // The id left by the failed lookup is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
