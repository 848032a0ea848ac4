/*
 * Binds the chatroom layout, a ConstraintLayout holding a message field, an input panel, a send
 * icon and a message list. bind finds these four children in a fixed order and stores all of them,
 * or throws a NullPointerException naming the first one it cannot find. The inflate overloads
 * inflate the layout without attaching and pass the root to bind.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.R;

public final class FragmentChatroomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
 
  @NonNull
  public static FragmentChatroomBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block is the only way to reach the throw; a pass where every view is
    // found returns from inside it.
    missingId: {
      // Search order is et_msg, input_panel_view, iv_send, rv_chatroom; with both iv_send and
      // rv_chatroom absent, only iv_send is reported because the first break stops the lookups.
      id = R.id.et_msg;

      // The cast throws ClassCastException when a view with this id exists but is not an
      // AppCompatEditText, which is apart from the missing-view path.
      AppCompatEditText etMsg = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.input_panel_view;
      LinearLayoutCompat inputPanelView = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
        if (inputPanelView == null) {
            break missingId;
        }
        id = R.id.iv_send;

      AppCompatImageView ivSend = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

        id = R.id.rv_chatroom;
        RecyclerView rvChatroom = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (rvChatroom == null) {
            break missingId;
        }

      return new FragmentChatroomBinding((ConstraintLayout) rootView, etMsg, inputPanelView, ivSend, rvChatroom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  
  @NonNull
  public static FragmentChatroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static FragmentChatroomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // bind always receives the inflated layout root; when attachToParent is true the root is added
    // afterwards with addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_chatroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

    public FragmentChatroomBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull AppCompatEditText etMsg,
                                    @NonNull LinearLayoutCompat inputPanelView,
                                    @NonNull AppCompatImageView ivSend,
                                    @NonNull RecyclerView rvChatroom) {
    this.rootView = rootView;
    this.etMsg = etMsg;
    this.inputPanelView = inputPanelView;
    this.ivSend = ivSend;
    this.rvChatroom = rvChatroom;
  }

  @NonNull
  public final AppCompatEditText etMsg;

  @NonNull
  public final LinearLayoutCompat inputPanelView;
  @NonNull
  public final AppCompatImageView ivSend;
  @NonNull
  public final RecyclerView rvChatroom;
}
