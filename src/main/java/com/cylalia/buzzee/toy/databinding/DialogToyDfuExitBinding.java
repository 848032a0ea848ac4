/*
 * Declares no fields or variables, only a constructor that passes straight to ViewDataBinding;
 * DialogToyDfuExitBindingImpl supplies the rest.
 */
package com.cylalia.buzzee.toy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of dialog_toy_dfu_exit, a data-binding layout whose views no code names. */
public abstract class DialogToyDfuExitBinding extends ViewDataBinding {

    protected DialogToyDfuExitBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
