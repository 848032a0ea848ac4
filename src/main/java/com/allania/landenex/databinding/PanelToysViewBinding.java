/*
 * Gives typed access to the views of the panel_toys_view layout, so callers need no findViewById
 * calls or casts. Both inflate overloads inflate the layout and pass the result to bind. bind
 * looks up each required child in a fixed order and either builds the binding or throws, naming
 * the first ID it could not find. An instance only stores the references handed to its
 * constructor, and every field is final and set once.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.allania.landenex.R;

public final class PanelToysViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout flToy2;

    @NonNull
    public final AppCompatImageView ivToy1;

    @NonNull
    public final AppCompatImageView ivToy2;

    @NonNull
    public final LinearLayoutCompat llMaxTwoToys;

    @NonNull
    public final SuperTextView tvMoreToy;

    public PanelToysViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flToy2, @NonNull AppCompatImageView ivToy1, @NonNull AppCompatImageView ivToy2, @NonNull LinearLayoutCompat llMaxTwoToys, @NonNull SuperTextView tvMoreToy) {
        this.rootView = rootView;
        this.flToy2 = flToy2;
        this.ivToy1 = ivToy1;
        this.ivToy2 = ivToy2;
        this.llMaxTwoToys = llMaxTwoToys;
        this.tvMoreToy = tvMoreToy;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PanelToysViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent, so the root's layout_ attributes have no container to build layout
        // params from, and the caller must attach the view itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PanelToysViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false, so inflate returns the layout's own root rather than the
        // parent, while a non-null parent still supplies layout params. The addView below then
        // attaches it, which needs viewGroup to be non-null whenever z is true.
        View inflate = layoutInflater.inflate(R.layout.panel_toys_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static PanelToysViewBinding bind(@NonNull View view) {
        // i always holds the ID currently being searched for, so when a lookup returns null the
        // exception names that ID. For example, with fl_toy2 found but iv_toy1 absent, the chain
        // falls through with i equal to R.id.iv_toy1.
        int i = R.id.fl_toy2;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_toy2);
        if (frameLayout != null) {
            i = R.id.iv_toy1;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_toy1);
            if (appCompatImageView != null) {
                i = R.id.iv_toy2;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_toy2);
                if (appCompatImageView2 != null) {
                    i = R.id.ll_max_two_toys;
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.ll_max_two_toys);
                    if (linearLayoutCompat != null) {
                        i = R.id.tv_more_toy;
                        SuperTextView superTextView = (SuperTextView) ViewBindings.findChildViewById(view, R.id.tv_more_toy);
                        if (superTextView != null) {
                            // Casting the root to FrameLayout throws ClassCastException if the
                            // layout's root is another type, even after all five children were
                            // found.
                            return new PanelToysViewBinding((FrameLayout) view, frameLayout, appCompatImageView, appCompatImageView2, linearLayoutCompat, superTextView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
