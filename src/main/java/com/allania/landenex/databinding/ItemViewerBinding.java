/*
 * Binds item_viewer, a ConstraintLayout root with two text views exposed as fields. bind also
 * requires a third text view, tv_chat_last_time, to be present but does not keep it. The lookups
 * run in order, and the first id not found ends bind with a NullPointerException.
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

public final class ItemViewerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTipTokens;

  @NonNull
  public final AppCompatTextView tvViewerName;

  public ItemViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvTipTokens, @NonNull AppCompatTextView tvViewerName) {
    this.rootView = rootView;
    this.tvTipTokens = tvTipTokens;
    this.tvViewerName = tvViewerName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.item_viewer, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // tv_chat_last_time must exist for bind to succeed, although the reference found here is not
      // passed on.
      id = R.id.tv_chat_last_time;
      AppCompatTextView tvChatLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChatLastTime == null) {
        break missingId;
      }

      id = R.id.tv_tip_tokens;
      AppCompatTextView tvTipTokens = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTokens == null) {
        break missingId;
      }

      id = R.id.tv_viewer_name;
      AppCompatTextView tvViewerName = ViewBindings.findChildViewById(rootView, id);
      if (tvViewerName == null) {
        break missingId;
      }

      // tvTipTokens comes before tvViewerName; both are AppCompatTextView, so reversing them
      // compiles but swaps the fields.
      return new ItemViewerBinding((ConstraintLayout) rootView, tvTipTokens, tvViewerName);
    }
    // The message names the first missing id; for example, a layout lacking both tv_chat_last_time
    // and tv_viewer_name reports tv_chat_last_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
