/*
 * Binds the activity_self_check layout, whose ConstraintLayout root holds the report list, a
 * toolbar and a copy-report text view. Both inflate overloads lead into bind, which checks each
 * child ID in turn and throws on the first one that is missing.
 */
package com.landenex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.google.android.material.appbar.MaterialToolbar;
import com.landenex.home.R;

/**
 * A view binding class for the layout activity_self_check
 */
public final class ActivitySelfCheckBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvReport;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final SuperTextView tvCopyReport;

  /**
   * Stores the views as given; bind supplies them only after every lookup has passed.
   */
  public ActivitySelfCheckBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView rvReport, @NonNull MaterialToolbar toolbar,
      @NonNull SuperTextView tvCopyReport) {
    this.rootLayout = rootLayout;
    this.rvReport = rvReport;
    this.toolbar = toolbar;
    this.tvCopyReport = tvCopyReport;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySelfCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so attachToParent set to true with a null parent
    // throws from addView.
    View root = inflater.inflate(R.layout.activity_self_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfCheckBinding bind(@NonNull View rootView) {
    // Casting first means a root of the wrong type fails before any child lookup.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    int id;
    // The lookup order decides which ID is reported. If both toolbar and tv_copy_report are
    // absent, only toolbar is named, because the block exits at the first null.
    missingId: {
      id = R.id.rv_report;
      RecyclerView rvReport = ViewBindings.findChildViewById(rootView, id);
      if (rvReport == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_copy_report;
      SuperTextView tvCopyReport = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyReport == null) {
        break missingId;
      }

      return new ActivitySelfCheckBinding(rootLayout, rvReport, toolbar,
          tvCopyReport);
    }
    // getResourceName turns the int ID into a readable name for the message. An ID unknown to
    // these resources would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
