/*
 * Inflates or wraps the toy search layout and exposes its root and eight child views as final
 * fields. Both inflate overloads end in bind. bind looks up each child by id in a fixed order and
 * builds the object only when all eight are found. Otherwise it throws a NullPointerException
 * naming the first id it could not find, so a partly filled binding is never returned.
 */
package com.cylalia.buzzee.toy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tencent.qgame.animplayer.AnimView;
import com.cylalia.buzzee.toy.R;

/**
 * A view binding class for the layout fragment_toy_search: the toy search page (the code names its views by the short names b to i).
 */
public final class FragmentToySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimView b;

  @NonNull
  public final AppCompatImageView c;

  @NonNull
  public final AppCompatTextView d;

  @NonNull
  public final View e;

  @NonNull
  public final RecyclerView f;

  @NonNull
  public final AppCompatTextView g;

  @NonNull
  public final AppCompatTextView h;

  @NonNull
  public final AppCompatTextView i;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentToySearchBinding(@NonNull ConstraintLayout rootView, @NonNull AnimView b, @NonNull AppCompatImageView c, @NonNull AppCompatTextView d, @NonNull View e, @NonNull RecyclerView f, @NonNull AppCompatTextView g, @NonNull AppCompatTextView h, @NonNull AppCompatTextView i) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that root is the layout's own top view, not the
    // parent that inflate returns when it attaches; attaching, when asked for, is done by hand on
    // the next line.
    View root = inflater.inflate(R.layout.fragment_toy_search, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToySearchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a failed lookup that breaks out of this block leaves id
    // naming the missing view; with no tv_found, the message names tv_found even if tv_searching
    // is absent too.
    missingId: {
      id = R.id.anim_view;
      AnimView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.tv_search_again;
      AppCompatTextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.v_line;
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.rv_toys;
      RecyclerView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.tv_found;
      AppCompatTextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.tv_searching;
      AppCompatTextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.tv_gps_tips;
      AppCompatTextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type fails here with a
      // ClassCastException.
      return new FragmentToySearchBinding((ConstraintLayout) rootView, b, c, d, e, f, g, h, i);
    }
    // getResourceName gives the full name, in the package:id/name form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
