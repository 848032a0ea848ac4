/*
 * Holds typed references to three views of the dialog_tippers layout: a container, a slide-bar
 * image and a list RecyclerView. Static bind and inflate methods reach the concrete binding
 * through the data binding library's default component. The constructor takes the views in the
 * order container, image, list, and declares no observed fields.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allania.landenex.R;

/**
 * Abstract; callers obtain the concrete binding from bind or inflate.
 */
public abstract class DialogTippersBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivSlideBar;

    @NonNull
    public final RecyclerView listRecycler;

    @NonNull
    public final ConstraintLayout rootLayout;

    public DialogTippersBinding(Object obj, View view, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, RecyclerView recyclerView) {
        // The trailing 0 declares no local observable fields.
        super(obj, view, 0);
        this.rootLayout = constraintLayout;
        this.ivSlideBar = appCompatImageView;
        this.listRecycler = recyclerView;
    }

    public static DialogTippersBinding bind(@NonNull View view) {
        // Binds an existing view tree against dialog_tippers with the default component.
        return (DialogTippersBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_tippers);
    }

    @NonNull
    public static DialogTippersBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent and without attaching.
        return (DialogTippersBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_tippers, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTippersBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Lets the library inflation attach the root to viewGroup only when attachToParent is
        // true.
        return (DialogTippersBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_tippers, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
