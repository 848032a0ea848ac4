/*
 * Binds the activity_rules_config layout and keeps only its ConstraintLayout root. bind requires
 * fl_fragment_container to exist beneath the root but stores no reference to it, and throws naming
 * that id when it is absent. The inflate methods inflate the layout and hand its root to bind.
 */
package com.allania.landenex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.login.R;

public final class ActivityRulesConfigBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityRulesConfigBinding(@NonNull ConstraintLayout rootView) {
        this.rootLayout = rootView;
    }

    @NonNull
    public static ActivityRulesConfigBinding bind(@NonNull View rootView) {
        int id = R.id.fl_fragment_container;
        // The FrameLayout is only checked. This binding exposes nothing but the root, so code that
        // needs the container must look it up by id.
        if (((FrameLayout) ViewBindings.findChildViewById(rootView, id)) != null) {
            return new ActivityRulesConfigBinding((ConstraintLayout) rootView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityRulesConfigBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityRulesConfigBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // With false, inflate returns the layout root itself, which bind needs. Attaching happens
        // below and needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.activity_rules_config, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
