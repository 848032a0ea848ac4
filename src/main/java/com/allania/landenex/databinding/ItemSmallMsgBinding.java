/*
 * Holds typed references to the views of the item_small_msg layout: a ConstraintLayout root with a
 * GifView and a text view. inflate builds the view tree and passes it to bind. bind looks up each
 * required child by id and either returns a binding holding them or throws, naming the first id it
 * could not find. Callers then read the public final fields instead of searching the tree
 * themselves.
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
import com.allania.landenex.ui.widget.GifView;

public final class ItemSmallMsgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GifView gifMsg;

  @NonNull
  public final AppCompatTextView tvMsg;

  public ItemSmallMsgBinding(@NonNull ConstraintLayout rootView, @NonNull GifView gifMsg,
      @NonNull AppCompatTextView tvMsg) {
    this.rootView = rootView;
    this.gifMsg = gifMsg;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmallMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmallMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so parent only supplies layout
    // parameters; attaching happens below, and the binding is always built from the new root.
    View root = inflater.inflate(R.layout.item_small_msg, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmallMsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.gif_msg;
      GifView gifMsg = ViewBindings.findChildViewById(rootView, id);
      if (gifMsg == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new ItemSmallMsgBinding((ConstraintLayout) rootView, gifMsg, tvMsg);
    }
    // id still holds the last id tried, so the message names the first missing view; for example,
    // it reports gif_msg when the GifView is absent, even if tv_msg is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
