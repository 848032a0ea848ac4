/*
 * Holds typed references to seven views of the dialog_private_show layout. It also offers static
 * entry points that bind or inflate that layout through the data binding library's default
 * component. A concrete subclass supplies the views to the constructor. Its parameter order
 * differs from the field order: notice image, notice container, cancel, confirm, content, notice
 * text, then title text.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allania.landenex.R;

/**
 * Abstract, so instances come from bind or inflate, which return the concrete binding for this
 * layout.
 */
public abstract class DialogPrivateShowBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView tvCancel;

    @NonNull
    public final AppCompatTextView tvConfirm;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatImageView ivNotice;

    @NonNull
    public final LinearLayout llNotice;

    @NonNull
    public final AppCompatTextView noticeText;

    @NonNull
    public final AppCompatTextView titleText;

    public DialogPrivateShowBinding(Object obj, View view, AppCompatImageView appCompatImageView, LinearLayout linearLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5) {
        // The final 0 tells the base class that this binding observes no local fields.
        super(obj, view, 0);
        this.ivNotice = appCompatImageView;
        this.llNotice = linearLayout;
        this.tvCancel = appCompatTextView;
        this.tvConfirm = appCompatTextView2;
        this.tvContent = appCompatTextView3;
        this.noticeText = appCompatTextView4;
        this.titleText = appCompatTextView5;
    }

    public static DialogPrivateShowBinding bind(@NonNull View view) {
        // Binds a view tree that is already inflated against dialog_private_show, using the
        // default component because no component is passed in.
        return (DialogPrivateShowBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_private_show);
    }

    @NonNull
    public static DialogPrivateShowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // parent.
        return (DialogPrivateShowBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_private_show, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPrivateShowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Hands viewGroup and attachToParent straight to the library's inflation, which decides
        // whether the root is added to the parent.
        return (DialogPrivateShowBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_private_show, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
