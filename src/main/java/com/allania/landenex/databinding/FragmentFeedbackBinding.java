/*
 * Binds the feedback layout, a ConstraintLayout containing a text field, a content frame, a list,
 * a SuperTextView send control and a text-limit label. bind looks each of the five children up in
 * order and throws a NullPointerException naming the first absent one. On success it keeps the
 * text field, list, send control and label, and the inflate overloads route a freshly inflated,
 * detached root through bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.allania.landenex.R;

public final class FragmentFeedbackBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentFeedbackBinding bind(@NonNull View rootView) {
        int id;
        // id always equals the most recent lookup, so after any break it identifies the missing
        // view; if only tv_text_limit is absent, the four earlier lookups pass and the message
        // names tv_text_limit.
        missingId:
        {
            id = R.id.et_content;
            AppCompatEditText etContent = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }
            id = R.id.fl_content;
            // The frame is required for binding but is not handed to the constructor, so no field
            // refers to it.
            FrameLayout flContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }
            id = R.id.rv_feedback;
            RecyclerView rvFeedback = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvFeedback == null) {
                break missingId;
            }

            id = R.id.tv_send_feedback;
            SuperTextView tvSendFeedback = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSendFeedback == null) {
                break missingId;
            }
            id = R.id.tv_text_limit;
            AppCompatTextView tvTextLimit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTextLimit == null) {
                break missingId;
            }
            return new FragmentFeedbackBinding((ConstraintLayout) rootView, etContent, rvFeedback, tvSendFeedback, tvTextLimit);

        }
        // Reached only through a break; the message is the fixed prefix followed by a name such as
        // package:id/tv_text_limit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached so bind receives its root; when attachToParent is true
        // the root is added with addView, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public final AppCompatEditText etContent;
    @NonNull
    public final RecyclerView rvFeedback;
    @NonNull
    public final SuperTextView tvSendFeedback;
    @NonNull

    public final AppCompatTextView tvTextLimit;

    /**
     * Fields are final and set once here; the constructor does no null checks, so the non-null
     * guarantee comes from bind.
     */
    public FragmentFeedbackBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull AppCompatEditText etContent,
                                    @NonNull RecyclerView rvFeedback,
                                    @NonNull SuperTextView tvSendFeedback,
                                    @NonNull AppCompatTextView tvTextLimit) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.rvFeedback = rvFeedback;
        this.tvSendFeedback = tvSendFeedback;
        this.tvTextLimit = tvTextLimit;
    }
}
