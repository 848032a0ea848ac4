/*
 * Binds the popup_window_more layout, exposing its ConstraintLayout root and the RecyclerView
 * rv_more. bind also requires tv_nav_bg to exist but neither casts nor keeps it, and a missing
 * child ends in a NullPointerException naming its ID.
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

public final class PopupWindowMoreBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvMore;

    public PopupWindowMoreBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.rvMore = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PopupWindowMoreBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PopupWindowMoreBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Returns the inflated root, not viewGroup; viewGroup must be non-null when z is true.
        View inflate = layoutInflater.inflate(R.layout.popup_window_more, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static PopupWindowMoreBinding bind(@NonNull View view) {
        // rv_more is checked first, so if both children are missing the message names rv_more.
        int i = R.id.rv_more;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_more);
        if (recyclerView != null) {
            i = R.id.tv_nav_bg;
            // Without a cast, tv_nav_bg may be any View subclass; only its presence matters.
            if (ViewBindings.findChildViewById(view, R.id.tv_nav_bg) != null) {
                // The root cast fails with ClassCastException if the layout's root is not a
                // ConstraintLayout.
                return new PopupWindowMoreBinding((ConstraintLayout) view, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
