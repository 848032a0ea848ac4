/*
 * Inflates the dialog layout with a title, subtitle and RecyclerView list and wraps its root after
 * checking those three children. inflate hands every root to bind, which tests rv_list,
 * tv_subtitle and tv_title in order and throws on the first one absent. Only the root is stored.
 */
package com.cylalia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.base.R;

public final class DialogTitleSubtitleLableListBtnBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the root without looking up any child.
   */
  public DialogTitleSubtitleLableListBtnBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTitleSubtitleLableListBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root without parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTitleSubtitleLableListBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used to build layout params, but attach is false so the root is added only
    // below.
    View root = inflater.inflate(R.layout.dialog_title_subtitle_lable_list_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTitleSubtitleLableListBtnBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // rv_list is checked first, so a layout lacking every child reports rv_list.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException for any other type.
      return new DialogTitleSubtitleLableListBtnBinding((LinearLayout) rootView);
    }
    // id still holds the failed lookup here, because this point is reached only by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
