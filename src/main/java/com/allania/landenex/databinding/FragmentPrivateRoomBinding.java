/*
 * Binds the fragment_private_room layout, whose ConstraintLayout root holds one required
 * RecyclerView. Both inflate overloads build the tree and pass it to bind. With only one lookup,
 * bind needs no labelled block: it throws at once if rv_private_chat is absent, and otherwise
 * wraps the root and the list.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.R;

public final class FragmentPrivateRoomBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView rvPrivateChat;

    public FragmentPrivateRoomBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull RecyclerView rvPrivateChat) {
        this.rootLayout = rootLayout;
        this.rvPrivateChat = rvPrivateChat;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentPrivateRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout attributes stay unresolved until the
        // caller adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPrivateRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false during inflation, so the layout root, not parent, is what gets bound.
        // Any attaching is done below.
        View root = inflater.inflate(R.layout.fragment_private_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPrivateRoomBinding bind(@NonNull View rootView) {
        // With a single child the check is inline. A null result becomes a NullPointerException
        // carrying the resource name, such as rv_private_chat.
        int id = R.id.rv_private_chat;
        RecyclerView rvPrivateChat = ViewBindings.findChildViewById(rootView, id);
        if (rvPrivateChat == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast runs after the list is confirmed. A layout that lacks the list reports the
        // missing ID rather than a ClassCastException.
        return new FragmentPrivateRoomBinding((ConstraintLayout) rootView, rvPrivateChat);
    }
}
