/*
 * Gives direct references to the views of the dialog_search_platform layout using plain view
 * binding, without any rebind lifecycle. bind looks up each required child by id in a fixed order.
 * It either builds the holder from the views it found or throws, naming the first id it could not
 * find. Both inflate overloads create the layout and then go through bind, so inflated and
 * existing views pass the same checks. getRoot returns the view that bind cast to
 * ConstraintLayout.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.R;

public final class DialogSearchPlatformBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView cleanIcon;

    @NonNull
    public final FrameLayout navLayout;

    @NonNull
    public final RecyclerView searchRecycler;

    /**
     * The view that bind was called with, not a child looked up by id.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final LinearLayout supportPlatformLayout;

    @NonNull
    public final RecyclerView supportPlatformRecycler;

    public DialogSearchPlatformBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatEditText appCompatEditText, @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2) {
        this.rootView = constraintLayout;
        this.searchInput = appCompatEditText;
        this.navLayout = frameLayout;
        this.cleanIcon = appCompatImageView;
        this.supportPlatformLayout = linearLayout;
        this.searchRecycler = recyclerView;
        this.supportPlatformRecycler = recyclerView2;
    }

    @NonNull
    public static DialogSearchPlatformBinding bind(@NonNull View view) {
        // id always holds the id of the latest lookup, so a broken chain leaves the missing view's
        // id here. For example, if rv_search is absent, id is rv_search when the throw below runs.
        int id = R.id.et_search;
        AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
        if (appCompatEditText != null) {
            id = R.id.fl_nav;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
                id = R.id.iv_clean;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (appCompatImageView != null) {
                    id = R.id.iv_search;
                    // iv_search, iv_slide_bar and ll_search must be present for binding to
                    // succeed, even though no field keeps them.
                    if (((AppCompatImageView) ViewBindings.findChildViewById(view, id)) != null) {
                        id = R.id.iv_slide_bar;
                        if (((AppCompatImageView) ViewBindings.findChildViewById(view, id)) != null) {
                            id = R.id.ll_search;
                            if (((LinearLayout) ViewBindings.findChildViewById(view, id)) != null) {
                                id = R.id.ll_support_platform;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (linearLayout != null) {
                                    id = R.id.rv_search;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                    if (recyclerView != null) {
                                        id = R.id.rv_support_platform;
                                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                        if (recyclerView2 != null) {
                                            // Reached only when all nine lookups return a view.
                                            // The cast then requires the root itself to be a
                                            // ConstraintLayout.
                                            return new DialogSearchPlatformBinding((ConstraintLayout) view, appCompatEditText, frameLayout, appCompatImageView, linearLayout, recyclerView, recyclerView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup ends here. getResourceName turns the numeric id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogSearchPlatformBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogSearchPlatformBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false lets the inflater build layout params from the
        // parent while leaving the attaching to the step below.
        View inflate = layoutInflater.inflate(R.layout.dialog_search_platform, viewGroup, false);
        if (attachToParent) {
            // The parent is only changed when the caller asked to attach.
            viewGroup.addView(inflate);
        }
        // The new view goes through the same required-view checks as any other bind call.
        return bind(inflate);
    }
}
