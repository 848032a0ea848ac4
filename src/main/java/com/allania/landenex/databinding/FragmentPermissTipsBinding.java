/*
 * Gives typed access to the fragment_permiss_tips layout, a ConstraintLayout root with separate
 * camera and microphone entries. inflate builds the tree and calls bind. bind checks seven IDs in
 * alphabetical order. It either returns a binding that holds the root and four of those views, or
 * throws a NullPointerException naming the first ID it could not find.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.allania.landenex.R;

/**
 * Holds final references to the root and four child views. Once bind has built it, none of these
 * can be reassigned.
 */
public final class FragmentPermissTipsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView tvCamera;

    @NonNull
    public final AppCompatTextView tvMicrophone;

    @NonNull
    public final FrameLayout viewCamera;

    @NonNull
    public final FrameLayout viewMicrophone;

    /**
     * Stores its arguments as given. A caller that builds one by hand skips bind's presence
     * checks, so nothing here guarantees the views are non-null.
     */
    public FragmentPermissTipsBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView tvCamera, @NonNull AppCompatTextView tvMicrophone,
            @NonNull FrameLayout viewCamera, @NonNull FrameLayout viewMicrophone) {
        this.rootLayout = rootLayout;
        this.tvCamera = tvCamera;
        this.tvMicrophone = tvMicrophone;
        this.viewCamera = viewCamera;
        this.viewMicrophone = viewMicrophone;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentPermissTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's XML layout attributes are not turned into
        // params until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPermissTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the layout params here. Attaching is always deferred to the explicit
        // addView below, so the layout root is what gets bound.
        View root = inflater.inflate(R.layout.fragment_permiss_tips, parent, false);
        // With attachToParent true, parent must be non-null. The root then becomes parent's last
        // child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPermissTipsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so breaking out leaves the missing ID in place for the error
        // message after the block.
        missingId: {
            // Every lookup in this block is mandatory, including IDs that have no matching field.
            // Removing any of the seven views from the layout makes bind throw.
            id = R.id.tv_camera;
            AppCompatTextView tvCamera = ViewBindings.findChildViewById(rootView, id);
            if (tvCamera == null) {
                break missingId;
            }
            id = R.id.tv_microphone;
            AppCompatTextView tvMicrophone = ViewBindings.findChildViewById(rootView, id);
            if (tvMicrophone == null) {
                break missingId;
            }
            id = R.id.tv_permission_bg;
            SuperTextView tvPermissionBg = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionBg == null) {
                break missingId;
            }
            id = R.id.tv_platform_tip;
            AppCompatTextView tvPlatformTip = ViewBindings.findChildViewById(rootView, id);
            if (tvPlatformTip == null) {
                break missingId;
            }
            id = R.id.tv_tips_permission;
            AppCompatTextView tvTipsPermission = ViewBindings.findChildViewById(rootView, id);
            if (tvTipsPermission == null) {
                break missingId;
            }
            id = R.id.view_camera;
            FrameLayout viewCamera = ViewBindings.findChildViewById(rootView, id);
            if (viewCamera == null) {
                break missingId;
            }
            id = R.id.view_microphone;
            FrameLayout viewMicrophone = ViewBindings.findChildViewById(rootView, id);
            if (viewMicrophone == null) {
                break missingId;
            }
            // The root is cast only after every child has been found. A missing child is therefore
            // reported by name rather than by a ClassCastException.
            return new FragmentPermissTipsBinding((ConstraintLayout) rootView, tvCamera, tvMicrophone,
                    viewCamera, viewMicrophone);
        }
        // Converts the stored ID to its resource name. A missing view_microphone, for instance,
        // shows up by that entry name in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
