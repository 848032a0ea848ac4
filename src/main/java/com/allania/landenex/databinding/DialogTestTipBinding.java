/*
 * Holds typed references to eight views of the dialog_test_tip layout. Among them are an edit text
 * for a token amount, several text views, an image, a container row and a SuperTextView send
 * button. Static bind and inflate methods go through the data binding library's default component.
 * A concrete subclass passes the views in constructor order, which differs from the field order:
 * container, edit text, image, rule row, reaction-time text, send button, tokens text, then unit
 * text.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.allania.landenex.R;

/**
 * Abstract; instances come from bind or inflate.
 */
public abstract class DialogTestTipBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout llRule;

    @NonNull
    public final AppCompatTextView tvReactionTime;

    @NonNull
    public final SuperTextView tvSendTip;

    @NonNull
    public final AppCompatEditText etTipTokens;

    @NonNull
    public final AppCompatTextView tipTokensText;

    @NonNull
    public final AppCompatTextView unitText;

    @NonNull
    public final AppCompatImageView ivVibrations;

    public DialogTestTipBinding(Object obj, View view, ConstraintLayout constraintLayout, AppCompatEditText appCompatEditText, AppCompatImageView appCompatImageView, LinearLayout linearLayout, AppCompatTextView appCompatTextView, SuperTextView superTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        // 0 means no local observable fields are tracked.
        super(obj, view, 0);
        this.rootLayout = constraintLayout;
        this.etTipTokens = appCompatEditText;
        this.ivVibrations = appCompatImageView;
        this.llRule = linearLayout;
        this.tvReactionTime = appCompatTextView;
        this.tvSendTip = superTextView;
        this.tipTokensText = appCompatTextView2;
        this.unitText = appCompatTextView3;
    }

    public static DialogTestTipBinding bind(@NonNull View view) {
        // Binds an existing view tree against dialog_test_tip using the default component.
        return (DialogTestTipBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_test_tip);
    }

    @NonNull
    public static DialogTestTipBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching.
        return (DialogTestTipBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_test_tip, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTestTipBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passes viewGroup and attachToParent to the library's inflation, which attaches only when
        // asked.
        return (DialogTestTipBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_test_tip, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
