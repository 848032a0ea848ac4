/*
 * Inflates or wraps the item_platform_stream layout and exposes its ConstraintLayout root, a
 * platform image, a username text view and a plain View under view_selected. bind checks four ids
 * in order: the image, a RelativeLayout that is required but not kept, the text view and the
 * view_selected view. Any missing id aborts with an exception naming it.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.R;

public final class ItemPlatformStreamBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView ivPlatform;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView tvUsername;
    /**
     * Typed as plain View, so any view class at that id passes bind with no cast.
     */
    @NonNull
    public final View viewSelected;

    public ItemPlatformStreamBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView, @NonNull View view) {
        this.rootView = constraintLayout;
        this.ivPlatform = appCompatImageView;
        this.tvUsername = appCompatTextView;
        this.viewSelected = view;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemPlatformStreamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlatformStreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_platform_stream, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlatformStreamBinding bind(@NonNull View rootView2) {
        int id = R.id.iv_platform;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, id);
        if (appCompatImageView != null) {
            // Checked for presence only; no field keeps this RelativeLayout.
            id = R.id.rl_stream_platform;
            if (((RelativeLayout) ViewBindings.findChildViewById(rootView2, id)) != null) {
                id = R.id.tv_username;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, id);
                if (appCompatTextView != null) {
                    id = R.id.view_selected;
                    // Kept uncast because the field is a plain View; it is the only one of the
                    // four lookups without a cast.
                    View findChildViewById = ViewBindings.findChildViewById(rootView2, id);
                    if (findChildViewById != null) {
                        return new ItemPlatformStreamBinding((ConstraintLayout) rootView2, appCompatImageView, appCompatTextView, findChildViewById);
                    }
                }
            }
        }
        // Example: if iv_platform and rl_stream_platform exist but tv_username does not, id holds
        // tv_username here and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
