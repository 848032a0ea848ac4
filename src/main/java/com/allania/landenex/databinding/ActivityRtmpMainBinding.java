/*
 * Gives typed access to the views of the activity_rtmp_main layout, whose root is a
 * CoordinatorLayout. The inflate overloads inflate the layout and pass its root to bind, which
 * looks up five required ids in order and throws NullPointerException naming the first missing
 * one. Two of the found views, living_view and preview, are wrapped in their own bindings,
 * LivingLayoutBinding and PreviewLayoutBinding, so their children are reached through those
 * objects. The two rule panels are looked up without a check and may be null in the result.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.R;
import com.allania.landenex.ui.widget.RuleLandPanelLayout;
import com.allania.landenex.ui.widget.RulePortraitPanelLayout;
import com.pedro.library.view.OpenGlView;

public final class ActivityRtmpMainBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * The unified livingView of the layout.
     */
    @NonNull
    public final LivingLayoutBinding livingView;

    /**
     * The unified permissionContainer of the layout.
     */
    @NonNull
    public final FrameLayout permissionContainer;

    /**
     * The unified previewView of the layout.
     */
    @NonNull
    public final PreviewLayoutBinding previewView;

    /**
     * The unified ruleLandPanel of the layout.
     */
    @Nullable
    public final RuleLandPanelLayout ruleLandPanel;

    /**
     * The unified rulePortraitPanel of the layout.
     */
    @Nullable
    public final RulePortraitPanelLayout rulePortraitPanel;

    /**
     * The unified surfaceView of the layout.
     */
    @NonNull
    public final OpenGlView surfaceView;

    /**
     * The unified webContainer of the layout.
     */
    @NonNull
    public final FragmentContainerView webContainer;

    /**
     * The two rule panel arguments may be null; every other argument is expected to be non-null.
     */
    public ActivityRtmpMainBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FrameLayout permissionContainer, @NonNull LivingLayoutBinding livingView,
            @NonNull PreviewLayoutBinding previewView,
            @Nullable RuleLandPanelLayout ruleLandPanel,
            @Nullable RulePortraitPanelLayout rulePortraitPanel, @NonNull OpenGlView surfaceView,
            @NonNull FragmentContainerView webContainer) {
        this.rootView = rootView;
        this.livingView = livingView;
        this.permissionContainer = permissionContainer;
        this.previewView = previewView;
        this.ruleLandPanel = ruleLandPanel;
        this.rulePortraitPanel = rulePortraitPanel;
        this.surfaceView = surfaceView;
        this.webContainer = webContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRtmpMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRtmpMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so bind receives the inflated root, not the parent; a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_rtmp_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityRtmpMainBinding.bind(root);
    }

    @NonNull
    public static ActivityRtmpMainBinding bind(@NonNull View rootView) {
        int id;
        // Each required lookup sets id before searching, so a break leaves the missing view's id
        // for the error message below.
        missingId: {
            id = R.id.fl_permission;
            FrameLayout flPermission = ViewBindings.findChildViewById(rootView, id);
            if (flPermission == null) {
                break missingId;
            }

            // Optional view, looked up but not kept.
            FrameLayout flSurfaceView = ViewBindings.findChildViewById(rootView, R.id.fl_surfaceView);

            id = R.id.living_view;
            View liveView = ViewBindings.findChildViewById(rootView, id);
            if (liveView == null) {
                break missingId;
            }
            // Only the checked, non-null view reaches LivingLayoutBinding.bind, and its result,
            // not the raw view, is what livingView holds.
            LivingLayoutBinding livingViewBinding = LivingLayoutBinding.bind(liveView);

            id = R.id.preview;
            View previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) {
                break missingId;
            }
            // Same pattern as living_view: previewView holds the PreviewLayoutBinding built from
            // the found view.
            PreviewLayoutBinding previewViewBinding = PreviewLayoutBinding.bind(previewView);

            // These two lookups neither set id nor check for null, so a missing panel yields a
            // null field instead of an exception.
            RuleLandPanelLayout ruleLandPanel = ViewBindings.findChildViewById(rootView, R.id.rule_land_panel_view);

            RulePortraitPanelLayout rulePortraitPanel = ViewBindings.findChildViewById(rootView, R.id.rule_panel_view);

            id = R.id.surfaceView;
            OpenGlView surfaceView = ViewBindings.findChildViewById(rootView, id);
            if (surfaceView == null) {
                break missingId;
            }

            id = R.id.web_container;
            FragmentContainerView webContainer = ViewBindings.findChildViewById(rootView, id);
            if (webContainer == null) {
                break missingId;
            }

            // The cast requires the root to be a CoordinatorLayout; the argument order here must
            // match the constructor, which puts permissionContainer before livingView.
            return new ActivityRtmpMainBinding((CoordinatorLayout) rootView, flPermission,
                    livingViewBinding, previewViewBinding, ruleLandPanel, rulePortraitPanel,
                    surfaceView, webContainer);
        }
        // Only the five required ids can be named here, since the optional lookups never change id
        // or break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
