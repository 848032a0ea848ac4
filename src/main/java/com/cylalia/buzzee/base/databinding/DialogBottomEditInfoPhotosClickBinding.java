/*
 * Inflates the dialog_bottom_edit_info_photos_click layout and wraps its LinearLayoutCompat root.
 * Both inflate overloads defer to bind, which looks up tv_cancel, tv_delete, tv_full_image and
 * tv_set_avatar below the root in that order; all four must exist, though the binding keeps only
 * the root.
 */
package com.cylalia.buzzee.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.buzzee.base.R;

public final class DialogBottomEditInfoPhotosClickBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public DialogBottomEditInfoPhotosClickBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomEditInfoPhotosClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomEditInfoPhotosClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root view layout params for that
    // parent while bind still receives the layout root.
    View root = inflater.inflate(R.layout.dialog_bottom_edit_info_photos_click, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomEditInfoPhotosClickBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup exits this block with id left at the absent view's id, so a layout missing
    // tv_delete reports that id's resource name in the exception.
    missingId: {
      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_full_image;
      AppCompatTextView tvFullImage = ViewBindings.findChildViewById(rootView, id);
      if (tvFullImage == null) {
        break missingId;
      }

      id = R.id.tv_set_avatar;
      AppCompatTextView tvSetAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAvatar == null) {
        break missingId;
      }

      // Casting last means a wrong root type is seen only after all four text views are found.
      return new DialogBottomEditInfoPhotosClickBinding((LinearLayoutCompat) rootView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
