package com.cylalia.buzzee.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.cylalia.buzzee.base.R;

/**
 * Holds the toy widget layout. Unlike most bindings here, it keeps three checked children as
 * fields, and each field is non-null after bind().
 */
public final class ViewToyWidgetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAddToy;

  @NonNull
  public final RecyclerView rvToys;

  @NonNull
  public final SuperTextView tvAllToys;

  /**
   * Callers of this constructor must pass non-null views. bind() is the path that checks each one
   * before constructing.
   */
  public ViewToyWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAddToy, @NonNull RecyclerView rvToys,
      @NonNull SuperTextView tvAllToys) {
    this.rootView = rootView;
    this.ivAddToy = ivAddToy;
    this.rvToys = rvToys;
    this.tvAllToys = tvAllToys;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToyWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToyWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind() gets the ConstraintLayout root. Adding it to the parent
    // happens below, only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_toy_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToyWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup must succeed before the next runs. The first absent view breaks out, and its id
    // is the one reported in the exception.
    missingId: {
      id = R.id.iv_add_toy;
      AppCompatImageView ivAddToy = ViewBindings.findChildViewById(rootView, id);
      if (ivAddToy == null) {
        break missingId;
      }

      id = R.id.rv_toys;
      RecyclerView rvToys = ViewBindings.findChildViewById(rootView, id);
      if (rvToys == null) {
        break missingId;
      }

      id = R.id.tv_all_toys;
      SuperTextView tvAllToys = ViewBindings.findChildViewById(rootView, id);
      if (tvAllToys == null) {
        break missingId;
      }

      // The found views are passed in field order. The root must be a ConstraintLayout, or the
      // cast throws.
      return new ViewToyWidgetBinding((ConstraintLayout) rootView, ivAddToy, rvToys, tvAllToys);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
