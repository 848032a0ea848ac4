/*
 * Wraps an inflated fragment_viewers layout. inflate creates the view tree, and bind checks three
 * child IDs in order (messageEmptyView, rv_views, tv_title), throwing a NullPointerException that
 * names the first one missing. Only the empty-state view and the RecyclerView are kept as fields,
 * together with the ConstraintLayout root returned by getRoot.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.R;
import com.allania.landenex.ui.widget.MessageEmptyView;

public final class FragmentViewersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MessageEmptyView messageEmptyView;

  @NonNull
  public final RecyclerView rvViews;

  public FragmentViewersBinding(@NonNull ConstraintLayout rootView,
      @NonNull MessageEmptyView messageEmptyView, @NonNull RecyclerView rvViews) {
    this.rootView = rootView;
    this.messageEmptyView = messageEmptyView;
    this.rvViews = rvViews;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation, but the root joins it only through
    // addView when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_viewers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that the code after the block can name whichever
      // view was missing.
      id = R.id.messageEmptyView;
      MessageEmptyView messageEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (messageEmptyView == null) {
        break missingId;
      }

      id = R.id.rv_views;
      RecyclerView rvViews = ViewBindings.findChildViewById(rootView, id);
      if (rvViews == null) {
        break missingId;
      }

      // tv_title must be present for bind to succeed, yet no field keeps it.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all three checks pass, so a missing view
      // is reported before a wrong root type.
      return new FragmentViewersBinding((ConstraintLayout) rootView, messageEmptyView, rvViews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
