/*
 * Inflates or wraps the item_search_platform layout and exposes its ConstraintLayout root, a logo
 * image, a SuperTextView and a text view. bind first requires an arrow image that it does not
 * keep, then finds the logo, the SuperTextView and the key text view, building the holder only if
 * all four ids resolve.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.allania.landenex.R;

public final class ItemSearchPlatformBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView ivPlatformLogo;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final SuperTextView tvAdded;
    @NonNull
    public final AppCompatTextView tvSearchKey;

    /**
     * Fields are assigned straight from the arguments in the order root, logo image,
     * SuperTextView, text view, which bind follows.
     */
    public ItemSearchPlatformBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull SuperTextView superTextView, @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.ivPlatformLogo = appCompatImageView;
        this.tvAdded = superTextView;
        this.tvSearchKey = appCompatTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSearchPlatformBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchPlatformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_search_platform, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchPlatformBinding bind(@NonNull View rootView2) {
        // The arrow image is checked before any kept view, so a layout without it fails here even
        // if the three exposed views exist.
        int id = R.id.iv_go_arrow;
        if (((AppCompatImageView) ViewBindings.findChildViewById(rootView2, id)) != null) {
            id = R.id.iv_platform_logo;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, id);
            if (appCompatImageView != null) {
                id = R.id.tv_added;
                // Cast to SuperTextView, so a plain TextView at this id would fail the cast.
                SuperTextView superTextView = (SuperTextView) ViewBindings.findChildViewById(rootView2, id);
                if (superTextView != null) {
                    id = R.id.tv_search_key;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, id);
                    if (appCompatTextView != null) {
                        return new ItemSearchPlatformBinding((ConstraintLayout) rootView2, appCompatImageView, superTextView, appCompatTextView);
                    }
                }
            }
        }
        // Names whichever of iv_go_arrow, iv_platform_logo, tv_added or tv_search_key was first
        // found missing, in that order.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
