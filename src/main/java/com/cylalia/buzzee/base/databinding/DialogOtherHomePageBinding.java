/*
 * Binds the dialog for another user's home page, requiring seven views: a back button, a stick-top
 * row with its switch and label, an operations list, and name and age text. Only the linear-layout
 * root is stored, so children are reached through it after bind succeeds. Both inflate overloads
 * end in bind, which fails on the first absent ID in its checking order.
 */
package com.cylalia.buzzee.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.common.widget.loaderviewlibrary.LoaderTextView;

/**
 * 说明:
 * 他人主页弹窗
 */
@SuppressWarnings("ALL")
public final class DialogOtherHomePageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public DialogOtherHomePageBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static DialogOtherHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtherHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root the parent's layout params; the add below is
    // the attachment and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_other_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtherHomePageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order ib_back, rl_stick_top, rv_operation, swb_stick, tv_age, tv_name,
    // tv_stick_top; with only tv_name missing, id is R.id.tv_name when the block is left and the
    // message shows that resource name.
    missingId: {
      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.rl_stick_top;
      RelativeLayout rlStickTop = ViewBindings.findChildViewById(rootView, id);
      if (rlStickTop == null) {
        break missingId;
      }

      id = R.id.rv_operation;
      RecyclerView rvOperation = ViewBindings.findChildViewById(rootView, id);
      if (rvOperation == null) {
        break missingId;
      }

      id = R.id.swb_stick;
      SwitchButton swbStick = ViewBindings.findChildViewById(rootView, id);
      if (swbStick == null) {
        break missingId;
      }

      id = R.id.tv_age;
      // A view with this ID that is not a LoaderTextView fails the assignment cast.
      LoaderTextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_stick_top;
      TextView tvStickTop = ViewBindings.findChildViewById(rootView, id);
      if (tvStickTop == null) {
        break missingId;
      }

      return new DialogOtherHomePageBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
