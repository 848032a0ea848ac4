/*
 * Gives typed access to the views of the activity_living_end layout, whose root is a FrameLayout.
 * The inflate overloads inflate the layout, optionally attach it to a parent, and hand the root to
 * bind. bind requires six child ids in a fixed order and throws NullPointerException with the
 * resource name of the first missing one. Otherwise it keeps four of the found views plus the root
 * in final fields.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.allania.landenex.R;
import com.allania.landenex.ui.widget.LiveEndPageView;

public final class ActivityLivingEndBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * The unified tvBackHomepage of the layout.
     */
    @NonNull
    public final SuperTextView tvBackHomepage;

    /**
     * The unified liveEndPageView of the layout.
     */
    @NonNull
    public final LiveEndPageView liveEndPageView;

    /**
     * The unified motionLayout of the layout.
     */
    @NonNull
    public final MotionLayout motionLayout;

    /**
     * The unified tvTips of the layout.
     */
    @NonNull
    public final SuperTextView tvTips;

    /**
     * Stores the given references as they are; the parameter order (liveEndPageView, motionLayout,
     * tvBackHomepage, tvTips) differs from the field declaration order, so callers must follow
     * this signature.
     */
    public ActivityLivingEndBinding(@NonNull FrameLayout rootView,
            @NonNull LiveEndPageView liveEndPageView, @NonNull MotionLayout motionLayout,
            @NonNull SuperTextView tvBackHomepage, @NonNull SuperTextView tvTips) {
        this.rootView = rootView;
        this.tvBackHomepage = tvBackHomepage;
        this.liveEndPageView = liveEndPageView;
        this.motionLayout = motionLayout;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLivingEndBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLivingEndBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the inflated layout root, not the parent, is returned
        // and passed to bind.
        View root = inflater.inflate(R.layout.activity_living_end, parent, false);
        // A true attachToParent with a null parent makes addView throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityLivingEndBinding.bind(root);
    }

    @NonNull
    public static ActivityLivingEndBinding bind(@NonNull View rootView) {
        int id;
        // The order of these checks decides which id is reported when several are absent:
        // fragment_container is checked first and tv_tips last.
        missingId: {
            id = R.id.fragment_container;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.liveEndPageView;
            LiveEndPageView liveEndPageView = ViewBindings.findChildViewById(rootView, id);
            if (liveEndPageView == null) {
                break missingId;
            }

            // The view found under ml_feedback is what the motionLayout field holds.
            id = R.id.ml_feedback;
            MotionLayout mlFeedback = ViewBindings.findChildViewById(rootView, id);
            if (mlFeedback == null) {
                break missingId;
            }

            id = R.id.tv_back_homepage;
            SuperTextView tvBackHomepage = ViewBindings.findChildViewById(rootView, id);
            if (tvBackHomepage == null) {
                break missingId;
            }

            // tv_feedback_bg, like fragment_container, must exist for bind to succeed but is not
            // kept in the binding.
            id = R.id.tv_feedback_bg;
            SuperTextView tvFeedbackBg = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedbackBg == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            SuperTextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            return new ActivityLivingEndBinding((FrameLayout) rootView, liveEndPageView, mlFeedback,
                    tvBackHomepage, tvTips);
        }
        // Reached only through a break, with id holding the first missing view's id;
        // getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
