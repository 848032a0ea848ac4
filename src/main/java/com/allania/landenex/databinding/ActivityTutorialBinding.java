package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

/**
 * Binding for activity_tutorial; container and ll_operation must be present but are not kept.
 */
public final class ActivityTutorialBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    /**
     * The unified bannerView of the layout.
     */
    @NonNull
    public final BannerViewPager bannerView;

    /**
     * The unified indicatorView of the layout.
     */
    @NonNull
    public final IndicatorView indicatorView;

    /**
     * The unified navBackView of the layout.
     */
    @NonNull
    public final AppCompatImageView navBackView;

    /**
     * The unified navCloseView of the layout.
     */
    @NonNull
    public final AppCompatImageView navCloseView;

    /**
     * The unified nextView of the layout.
     */
    @NonNull
    public final AppCompatTextView nextView;

    /**
     * The unified previousView of the layout.
     */
    @NonNull
    public final AppCompatTextView previousView;

    /**
     * The unified spaceView of the layout.
     */
    @NonNull
    public final Space spaceView;

    /**
     * Space comes before the next and previous views in the arguments, unlike the field order.
     */
    public ActivityTutorialBinding(@NonNull NestedScrollView rootView,
            @NonNull BannerViewPager bannerView, @NonNull IndicatorView indicatorView,
            @NonNull AppCompatImageView navBackView, @NonNull AppCompatImageView navCloseView,
            @NonNull Space spaceView, @NonNull AppCompatTextView nextView,
            @NonNull AppCompatTextView previousView) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.indicatorView = indicatorView;
        this.navBackView = navBackView;
        this.navCloseView = navCloseView;
        this.nextView = nextView;
        this.previousView = previousView;
        this.spaceView = spaceView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; a non-null parent is needed when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityTutorialBinding.bind(root);
    }

    @NonNull
    public static ActivityTutorialBinding bind(@NonNull View rootView) {
        int id;
        // Nine views are checked in a fixed order and the first missing one ends the lookup; that
        // id goes into the error.
        missingId: {
            // The id banner_tutorial is stored as bannerView.
            id = R.id.banner_tutorial;
            BannerViewPager bannerTutorial = ViewBindings.findChildViewById(rootView, id);
            if (bannerTutorial == null) {
                break missingId;
            }

            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.indicator_view;
            IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
            if (indicatorView == null) {
                break missingId;
            }

            id = R.id.iv_nav_back;
            AppCompatImageView ivNavBack = ViewBindings.findChildViewById(rootView, id);
            if (ivNavBack == null) {
                break missingId;
            }

            id = R.id.iv_nav_close;
            AppCompatImageView ivNavClose = ViewBindings.findChildViewById(rootView, id);
            if (ivNavClose == null) {
                break missingId;
            }

            id = R.id.ll_operation;
            LinearLayoutCompat llOperation = ViewBindings.findChildViewById(rootView, id);
            if (llOperation == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tv_next;
            AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tv_previous;
            AppCompatTextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
            if (tvPrevious == null) {
                break missingId;
            }

            // The root must be a NestedScrollView or this cast fails.
            return new ActivityTutorialBinding((NestedScrollView) rootView, bannerTutorial,
                    indicatorView, ivNavBack, ivNavClose, space, tvNext, tvPrevious);
        }
        // Reached only by a break; the message names the last id tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
