/*
 * Inflates or wraps the item_rule_land_panel layout and exposes its LinearLayout root, a pattern
 * image and two text views. bind looks up the image, the token text and the vibe time text in that
 * order and returns a holder only when all three exist; the first missing one is named in the
 * thrown exception.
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

public final class ItemRuleLandPanelBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView ivPattern;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final AppCompatTextView tvToken;
    @NonNull
    public final AppCompatTextView tvVibeTime;

    /**
     * The two text view parameters share a type, so their order matters: the first becomes tvToken
     * and the second tvVibeTime, matching the order bind passes them.
     */
    public ItemRuleLandPanelBinding(@NonNull LinearLayout linearLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootView = linearLayout;
        this.ivPattern = appCompatImageView;
        this.tvToken = appCompatTextView;
        this.tvVibeTime = appCompatTextView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemRuleLandPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRuleLandPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets it supply the root's layout params while the
        // returned view stays the inflated root, which the LinearLayout cast in bind relies on.
        View root = inflater.inflate(R.layout.item_rule_land_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRuleLandPanelBinding bind(@NonNull View rootView2) {
        int id = R.id.iv_pattern;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, id);
        if (appCompatImageView != null) {
            id = R.id.tv_token;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, id);
            if (appCompatTextView != null) {
                // Reached only after the image and token lookups succeed; if this one fails, id
                // names tv_vibe_time.
                id = R.id.tv_vibe_time;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, id);
                if (appCompatTextView2 != null) {
                    return new ItemRuleLandPanelBinding((LinearLayout) rootView2, appCompatImageView, appCompatTextView, appCompatTextView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
