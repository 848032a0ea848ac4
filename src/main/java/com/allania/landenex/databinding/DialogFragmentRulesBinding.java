/*
 * Holds direct references to five views of the rules dialog layout so callers reach them without
 * repeated id lookups. An instance comes from either inflate overload or from bind on a view that
 * is already inflated. Both inflate paths end in bind, which resolves each child by id and fails
 * at once if one is absent. getRoot returns the top ConstraintLayout that bind received.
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

public final class DialogFragmentRulesBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView ivCamSiteLogo;

    @NonNull
    public final AppCompatImageView ivNavClose;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final SuperTextView tvSetUp;

    @NonNull
    public final AppCompatTextView tvUsername;

    /**
     * Stores the views exactly as bind resolved them and checks nothing, so a direct caller must
     * pass children of the same inflated tree.
     */
    public DialogFragmentRulesBinding(@NonNull ConstraintLayout rootLayout2, @NonNull AppCompatImageView ivCamSiteLogo2, @NonNull AppCompatImageView ivNavClose2, @NonNull SuperTextView tvSetUp2, @NonNull AppCompatTextView tvUsername2) {
        this.rootLayout = rootLayout2;
        this.ivCamSiteLogo = ivCamSiteLogo2;
        this.ivNavClose = ivNavClose2;
        this.tvSetUp = tvSetUp2;
        this.tvUsername = tvUsername2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static DialogFragmentRulesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout params are not resolved against any
        // container until the caller adds the view somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view afterwards, so bind runs on the same root
        // either way; attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_fragment_rules, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentRulesBinding bind(@NonNull View rootView) {
        // id holds the view currently being looked up so the error names the missing one
        int id = R.id.iv_cam_site_logo;
        // Each lookup is nested inside the previous success, so the first missing id in the order
        // logo, close, set up, username is the one reported.
        AppCompatImageView ivCamSiteLogo2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivCamSiteLogo2 != null) {
            id = R.id.iv_nav_close;
            AppCompatImageView ivNavClose2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivNavClose2 != null) {
                id = R.id.tv_set_up;
                SuperTextView tvSetUp2 = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
                if (tvSetUp2 != null) {
                    id = R.id.tv_username;
                    AppCompatTextView tvUsername2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvUsername2 != null) {
                        // The root itself is cast to ConstraintLayout, so a tree whose root is
                        // another type throws ClassCastException rather than the missing-view
                        // error below.
                        return new DialogFragmentRulesBinding((ConstraintLayout) rootView, ivCamSiteLogo2, ivNavClose2, tvSetUp2, tvUsername2);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the last tried id into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
