/*
 * Wraps an inflated item_chat_right layout with the same shape as the left-hand chat item: a
 * message text and a time text under a ConstraintLayout root. bind requires tv_msg and then
 * tv_msg_time, and throws a NullPointerException naming the first one not found.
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

public final class ItemChatRightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView msgText;

  @NonNull
  public final AppCompatTextView msgTimeText;

  public ItemChatRightBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemChatRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout parameters from parent but is attached only through addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the view being sought; after a break it is the ID that the exception message
      // reports.
      id = R.id.tv_msg;
      AppCompatTextView msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      // Example: if tv_msg_time is the only view absent, the break leaves id equal to
      // R.id.tv_msg_time and the message names that entry.
      id = R.id.tv_msg_time;
      AppCompatTextView msgTimeText = ViewBindings.findChildViewById(rootView, id);
      if (msgTimeText == null) {
        break missingId;
      }

      // Reached only when both required views exist; the cast then fails with ClassCastException
      // if the root is not a ConstraintLayout.
      return new ItemChatRightBinding((ConstraintLayout) rootView, msgText, msgTimeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
