/*
 * Binds the activity_privacy layout, rooted at a ConstraintLayout, to typed fields for its two
 * check images, its close image and its data-use explanation text. The inflate methods inflate the
 * layout and pass its root to bind. bind verifies ten ids in a fixed order, keeps four of them as
 * fields, and throws naming the first id that is missing. getRoot returns the root layout.
 */
package com.allania.landenex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.login.R;

public final class ActivityPrivacyBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView ivCheck;
    @NonNull
    public final AppCompatImageView ivCheckBoxCheck;
    @NonNull
    public final AppCompatImageView ivNavClose;
    /**
     * The same view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView tvUseAppDataExplain;

    /**
     * bind calls this with arguments in this order. The three AppCompatImageView parameters are
     * interchangeable to the compiler, so swapping them compiles but binds the wrong images.
     */
    public ActivityPrivacyBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivCheck, @NonNull AppCompatImageView ivCheckBoxCheck, @NonNull AppCompatImageView ivNavClose, @NonNull AppCompatTextView tvUseAppDataExplain) {
        this.rootLayout = rootView;
        this.ivCheck = ivCheck;
        this.ivCheckBoxCheck = ivCheckBoxCheck;
        this.ivNavClose = ivNavClose;
        this.tvUseAppDataExplain = tvUseAppDataExplain;
    }

    @NonNull
    public static ActivityPrivacyBinding bind(@NonNull View rootView) {
        AppCompatImageView ivCheck;
        AppCompatImageView ivCheckBoxCheck;
        AppCompatImageView ivNavClose;
        AppCompatTextView tvUseAppDataExplain;
        // id always names the view currently being sought, so the throw reports the first one not
        // found. For example, if iv_check is found but iv_check_box_check is not, id still equals
        // R.id.iv_check_box_check when control leaves the chain.
        int id = R.id.iv_check;
        View ivCheckChild = ViewBindings.findChildViewById(rootView, id);
        if (ivCheckChild != null) {
            // If the layout gives this id a different widget type, the cast throws
            // ClassCastException instead of the missing-view error.
            ivCheck = (AppCompatImageView) ivCheckChild;
            id = R.id.iv_check_box_check;
            View ivCheckBoxCheckChild = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckBoxCheckChild != null) {
                ivCheckBoxCheck = (AppCompatImageView) ivCheckBoxCheckChild;
                id = R.id.iv_nav_close;
                View ivNavCloseChild = ViewBindings.findChildViewById(rootView, id);
                if (ivNavCloseChild != null) {
                    ivNavClose = (AppCompatImageView) ivNavCloseChild;
                    id = R.id.ll_anonymous_data;
                    // ll_anonymous_data, ll_check_box_switch, ll_switch and the three title texts
                    // are required to exist but no field keeps them.
                    if (((LinearLayout) ViewBindings.findChildViewById(rootView, id)) != null) {
                        id = R.id.ll_check_box_switch;
                        if (((LinearLayout) ViewBindings.findChildViewById(rootView, id)) != null) {
                            id = R.id.ll_switch;
                            if (((LinearLayout) ViewBindings.findChildViewById(rootView, id)) != null) {
                                id = R.id.tv_privacy_check_box_title;
                                if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, id)) != null) {
                                    id = R.id.tv_privacy_title;
                                    if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, id)) != null) {
                                        id = R.id.tv_title;
                                        if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, id)) != null) {
                                            id = R.id.tv_use_app_data_explain;
                                            View tvUseAppDataExplainChild = ViewBindings.findChildViewById(rootView, id);
                                            if (tvUseAppDataExplainChild != null) {
                                                tvUseAppDataExplain = (AppCompatTextView) tvUseAppDataExplainChild;
                                                // Reached only after all ten lookups succeed. The
                                                // cast makes bind reject any root that is not a
                                                // ConstraintLayout.
                                                return new ActivityPrivacyBinding((ConstraintLayout) rootView, ivCheck, ivCheckBoxCheck, ivNavClose, tvUseAppDataExplain);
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
        // getResourceName expands the failing id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root is attached to nothing and gets no parent
        // LayoutParams.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Passing false makes inflate return the layout root, which bind needs. A non-null
        // viewGroup still supplies LayoutParams for it.
        View view = layoutInflater.inflate(R.layout.activity_privacy, viewGroup, false);
        if (attachToRoot) {
            // viewGroup must be non-null whenever attachToRoot is true.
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
