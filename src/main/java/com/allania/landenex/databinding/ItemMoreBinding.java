/*
 * Inflates or wraps the item_more layout and exposes its LinearLayout root with an icon image view
 * and a name text view. Callers either inflate, optionally adding the root to a parent, or pass an
 * existing view to bind; both routes run the same lookups and throw if either child id is missing.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.R;

public final class ItemMoreBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView ivIcon;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final AppCompatTextView tvItemName;

    public ItemMoreBinding(@NonNull LinearLayout linearLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = linearLayout;
        this.ivIcon = appCompatImageView;
        this.tvItemName = appCompatTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the freshly inflated root whether or not it was just added to the parent.
        return bind(root);
    }

    @NonNull
    public static ItemMoreBinding bind(@NonNull View rootView2) {
        int id = R.id.iv_icon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, id);
        if (appCompatImageView != null) {
            id = R.id.tv_item_name;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, id);
            if (appCompatTextView != null) {
                return new ItemMoreBinding((LinearLayout) rootView2, appCompatImageView, appCompatTextView);
            }
        }
        // The exception is a NullPointerException naming the resource, for example tv_item_name
        // when the icon was found but the text view was not.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
