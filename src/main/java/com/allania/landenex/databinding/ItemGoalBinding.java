/*
 * Inflates or wraps the item_goal layout and exposes its LinearLayout root, two edit texts and an
 * image view. Each inflate path ends in bind, which checks four child ids in a fixed order and
 * builds the holder only when all are found. The fourth id, a FrameLayout, must exist but is not
 * kept in any field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.R;

public final class ItemGoalBinding implements ViewBinding {
    @NonNull
    public final AppCompatEditText etGoalText;
    @NonNull
    public final AppCompatEditText etGoalTokens;
    @NonNull
    public final AppCompatImageView ivDeleteGoal;
    @NonNull
    public final LinearLayout rootView;

    /**
     * Arguments are stored in the order root, text field, tokens field, delete image; bind passes
     * the two edit texts in that same order, so swapping them would swap etGoalText and
     * etGoalTokens.
     */
    public ItemGoalBinding(@NonNull LinearLayout linearLayout, @NonNull AppCompatEditText appCompatEditText, @NonNull AppCompatEditText appCompatEditText2, @NonNull AppCompatImageView appCompatImageView) {
        this.rootView = linearLayout;
        this.etGoalText = appCompatEditText;
        this.etGoalTokens = appCompatEditText2;
        this.ivDeleteGoal = appCompatImageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemGoalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_goal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoalBinding bind(@NonNull View rootView2) {
        // id is reassigned before each lookup so that, on failure, it still holds the id that was
        // not found; for example, a layout lacking et_goal_tokens fails with that name in the
        // message.
        int id = R.id.et_goal_text;
        AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView2, id);
        if (appCompatEditText != null) {
            id = R.id.et_goal_tokens;
            AppCompatEditText appCompatEditText2 = (AppCompatEditText) ViewBindings.findChildViewById(rootView2, id);
            if (appCompatEditText2 != null) {
                id = R.id.iv_delete_goal;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, id);
                if (appCompatImageView != null) {
                    id = R.id.tv_unit;
                    // Only null-checked, so the binding demands this view without holding a
                    // reference to it.
                    if (((FrameLayout) ViewBindings.findChildViewById(rootView2, id)) != null) {
                        return new ItemGoalBinding((LinearLayout) rootView2, appCompatEditText, appCompatEditText2, appCompatImageView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
