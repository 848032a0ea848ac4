/*
 * Typed entry point for the dialog_more_setting2 layout, exposing only its root ConstraintLayout.
 * Inflation and binding go through ViewDataBinding with the default component, and the runtime's
 * result is cast to this type.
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

import com.allania.landenex.R;

public abstract class DialogMoreSetting2Binding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public DialogMoreSetting2Binding(Object _bindingComponent, View _root, ConstraintLayout rootLayout2) {
        // The 0 tells the runtime there are no observable local fields to track.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout2;
    }

    @NonNull
    public static DialogMoreSetting2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // attachToRoot is forwarded as given; true needs a non-null root that the inflated view is
        // added to.
        return (DialogMoreSetting2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_more_setting2, root, attachToRoot, component);
    }

    @NonNull
    public static DialogMoreSetting2Binding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (DialogMoreSetting2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_more_setting2, null, false, component);
    }

    public static DialogMoreSetting2Binding bind(@NonNull View view) {
        // The view must come from dialog_more_setting2, because the layout id decides which
        // binding the runtime builds.
        return (DialogMoreSetting2Binding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_more_setting2);
    }
}
