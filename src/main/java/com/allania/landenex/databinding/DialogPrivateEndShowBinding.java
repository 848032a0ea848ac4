/*
 * Typed entry point for the dialog_private_end_show layout, exposing four text views: countdown
 * time, end now, resume and the paused tip. Unlike the other dialog bindings here, it keeps no
 * root layout field, so the root is reached only through the base class. Inflation and binding go
 * through ViewDataBinding with the default component.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allania.landenex.R;

public abstract class DialogPrivateEndShowBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView tvCountdownTime;

    @NonNull
    public final AppCompatTextView tvEndNow;

    @NonNull
    public final AppCompatTextView tvResume;

    @NonNull
    public final AppCompatTextView tvStreamPausedTip;

    public DialogPrivateEndShowBinding(Object _bindingComponent, View _root, AppCompatTextView tvCountdownTime2, AppCompatTextView tvEndNow2, AppCompatTextView tvResume2, AppCompatTextView tvStreamPausedTip2) {
        // The 0 means no observable local fields, so the runtime registers no change listeners.
        super(_bindingComponent, _root, 0);
        this.tvCountdownTime = tvCountdownTime2;
        this.tvEndNow = tvEndNow2;
        this.tvResume = tvResume2;
        this.tvStreamPausedTip = tvStreamPausedTip2;
    }

    @NonNull
    public static DialogPrivateEndShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // Forwards attachToRoot unchanged; passing true requires a non-null root container.
        return (DialogPrivateEndShowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_private_end_show, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPrivateEndShowBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // Inflates detached, so the caller decides where the view is added and when its layout
        // params take effect.
        return (DialogPrivateEndShowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_private_end_show, null, false, component);
    }

    public static DialogPrivateEndShowBinding bind(@NonNull View view) {
        // The view must have been inflated from dialog_private_end_show, because the layout id
        // selects the binding the runtime builds.
        return (DialogPrivateEndShowBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_private_end_show);
    }
}
