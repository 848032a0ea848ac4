/*
 * Inflates or wraps the item_feedback_question layout and exposes its ConstraintLayout root and
 * one SuperTextView as typed fields. Both inflate overloads lead into bind, which looks the text
 * view up by id and builds the holder, so a holder is created only when that view is found.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.allania.landenex.R;

public final class ItemFeedbackQuestionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final SuperTextView tvQuestion;

    public ItemFeedbackQuestionBinding(@NonNull ConstraintLayout rootView2, @NonNull SuperTextView superTextView) {
        this.rootView = rootView2;
        this.tvQuestion = superTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemFeedbackQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedbackQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so the call returns the inflated root itself rather than the
        // parent, while a given parent still supplies layout params; attaching, when asked,
        // happens afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_feedback_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeedbackQuestionBinding bind(@NonNull View rootView2) {
        int id = R.id.tv_question;
        SuperTextView superTextView = (SuperTextView) ViewBindings.findChildViewById(rootView2, id);
        if (superTextView != null) {
            return new ItemFeedbackQuestionBinding((ConstraintLayout) rootView2, superTextView);
        }
        // Reached only when tv_question is absent; the message ends with the resource name of that
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
