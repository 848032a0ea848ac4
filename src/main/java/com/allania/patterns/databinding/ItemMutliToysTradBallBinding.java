/*
 * Binds the item_mutli_toys_trad_ball layout, whose root must be a RelativeLayout containing a
 * MediaMultiTradPercentSeekBar with id item_multi_trad_seekbar. inflate builds the tree and passes
 * it to bind. bind checks that the seek bar exists, but the binding keeps only the root.
 */
package com.allania.patterns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.patterns.R;
import com.allania.patterns.widget.MediaMultiTradPercentSeekBar;

public final class ItemMutliToysTradBallBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemMutliToysTradBallBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMutliToysTradBallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMutliToysTradBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true makes this method add the root to parent itself, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_mutli_toys_trad_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMutliToysTradBallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this block leaves id at the seek bar's id, which the exception below turns
    // into its resource name.
    missingId: {
      id = R.id.item_multi_trad_seekbar;
      MediaMultiTradPercentSeekBar itemMultiTradSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (itemMultiTradSeekbar == null) {
        break missingId;
      }

      return new ItemMutliToysTradBallBinding((RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
