/*
 * Typed entry point for the dialog_more_setting layout, exposing its root ConstraintLayout and the
 * rvMore list. Both inflate overloads and bind go through ViewDataBinding with the default
 * component and cast the result to this type.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allania.landenex.R;

public abstract class DialogMoreSettingBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView rvMore;

    public DialogMoreSettingBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout2, RecyclerView rvMore2) {
        // The 0 means no observable local fields, so the runtime attaches no listeners.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout2;
        this.rvMore = rvMore2;
    }

    @NonNull
    public static DialogMoreSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // attachToRoot is passed through; with true, root must be a non-null container.
        return (DialogMoreSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_more_setting, root, attachToRoot, component);
    }

    @NonNull
    public static DialogMoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // Builds the view detached, so its XML layout params are applied only once it is added to
        // a parent.
        return (DialogMoreSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_more_setting, null, false, component);
    }

    public static DialogMoreSettingBinding bind(@NonNull View view) {
        // The layout id selects the binding to build, so the view must have been inflated from
        // dialog_more_setting.
        return (DialogMoreSettingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_more_setting);
    }
}
