/*
 * Fills in ViewDataBinding's hooks for a layout with nothing to bind, so every update path ends in
 * no work. The constructor ties the root view to this binding and requests one rebind, which does
 * nothing.
 */
package com.cylalia.buzzee.toy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** The layout's binding as the toy module's DataBinderMapperImpl creates it: no variables, no views. */
public class DialogToyDfuExitBindingImpl extends DialogToyDfuExitBinding {

    public DialogToyDfuExitBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 0 observable fields, since the layout tracks nothing.
        super(bindingComponent, root, 0);
        // Clears the root's tag, then tags the root with this binding, so the binding can be found
        // again from the view.
        root.setTag(null);
        setRootTag(root);
        // Schedules one rebind, which runs the empty executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is accepted, whatever its id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
