package com.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.landenex.R;

/**
 * A view binding class for the layout activity_forbidden_use: the forbidden-use screen.
 */
public final class ActivityForbiddenUseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvNavExit;

  private ActivityForbiddenUseBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvNavExit) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvNavExit = tvNavExit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForbiddenUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForbiddenUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forbidden_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForbiddenUseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_nav_exit;
      AppCompatTextView tvNavExit = ViewBindings.findChildViewById(rootView, id);
      if (tvNavExit == null) {
        break missingId;
      }

      return new ActivityForbiddenUseBinding((ConstraintLayout) rootView, tvContent, tvNavExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
