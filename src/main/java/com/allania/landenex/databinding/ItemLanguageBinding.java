/*
 * Inflates or wraps the item_language layout and exposes its ConstraintLayout root and a
 * SuperTextView. bind first confirms a Space child exists, then finds the text view; it returns a
 * holder only when both are present, and otherwise throws naming the missing id.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.allania.landenex.R;

public final class ItemLanguageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final SuperTextView tvLanguage;

    public ItemLanguageBinding(@NonNull ConstraintLayout rootView2, @NonNull SuperTextView superTextView) {
        this.rootView = rootView2;
        this.tvLanguage = superTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the layout params here; adding the root to it is a
        // separate step below.
        View root = inflater.inflate(R.layout.item_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLanguageBinding bind(@NonNull View rootView2) {
        // The Space is looked up first, so a layout missing both views reports the space id, not
        // tv_language.
        int id = R.id.space;
        if (((Space) ViewBindings.findChildViewById(rootView2, id)) != null) {
            id = R.id.tv_language;
            SuperTextView superTextView = (SuperTextView) ViewBindings.findChildViewById(rootView2, id);
            if (superTextView != null) {
                // The cast assumes the layout's top view is a ConstraintLayout; any other root
                // type fails the cast.
                return new ItemLanguageBinding((ConstraintLayout) rootView2, superTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
