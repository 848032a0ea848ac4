/*
 * Holds typed references to five views of the dialog_stream_interrupted layout: an animation view,
 * an icon, a cancel SuperTextView, a confirm text and a content text. It offers static bind and
 * inflate entry points that go through the data binding library's default component. A concrete
 * subclass supplies the views in constructor order: animation, icon, cancel, confirm, then
 * content.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.allania.landenex.R;
import com.tencent.qgame.animplayer.AnimView;

/**
 * Abstract; callers get the concrete binding from bind or inflate.
 */
public abstract class DialogStreamInterruptedBinding extends ViewDataBinding {

    @NonNull
    public final AnimView animConnecting;

    @NonNull
    public final SuperTextView tvCancel;

    @NonNull
    public final AppCompatTextView tvConfirm;

    @NonNull
    public final AppCompatTextView contentText;

    @NonNull
    public final AppCompatImageView ivIcon;

    public DialogStreamInterruptedBinding(Object obj, View view, AnimView animView, AppCompatImageView appCompatImageView, SuperTextView superTextView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        // The trailing 0 declares that there are no local observable fields to track.
        super(obj, view, 0);
        this.animConnecting = animView;
        this.ivIcon = appCompatImageView;
        this.tvCancel = superTextView;
        this.tvConfirm = appCompatTextView;
        this.contentText = appCompatTextView2;
    }

    public static DialogStreamInterruptedBinding bind(@NonNull View view) {
        // Binds an existing view tree against dialog_stream_interrupted with the default
        // component.
        return (DialogStreamInterruptedBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_stream_interrupted);
    }

    @NonNull
    public static DialogStreamInterruptedBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root receives no parent layout params.
        return (DialogStreamInterruptedBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_stream_interrupted, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogStreamInterruptedBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The library inflation attaches the root to viewGroup only when attachToParent is true.
        return (DialogStreamInterruptedBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_stream_interrupted, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
