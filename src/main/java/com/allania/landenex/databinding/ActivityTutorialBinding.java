/*
 * Gives typed access to the views of the activity_tutorial layout, whose root is a
 * NestedScrollView. The inflate overloads inflate the layout, optionally add it to a parent, and
 * pass the root to bind. bind requires nine child ids, from banner_tutorial to tv_previous, and
 * throws NullPointerException with the resource name of the first one it cannot find. Otherwise it
 * keeps seven of them and the root in final fields; container and ll_operation must be present but
 * are not stored.
 */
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
 * Each instance holds references found once in bind; they are not looked up again later.
 */
public final class ActivityTutorialBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    /**
     * The unified bannerViewPager of the layout.
     */
    @NonNull
    public final BannerViewPager bannerViewPager;

    /**
     * The unified indicatorView of the layout.
     */
    @NonNull
    public final IndicatorView indicatorView;

    /**
     * The unified ivNavBack of the layout.
     */
    @NonNull
    public final AppCompatImageView ivNavBack;

    /**
     * The unified ivNavClose of the layout.
     */
    @NonNull
    public final AppCompatImageView ivNavClose;

    /**
     * The unified tvNext of the layout.
     */
    @NonNull
    public final AppCompatTextView tvNext;

    /**
     * The unified tvPrevious of the layout.
     */
    @NonNull
    public final AppCompatTextView tvPrevious;

    /**
     * The unified space of the layout.
     */
    @NonNull
    public final Space space;

    /**
     * Parameters put space before tvNext and tvPrevious, unlike the field order, so positional
     * calls must follow this signature; references are stored without checks.
     */
    public ActivityTutorialBinding(@NonNull NestedScrollView rootView,
            @NonNull BannerViewPager bannerViewPager, @NonNull IndicatorView indicatorView,
            @NonNull AppCompatImageView ivNavBack, @NonNull AppCompatImageView ivNavClose,
            @NonNull Space space, @NonNull AppCompatTextView tvNext,
            @NonNull AppCompatTextView tvPrevious) {
        this.rootView = rootView;
        this.bannerViewPager = bannerViewPager;
        this.indicatorView = indicatorView;
        this.ivNavBack = ivNavBack;
        this.ivNavClose = ivNavClose;
        this.tvNext = tvNext;
        this.tvPrevious = tvPrevious;
        this.space = space;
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
        // Attach is false so the layout root, not the parent, is returned and passed to bind.
        View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
        // attachToParent true with a null parent makes addView throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityTutorialBinding.bind(root);
    }

    @NonNull
    public static ActivityTutorialBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as a shared exit: any failed lookup breaks out with id still set
        // to that view's id.
        missingId: {
            // The id banner_tutorial is stored as bannerViewPager.
            id = R.id.banner_tutorial;
            BannerViewPager bannerTutorial = ViewBindings.findChildViewById(rootView, id);
            if (bannerTutorial == null) {
                break missingId;
            }

            // container is required for bind to succeed but not kept.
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

            // ll_operation is required but not kept.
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

            // The cast requires the root to be a NestedScrollView; otherwise ClassCastException is
            // thrown instead of the missing-view error.
            return new ActivityTutorialBinding((NestedScrollView) rootView, bannerTutorial,
                    indicatorView, ivNavBack, ivNavClose, space, tvNext, tvPrevious);
        }
        // Reached only by a break; for example, if indicator_view and tv_next are both missing,
        // indicator_view is named because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
