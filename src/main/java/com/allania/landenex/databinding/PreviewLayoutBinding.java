/*
 * Binds the preview_layout screen, exposing its ConstraintLayout root and twelve descendants:
 * three FrameLayouts, two image views, two LinearLayoutCompat containers, three SuperTextViews and
 * two AppCompatTextViews. The inflate overloads inflate the layout and delegate to bind. bind runs
 * thirteen lookups in a fixed order and builds the binding only when every one succeeds.
 * iv_exit_live is among the required views but gets no field, so callers must look it up from
 * getRoot themselves. Every field is final and set once in the constructor.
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

public final class PreviewLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flCamera;

    @NonNull
    public final FrameLayout flMirrorImage;

    @NonNull
    public final FrameLayout flUnlockCamera;

    @NonNull
    public final AppCompatImageView ivMirror;

    @NonNull
    public final AppCompatImageView ivNavMore;

    @NonNull
    public final LinearLayoutCompat llGuide;

    @NonNull
    public final LinearLayoutCompat llOperation;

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

    /**
     * Arguments are positional and several share a type. Swapping two FrameLayouts or two
     * SuperTextViews still compiles but binds the wrong view; bind passes them in field order,
     * root first.
     */
    public PreviewLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout3, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull LinearLayoutCompat linearLayoutCompat2, @NonNull SuperTextView superTextView, @NonNull SuperTextView superTextView2, @NonNull SuperTextView superTextView3, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootView = constraintLayout;
        this.flCamera = frameLayout;
        this.flMirrorImage = frameLayout2;
        this.flUnlockCamera = frameLayout3;
        this.ivMirror = appCompatImageView;
        this.ivNavMore = appCompatImageView2;
        this.llGuide = linearLayoutCompat;
        this.llOperation = linearLayoutCompat2;
        this.tvGoLive = superTextView;
        this.tvNavBg = superTextView2;
        this.tvNavExit = superTextView3;
        this.tvProblem = appCompatTextView;
        this.tvTutorial = appCompatTextView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PreviewLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root's layout_ attributes have no container to build layout params
        // from, and the caller is responsible for attaching the view.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PreviewLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so inflate returns the layout's root itself. The addView below
        // attaches it when z is true, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.preview_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static PreviewLayoutBinding bind(@NonNull View view) {
        // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException rather than the missing-view exception, even when children are
        // missing.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i tracks the ID of the lookup in progress and is reassigned just before each one, so the
        // final throw reports exactly the first absent view.
        int i = R.id.fl_camera;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_camera);
        if (frameLayout != null) {
            i = R.id.fl_mirror_image;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_mirror_image);
            if (frameLayout2 != null) {
                i = R.id.fl_unlock_camera;
                FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_unlock_camera);
                if (frameLayout3 != null) {
                    // This view is required but not kept: the result is only null-checked, so
                    // removing iv_exit_live from the layout breaks every bind although no field
                    // refers to it.
                    i = R.id.iv_exit_live;
                    if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_exit_live)) != null) {
                        i = R.id.iv_mirror;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_mirror);
                        if (appCompatImageView != null) {
                            i = R.id.iv_nav_more;
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_nav_more);
                            if (appCompatImageView2 != null) {
                                i = R.id.ll_guide;
                                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.ll_guide);
                                if (linearLayoutCompat != null) {
                                    i = R.id.ll_operation;
                                    LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.ll_operation);
                                    if (linearLayoutCompat2 != null) {
                                        i = R.id.tv_go_live;
                                        SuperTextView superTextView = (SuperTextView) ViewBindings.findChildViewById(view, R.id.tv_go_live);
                                        if (superTextView != null) {
                                            // tv_nav_bg is kept as a SuperTextView field; a view
                                            // with this ID of another type would throw
                                            // ClassCastException on this cast.
                                            i = R.id.tv_nav_bg;
                                            SuperTextView superTextView2 = (SuperTextView) ViewBindings.findChildViewById(view, R.id.tv_nav_bg);
                                            if (superTextView2 != null) {
                                                i = R.id.tv_nav_exit;
                                                SuperTextView superTextView3 = (SuperTextView) ViewBindings.findChildViewById(view, R.id.tv_nav_exit);
                                                if (superTextView3 != null) {
                                                    i = R.id.tv_problem;
                                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_problem);
                                                    if (appCompatTextView != null) {
                                                        i = R.id.tv_tutorial;
                                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_tutorial);
                                                        if (appCompatTextView2 != null) {
                                                            // Reached only after all thirteen lookups returned
                                                            // non-null, which is what makes every @NonNull field
                                                            // hold.
                                                            return new PreviewLayoutBinding(constraintLayout, frameLayout, frameLayout2, frameLayout3, appCompatImageView, appCompatImageView2, linearLayoutCompat, linearLayoutCompat2, superTextView, superTextView2, superTextView3, appCompatTextView, appCompatTextView2);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. For example, if every view up to ll_operation
        // exists but tv_go_live does not, i is R.id.tv_go_live and the message carries that
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
