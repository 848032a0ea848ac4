/*
 * Gives typed access to the rename field and the shared header of the activity_toy_rename layout.
 * bind checks each required child by id and wraps the header view in its own HeaderLayoutBinding.
 * It throws naming the first absent id. Callers use etRename for the text and header for the
 * header's inner views.
 */
package com.cylalia.buzzee.toy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.buzzee.base.databinding.HeaderLayoutBinding;
import com.cylalia.buzzee.toy.R;

public final class ActivityToyRenameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etRename;

  /**
   * A nested binding built from the header view, not a View itself; its own fields give the
   * header's inner views.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  public ActivityToyRenameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etRename, @NonNull HeaderLayoutBinding header) {
    this.rootView = rootView;
    this.etRename = etRename;
    this.header = header;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToyRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToyRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards only when attachToParent is true, so a null parent
    // works only with false.
    View root = inflater.inflate(R.layout.activity_toy_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToyRenameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_rename;
      AppCompatEditText etRename = ViewBindings.findChildViewById(rootView, id);
      if (etRename == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because its contents come from another layout;
      // HeaderLayoutBinding.bind then resolves that view's children.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.tv_toy_name;
      AppCompatTextView tvToyName = ViewBindings.findChildViewById(rootView, id);
      if (tvToyName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ActivityToyRenameBinding((ConstraintLayout) rootView, etRename, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
