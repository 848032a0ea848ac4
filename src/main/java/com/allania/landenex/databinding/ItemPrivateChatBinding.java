/*
 * Inflates or wraps the item_private_chat layout and exposes its ConstraintLayout root and a
 * single PrivateChatCellView found by id. Both inflate overloads end in bind, which returns a
 * holder only when that child is present.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.R;
import com.allania.landenex.ui.widget.PrivateChatCellView;

public final class ItemPrivateChatBinding implements ViewBinding {
    /**
     * The one child view the holder exposes; bind will not construct a holder without it.
     */
    @NonNull
    public final PrivateChatCellView privateChatView;
    @NonNull
    public final ConstraintLayout rootView;

    public ItemPrivateChatBinding(@NonNull ConstraintLayout rootView2, @NonNull PrivateChatCellView privateChatCellView) {
        this.rootView = rootView2;
        this.privateChatView = privateChatCellView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemPrivateChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPrivateChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated fresh on each call, so each holder wraps its own view tree.
        View root = inflater.inflate(R.layout.item_private_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPrivateChatBinding bind(@NonNull View rootView2) {
        int id = R.id.private_chat_view;
        PrivateChatCellView privateChatCellView = (PrivateChatCellView) ViewBindings.findChildViewById(rootView2, id);
        if (privateChatCellView != null) {
            return new ItemPrivateChatBinding((ConstraintLayout) rootView2, privateChatCellView);
        }
        // Thrown when private_chat_view is absent; its resource name is appended to the fixed
        // message text.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
