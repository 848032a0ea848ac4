/*
 * View binding for activity_user_delete_account that stores only the RelativeLayout root. bind
 * checks that eight child views exist, in a fixed order, and throws on the first one missing. The
 * found views themselves are not kept, and the toolbar child is also passed to
 * CommonNavToolBinding.bind, whose result is dropped.
 */
package com.cylalia.buzzee.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.base.widget.CustomGreyBtn;
import com.cylalia.base.widget.CustomPrimaryBtn;
import com.cylalia.buzzee.base.R;

public final class ActivityUserDeleteAccountBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ActivityUserDeleteAccountBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the root to parent only when asked.
    View root = inflater.inflate(R.layout.activity_user_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, which the code after the block turns into a resource name for the error message.
    missingId: {
      id = R.id.btn_chat_history;
      CustomPrimaryBtn btnChatHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnChatHistory == null) {
        break missingId;
      }

      id = R.id.btn_chat_history_left;
      CustomGreyBtn btnChatHistoryLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnChatHistoryLeft == null) {
        break missingId;
      }

      id = R.id.btn_unlike;
      CustomPrimaryBtn btnUnlike = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlike == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.ll_double_btn;
      LinearLayout llDoubleBtn = ViewBindings.findChildViewById(rootView, id);
      if (llDoubleBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates out of this method, even though the
      // nested binding is not stored.
      CommonNavToolBinding binding_toolbar = CommonNavToolBinding.bind(toolbar);

      id = R.id.tv_account_tip;
      TextView tvAccountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTip == null) {
        break missingId;
      }

      id = R.id.tv_delete_account_name;
      TextView tvDeleteAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccountName == null) {
        break missingId;
      }

      return new ActivityUserDeleteAccountBinding((RelativeLayout) rootView);
    }
    // Example: if iv_warning is absent, the lookups stop with id = R.id.iv_warning and the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
