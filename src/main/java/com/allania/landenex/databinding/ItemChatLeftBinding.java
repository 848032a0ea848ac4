/*
 * Wraps an inflated item_chat_left layout holding a message text and its time text under a
 * ConstraintLayout root. inflate creates the tree and bind looks up tv_msg and then tv_msg_time.
 * bind throws a NullPointerException naming the first of the two that is missing.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.R;

public final class ItemChatLeftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView msgText;

  @NonNull
  public final AppCompatTextView msgTimeText;

  public ItemChatLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView msgText, @NonNull AppCompatTextView msgTimeText) {
    this.rootView = rootView;
    this.msgText = msgText;
    this.msgTimeText = msgTimeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters during inflation; addView attaches the root when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLeftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both views are required, and they are checked in this order, so if both are absent only
      // tv_msg is reported.
      id = R.id.tv_msg;
      AppCompatTextView msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      // Example: with tv_msg present and tv_msg_time absent, id was reset here to
      // R.id.tv_msg_time, so the message names tv_msg_time.
      id = R.id.tv_msg_time;
      AppCompatTextView msgTimeText = ViewBindings.findChildViewById(rootView, id);
      if (msgTimeText == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both lookups succeed; another root type throws
      // ClassCastException.
      return new ItemChatLeftBinding((ConstraintLayout) rootView, msgText, msgTimeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
