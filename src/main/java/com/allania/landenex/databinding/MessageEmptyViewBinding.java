/*
 * Binds a layout whose ConstraintLayout root holds a single MessageEmptyView. inflate builds the
 * layout and calls bind. bind requires that one child to be present and otherwise throws with its
 * resource name.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.R;
import com.allania.landenex.ui.widget.MessageEmptyView;

public final class MessageEmptyViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MessageEmptyView messageEmptyView;

  public MessageEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MessageEmptyView messageEmptyView) {
    this.rootView = rootView;
    this.messageEmptyView = messageEmptyView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.message_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.messageEmptyView;
      // The one required lookup. The view found must be a MessageEmptyView or a subclass, or the
      // assignment throws ClassCastException.
      MessageEmptyView messageEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (messageEmptyView == null) {
        break missingId;
      }

      // The root is cast only after the child has been found, so a missing child is reported
      // before a root that is not a ConstraintLayout.
      return new MessageEmptyViewBinding((ConstraintLayout) rootView, messageEmptyView);
    }
    // id can only hold R.id.messageEmptyView here, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
