/*
 * Gives typed access to the views of the activity_problem_report layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate the layout, optionally add it to a parent, and
 * pass the root to bind. bind requires seven child ids in order, from et_content to tv_tips, and
 * throws NullPointerException naming the first one not found. Of these it keeps five, storing two
 * of them under different field names.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.google.android.material.appbar.MaterialToolbar;
import com.allania.landenex.R;

public final class ActivityProblemReportBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The unified etContent of the layout.
     */
    @NonNull
    public final AppCompatEditText etContent;

    /**
     * The unified etEmail of the layout.
     */
    @NonNull
    public final AppCompatEditText etEmail;

    /**
     * The unified tvSendFeedback of the layout.
     */
    @NonNull
    public final SuperTextView tvSendFeedback;

    /**
     * The unified tvProblemReportCount of the layout.
     */
    @NonNull
    public final AppCompatTextView tvProblemReportCount;

    /**
     * The unified toolbar of the layout.
     */
    @NonNull
    public final MaterialToolbar pbProblemReport;

    /**
     * Parameters follow this order, which is not the field order: rootView, etContent, etEmail,
     * then the toolbar, the send view and the count text.
     */
    public ActivityProblemReportBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatEditText etContent, @NonNull AppCompatEditText etEmail,
            @NonNull MaterialToolbar pbProblemReport, @NonNull SuperTextView tvSendFeedback,
            @NonNull AppCompatTextView tvProblemReportCount) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.etEmail = etEmail;
        this.pbProblemReport = pbProblemReport;
        this.tvSendFeedback = tvSendFeedback;
        this.tvProblemReportCount = tvProblemReportCount;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProblemReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProblemReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the layout root is what bind receives; the parent only supplies
        // layout parameters.
        View root = inflater.inflate(R.layout.activity_problem_report, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityProblemReportBinding.bind(root);
    }

    @NonNull
    public static ActivityProblemReportBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id set to the view that was missing, so
        // the code after the block can report it.
        missingId: {
            id = R.id.et_content;
            AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.et_email;
            AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            // fl_content must exist for bind to succeed but is not stored.
            id = R.id.fl_content;
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            // The view with id toolbar is stored in pbProblemReport.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_send_feedback;
            SuperTextView tvSendFeedback = ViewBindings.findChildViewById(rootView, id);
            if (tvSendFeedback == null) {
                break missingId;
            }

            // The view with id tv_text_limit is stored in tvProblemReportCount.
            id = R.id.tv_text_limit;
            AppCompatTextView tvTextLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvTextLimit == null) {
                break missingId;
            }

            // tv_tips is required but not stored.
            id = R.id.tv_tips;
            AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new ActivityProblemReportBinding((ConstraintLayout) rootView, etContent, etEmail,
                    toolbar, tvSendFeedback, tvTextLimit);
        }
        // id here is the first missing id in check order; for example, if both fl_content and
        // tv_tips are absent, fl_content is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
