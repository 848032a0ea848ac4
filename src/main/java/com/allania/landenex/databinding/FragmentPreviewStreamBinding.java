/*
 * Binds the fragment_preview_stream layout to typed final fields. Its ConstraintLayout root holds
 * an OpenGlView, image and text controls, and a nested sub-layout. inflate produces the tree and
 * defers to bind. bind walks sixteen IDs in alphabetical order and wraps the view found under
 * pre_filled_goal in its own LayoutPreFilledGoalBinding. If any ID is not found, it throws a
 * NullPointerException naming the first one.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.allania.landenex.R;
import com.pedro.library.view.OpenGlView;

/**
 * All fields are final and set once. Apart from the nested binding, each field points at a view
 * inside the tree that bind received.
 */
public final class FragmentPreviewStreamBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The same view object as rootLayout, because bind passes the root for both. A change made
     * through either field affects the one root layout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout flCamera;

    @NonNull
    public final FrameLayout flMirrorImage;

    @NonNull
    public final FrameLayout flUnlockCamera;

    @NonNull
    public final AppCompatImageView ivExitLive;

    @NonNull
    public final AppCompatImageView ivMirror;

    @NonNull
    public final AppCompatImageView ivNavMore;

    @NonNull
    public final LinearLayoutCompat llGuide;

    @NonNull
    public final LinearLayoutCompat llOperation;

    /**
     * A nested binding for the sub-layout. bind creates it with LayoutPreFilledGoalBinding.bind
     * from the view found under pre_filled_goal.
     */
    @NonNull
    public final LayoutPreFilledGoalBinding preFilledGoal;

    /**
     * The OpenGlView found under the surfaceView ID. It is the only field of that library type.
     */
    @NonNull
    public final OpenGlView surfaceView;

    @NonNull
    public final SuperTextView tvGoLive;

    @NonNull
    public final SuperTextView tvNavBg;

    @NonNull
    public final SuperTextView tvNavExit;

    @NonNull
    public final AppCompatTextView tvProblem;

    @NonNull
    public final AppCompatTextView tvTutorial;

    @NonNull
    public final AppCompatTextView tvWaitingLiving;

    /**
     * Takes eighteen references and checks none of them. Only instances made by bind are
     * guaranteed to have every view present.
     */
    public FragmentPreviewStreamBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout flCamera,
            @NonNull FrameLayout flMirrorImage, @NonNull FrameLayout flUnlockCamera,
            @NonNull AppCompatImageView ivExitLive, @NonNull AppCompatImageView ivMirror,
            @NonNull AppCompatImageView ivNavMore, @NonNull LinearLayoutCompat llGuide,
            @NonNull LinearLayoutCompat llOperation, @NonNull LayoutPreFilledGoalBinding preFilledGoal,
            @NonNull OpenGlView surfaceView, @NonNull SuperTextView tvGoLive,
            @NonNull SuperTextView tvNavBg, @NonNull SuperTextView tvNavExit,
            @NonNull AppCompatTextView tvProblem, @NonNull AppCompatTextView tvTutorial,
            @NonNull AppCompatTextView tvWaitingLiving) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.flCamera = flCamera;
        this.flMirrorImage = flMirrorImage;
        this.flUnlockCamera = flUnlockCamera;
        this.ivExitLive = ivExitLive;
        this.ivMirror = ivMirror;
        this.ivNavMore = ivNavMore;
        this.llGuide = llGuide;
        this.llOperation = llOperation;
        this.preFilledGoal = preFilledGoal;
        this.surfaceView = surfaceView;
        this.tvGoLive = tvGoLive;
        this.tvNavBg = tvNavBg;
        this.tvNavExit = tvNavExit;
        this.tvProblem = tvProblem;
        this.tvTutorial = tvTutorial;
        this.tvWaitingLiving = tvWaitingLiving;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the outer ConstraintLayout, which is also the contentLayout field.
        return rootLayout;
    }

    @NonNull
    public static FragmentPreviewStreamBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate. The caller must add the returned root to a container before it is
        // shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreviewStreamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params, since attach is false. This keeps the return
        // value the layout root even when a parent is given.
        View root = inflater.inflate(R.layout.fragment_preview_stream, parent, false);
        // A true attachToParent needs a non-null parent. The view is appended after inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPreviewStreamBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before it searches. Breaking out lets the code after the
        // block report exactly which view was absent.
        missingId: {
            // Cast first, so a root that is not a ConstraintLayout fails with ClassCastException
            // before any child is searched.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            id = R.id.fl_camera;
            FrameLayout flCamera = ViewBindings.findChildViewById(rootView, id);
            if (flCamera == null) {
                break missingId;
            }
            id = R.id.fl_mirror_image;
            FrameLayout flMirrorImage = ViewBindings.findChildViewById(rootView, id);
            if (flMirrorImage == null) {
                break missingId;
            }
            id = R.id.fl_unlock_camera;
            FrameLayout flUnlockCamera = ViewBindings.findChildViewById(rootView, id);
            if (flUnlockCamera == null) {
                break missingId;
            }
            id = R.id.iv_exit_live;
            AppCompatImageView ivExitLive = ViewBindings.findChildViewById(rootView, id);
            if (ivExitLive == null) {
                break missingId;
            }
            id = R.id.iv_mirror;
            AppCompatImageView ivMirror = ViewBindings.findChildViewById(rootView, id);
            if (ivMirror == null) {
                break missingId;
            }
            id = R.id.iv_nav_more;
            AppCompatImageView ivNavMore = ViewBindings.findChildViewById(rootView, id);
            if (ivNavMore == null) {
                break missingId;
            }
            id = R.id.ll_guide;
            LinearLayoutCompat llGuide = ViewBindings.findChildViewById(rootView, id);
            if (llGuide == null) {
                break missingId;
            }
            id = R.id.ll_operation;
            LinearLayoutCompat llOperation = ViewBindings.findChildViewById(rootView, id);
            if (llOperation == null) {
                break missingId;
            }
            id = R.id.pre_filled_goal;
            // Found as a plain View. Typed access to its children comes from the nested binding
            // built next.
            View preFilledGoal = ViewBindings.findChildViewById(rootView, id);
            if (preFilledGoal == null) {
                break missingId;
            }
            // Built before the lookups that follow. If this nested bind throws, the exception
            // leaves here and surfaceView and the later IDs are never checked.
            LayoutPreFilledGoalBinding binding_preFilledGoal = LayoutPreFilledGoalBinding.bind(preFilledGoal);

            id = R.id.surfaceView;
            OpenGlView surfaceView = ViewBindings.findChildViewById(rootView, id);
            if (surfaceView == null) {
                break missingId;
            }
            id = R.id.tv_go_live;
            SuperTextView tvGoLive = ViewBindings.findChildViewById(rootView, id);
            if (tvGoLive == null) {
                break missingId;
            }
            id = R.id.tv_nav_bg;
            SuperTextView tvNavBg = ViewBindings.findChildViewById(rootView, id);
            if (tvNavBg == null) {
                break missingId;
            }
            id = R.id.tv_nav_exit;
            SuperTextView tvNavExit = ViewBindings.findChildViewById(rootView, id);
            if (tvNavExit == null) {
                break missingId;
            }
            id = R.id.tv_problem;
            AppCompatTextView tvProblem = ViewBindings.findChildViewById(rootView, id);
            if (tvProblem == null) {
                break missingId;
            }
            id = R.id.tv_tutorial;
            AppCompatTextView tvTutorial = ViewBindings.findChildViewById(rootView, id);
            if (tvTutorial == null) {
                break missingId;
            }
            id = R.id.tv_waiting_living;
            AppCompatTextView tvWaitingLiving = ViewBindings.findChildViewById(rootView, id);
            if (tvWaitingLiving == null) {
                break missingId;
            }
            // Arguments must follow the constructor's parameter order. Three FrameLayouts, three
            // AppCompatImageViews, three SuperTextViews and three AppCompatTextViews share types,
            // so swapping two of them would still compile but bind the wrong views.
            return new FragmentPreviewStreamBinding(rootLayout, rootLayout, flCamera, flMirrorImage,
                    flUnlockCamera, ivExitLive, ivMirror, ivNavMore, llGuide, llOperation, binding_preFilledGoal,
                    surfaceView, tvGoLive, tvNavBg, tvNavExit, tvProblem, tvTutorial, tvWaitingLiving);
        }
        // Resolves the recorded ID to its resource name, so a missing tv_go_live is reported by
        // that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
