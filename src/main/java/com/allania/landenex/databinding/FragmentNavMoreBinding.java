/*
 * Exposes views of the fragment_nav_more layout, whose root is a NestedScrollView, as fifteen
 * final fields. inflate creates the tree and hands it to bind, which holds all the ID checks. bind
 * searches for seventeen IDs in alphabetical order. The first one it cannot find ends the call
 * with a NullPointerException naming that ID. A binding only holds references to views. It does
 * not track later changes to the hierarchy, so a fresh tree needs a fresh bind.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.allania.landenex.R;
import com.allania.landenex.ui.widget.MaskPlatformView;

/**
 * Every field is final and filled by the constructor, and getRoot returns the scroll view that
 * bind was given. The binding and its view tree therefore stay paired for the binding's whole
 * life.
 */
public final class FragmentNavMoreBinding implements ViewBinding {
    /**
     * Taken straight from bind's argument by a cast, not by an ID lookup, so this root never needs
     * an ID of its own.
     */
    @NonNull
    public final NestedScrollView rootScrollView;

    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final FrameLayout flAddPlatform;

    @NonNull
    public final FrameLayout flNewDevice;

    @NonNull
    public final AppCompatImageView ivMore;

    @NonNull
    public final AppCompatImageView ivNewVersion;

    @NonNull
    public final LinearLayout llPlatform;

    @NonNull
    public final LinearLayout llVersion;

    @NonNull
    public final MaskPlatformView maskPlatformView;

    @NonNull
    public final RecyclerView rvDevice;

    @NonNull
    public final RecyclerView rvPlatform;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final AppCompatTextView tvNewDevice;

    @NonNull
    public final AppCompatTextView tvPlatformTitle;

    @NonNull
    public final AppCompatTextView tvVersion;

    /**
     * Public, so a binding can be put together from views already in hand. No argument is checked
     * here. The non-null guarantee holds only for instances made by bind, which calls this
     * constructor after every lookup has succeeded.
     */
    public FragmentNavMoreBinding(@NonNull NestedScrollView rootScrollView,
            @NonNull ConstraintLayout clContainer, @NonNull FrameLayout flAddPlatform,
            @NonNull FrameLayout flNewDevice, @NonNull AppCompatImageView ivMore,
            @NonNull AppCompatImageView ivNewVersion, @NonNull LinearLayout llPlatform,
            @NonNull LinearLayout llVersion, @NonNull MaskPlatformView maskPlatformView,
            @NonNull RecyclerView rvDevice, @NonNull RecyclerView rvPlatform,
            @NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView tvNewDevice,
            @NonNull AppCompatTextView tvPlatformTitle, @NonNull AppCompatTextView tvVersion) {
        this.rootScrollView = rootScrollView;
        this.clContainer = clContainer;
        this.flAddPlatform = flAddPlatform;
        this.flNewDevice = flNewDevice;
        this.ivMore = ivMore;
        this.ivNewVersion = ivNewVersion;
        this.llPlatform = llPlatform;
        this.llVersion = llVersion;
        this.maskPlatformView = maskPlatformView;
        this.rvDevice = rvDevice;
        this.rvPlatform = rvPlatform;
        this.toolbar = toolbar;
        this.tvNewDevice = tvNewDevice;
        this.tvPlatformTitle = tvPlatformTitle;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the outermost view of the layout. That is the view to place in a container,
        // because it holds every other field's view somewhere below it.
        return rootScrollView;
    }

    @NonNull
    public static FragmentNavMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached inflate. The result has no parent and no resolved layout params
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNavMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attach is false lets the inflater turn the root's XML layout
        // attributes into params that match parent's type. Attaching, if asked for, happens in the
        // next step.
        View root = inflater.inflate(R.layout.fragment_nav_more, parent, false);
        // A true attachToParent needs a non-null parent. The root goes in with the params resolved
        // during inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNavMoreBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block. Each step records its ID before it searches, so a break carries the
        // missing ID out to the exception, and only the success path returns from inside.
        missingId: {
            // Lookups run alphabetically by ID and stop at the first miss. If both iv_more and
            // toolbar were absent, only iv_more would be reported, because the search for toolbar
            // would never run.
            id = R.id.cl_container;
            ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
            if (clContainer == null) {
                break missingId;
            }
            id = R.id.fl_add_platform;
            FrameLayout flAddPlatform = ViewBindings.findChildViewById(rootView, id);
            if (flAddPlatform == null) {
                break missingId;
            }
            id = R.id.fl_new_device;
            FrameLayout flNewDevice = ViewBindings.findChildViewById(rootView, id);
            if (flNewDevice == null) {
                break missingId;
            }
            id = R.id.fragment_container;
            FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainerView == null) {
                break missingId;
            }
            id = R.id.iv_more;
            AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }
            id = R.id.iv_new_version;
            AppCompatImageView ivNewVersion = ViewBindings.findChildViewById(rootView, id);
            if (ivNewVersion == null) {
                break missingId;
            }
            id = R.id.ll_platform;
            LinearLayout llPlatform = ViewBindings.findChildViewById(rootView, id);
            if (llPlatform == null) {
                break missingId;
            }
            id = R.id.ll_version;
            LinearLayout llVersion = ViewBindings.findChildViewById(rootView, id);
            if (llVersion == null) {
                break missingId;
            }
            id = R.id.mask_platform_view;
            MaskPlatformView maskPlatformView = ViewBindings.findChildViewById(rootView, id);
            if (maskPlatformView == null) {
                break missingId;
            }
            id = R.id.rv_device;
            RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
            if (rvDevice == null) {
                break missingId;
            }
            id = R.id.rv_platform;
            RecyclerView rvPlatform = ViewBindings.findChildViewById(rootView, id);
            if (rvPlatform == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.tv_bluetooth;
            AppCompatTextView tvBluetooth = ViewBindings.findChildViewById(rootView, id);
            if (tvBluetooth == null) {
                break missingId;
            }
            id = R.id.tv_new_device;
            AppCompatTextView tvNewDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvNewDevice == null) {
                break missingId;
            }
            id = R.id.tv_platform_title;
            AppCompatTextView tvPlatformTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPlatformTitle == null) {
                break missingId;
            }
            id = R.id.tv_stream_other_platform;
            AppCompatTextView tvStreamOtherPlatform = ViewBindings.findChildViewById(rootView, id);
            if (tvStreamOtherPlatform == null) {
                break missingId;
            }
            id = R.id.tv_version;
            AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }
            // The root cast runs only after all seventeen lookups pass. A layout that is missing a
            // child therefore reports that ID before a wrong root type could cause a
            // ClassCastException.
            return new FragmentNavMoreBinding((NestedScrollView) rootView, clContainer, flAddPlatform,
                    flNewDevice, ivMore, ivNewVersion, llPlatform, llVersion, maskPlatformView,
                    rvDevice, rvPlatform, toolbar, tvNewDevice, tvPlatformTitle, tvVersion);
        }
        // Resolves the recorded ID to its resource name for the message. For example, a missing
        // tv_version is reported by that entry name instead of its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
