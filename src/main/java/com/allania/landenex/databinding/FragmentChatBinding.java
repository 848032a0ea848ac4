/*
 * Wraps the chat screen layout, rooted at a ConstraintLayout, so callers reach its message field,
 * send icon, chat list and toolbar as fields. bind looks up five required children in a fixed
 * order and either returns a binding holding four of them or throws naming the first one absent.
 * The inflate overloads inflate the layout and hand its root to bind.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.allania.landenex.R;

public final class FragmentChatBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentChatBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so after a break it still holds the id that
        // failed, and getResourceName turns it into a name of the form package:id/entry for the
        // message.
        missingId:
        {
            id = R.id.et_msg;
            AppCompatEditText etMsg = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (etMsg == null) {
                break missingId;
            }
            id = R.id.input_panel_view;
            // The input panel must be present for binding to succeed, though it is not passed to
            // the constructor.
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
            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Reached only when all five lookups returned views; a root that is not a
            // ConstraintLayout makes this cast throw.
            return new FragmentChatBinding((ConstraintLayout) rootView, etMsg, ivSend, rvChatroom, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment, so the returned root has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root itself rather than the parent;
        // attaching is then done by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public FragmentChatBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText etMsg, @NonNull AppCompatImageView ivSend, @NonNull RecyclerView rvChatroom, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.etMsg = etMsg;
        this.ivSend = ivSend;
        this.rvChatroom = rvChatroom;
        this.toolbar = toolbar;
    }

    @NonNull
    public final AppCompatEditText etMsg;
    @NonNull
    public final AppCompatImageView ivSend;
    @NonNull
    public final RecyclerView rvChatroom;
    @NonNull
    public final MaterialToolbar toolbar;
}
