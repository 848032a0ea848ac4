/*
 * Inflates a settings row whose root is a ConstraintLayout, and binds its single name text view.
 * Both inflate overloads call bind. bind throws NullPointerException naming tv_item_name if that
 * view is absent, and otherwise stores the root and the view.
 */
package com.landenex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landenex.home.R;

public final class ItemSettingMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvItemName;

  /**
   * Keeps both views as passed. Only bind checks that tv_item_name exists.
   */
  public ItemSettingMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvItemName) {
    this.rootView = rootView;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the row's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; attaching follows only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_setting_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingMoreBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // With just one required child, the only possible failure is tv_item_name.
    missingId: {
      id = R.id.tv_item_name;
      AppCompatTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // Unlike the list items above, this root is cast to ConstraintLayout, and a different root
      // type throws ClassCastException.
      return new ItemSettingMoreBinding((ConstraintLayout) rootView, tvItemName);
    }
    // id can only be tv_item_name here, because that is the single lookup that can break out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
