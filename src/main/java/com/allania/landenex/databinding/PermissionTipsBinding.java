/*
 * Binds the permission_tips layout but keeps only its root. bind checks that nine named
 * descendants exist and throws on the first one missing, yet stores none of them, so callers reach
 * the children only through getRoot. Both inflate overloads end in bind, so that check runs on
 * every inflation.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.allania.landenex.R;

public final class PermissionTipsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Takes only the root, because bind drops every child reference after its presence check.
     */
    public PermissionTipsBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PermissionTipsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PermissionTipsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates detached and attaches by hand only when z is true, so the returned binding
        // always wraps the inflated root, not viewGroup. If z is true and viewGroup is null, the
        // call fails at addView.
        View inflate = layoutInflater.inflate(R.layout.permission_tips, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static PermissionTipsBinding bind(@NonNull View view) {
        // Each cast result is only compared with null. A descendant of the wrong type throws
        // ClassCastException here instead of reaching the missing-view exception below.
        int i = R.id.iv_camera;
        if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_camera)) != null) {
            i = R.id.iv_microphone;
            if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_microphone)) != null) {
                i = R.id.tv_camera;
                if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_camera)) != null) {
                    i = R.id.tv_microphone;
                    if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_microphone)) != null) {
                        i = R.id.tv_permission_bg;
                        if (((SuperTextView) ViewBindings.findChildViewById(view, R.id.tv_permission_bg)) != null) {
                            i = R.id.tv_platform_tip;
                            if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_platform_tip)) != null) {
                                i = R.id.tv_tips_permission;
                                if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_tips_permission)) != null) {
                                    i = R.id.view_camera;
                                    if (((FrameLayout) ViewBindings.findChildViewById(view, R.id.view_camera)) != null) {
                                        i = R.id.view_microphone;
                                        if (((FrameLayout) ViewBindings.findChildViewById(view, R.id.view_microphone)) != null) {
                                            // The root must be a ConstraintLayout; otherwise this
                                            // cast throws even though all nine checks passed.
                                            return new PermissionTipsBinding((ConstraintLayout) view);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i names the first lookup that failed. For example, if tv_camera exists but tv_microphone
        // does not, the message gives the resource name of R.id.tv_microphone.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
