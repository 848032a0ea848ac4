/*
 * Inflates or wraps the item_msg layout, exposing only its LinearLayout root. bind still requires
 * four children to exist, a GifView, a GifTextureView, an ImageView and a TextView, checked in
 * that order, but keeps no reference to any of them, so reaching them goes through getRoot.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.R;
import com.allania.landenex.ui.widget.GifView;

import pl.droidsonroids.gif.GifTextureView;

public final class ItemMsgBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The sole field is the root; the child views checked in bind are not passed in.
     */
    public ItemMsgBinding(@NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMsgBinding bind(@NonNull View rootView2) {
        int id = R.id.gif_msg2;
        // Each cast runs on the found view, so a child with this id but a different view class
        // raises a ClassCastException rather than the missing-view error.
        if (((GifView) ViewBindings.findChildViewById(rootView2, id)) != null) {
            id = R.id.gifTextureView2;
            if (((GifTextureView) ViewBindings.findChildViewById(rootView2, id)) != null) {
                id = R.id.img_msg2;
                if (((ImageView) ViewBindings.findChildViewById(rootView2, id)) != null) {
                    id = R.id.left_msg2;
                    if (((TextView) ViewBindings.findChildViewById(rootView2, id)) != null) {
                        return new ItemMsgBinding((LinearLayout) rootView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
