/*
 * Declares typed fields for nine views of the stream detail dialog layout on top of the data
 * binding runtime, and leaves the rebind cycle to concrete subclasses. The static inflate and bind
 * methods go through ViewDataBinding, which builds a subclass instance for the layout; that
 * instance is cast back to this type. Each field is set once in the constructor.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.allania.landenex.R;

public abstract class DialogFragmentStreamDetailBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText etRoomName;

    @NonNull
    public final FrameLayout flAddGoal;

    @NonNull
    public final LinearLayout llGoal;

    @NonNull
    public final RecyclerView rvGoal;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final SwitchMaterial switchGoal;

    @NonNull
    public final AppCompatTextView tvCbTopicTagTip;

    @NonNull
    public final AppCompatTextView tvRoomNameTitle;

    @NonNull
    public final SuperTextView tvSave;

    public DialogFragmentStreamDetailBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout2, AppCompatEditText etRoomName2, FrameLayout flAddGoal2, LinearLayout llGoal2, RecyclerView rvGoal2, SwitchMaterial switchGoal2, AppCompatTextView tvCbTopicTagTip2, AppCompatTextView tvRoomNameTitle2, SuperTextView tvSave2) {
        // The trailing 0 is the count of observable local fields, so the runtime registers no
        // change listeners for this binding.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout2;
        this.etRoomName = etRoomName2;
        this.flAddGoal = flAddGoal2;
        this.llGoal = llGoal2;
        this.rvGoal = rvGoal2;
        this.switchGoal = switchGoal2;
        this.tvCbTopicTagTip = tvCbTopicTagTip2;
        this.tvRoomNameTitle = tvRoomNameTitle2;
        this.tvSave = tvSave2;
    }

    @NonNull
    public static DialogFragmentStreamDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent and passes attachToRoot through, so with true the
        // root must be a non-null container that receives the view.
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (DialogFragmentStreamDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_stream_detail, root, attachToRoot, component);
    }

    @NonNull
    public static DialogFragmentStreamDetailBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // Inflates with no parent: the view is built detached, and its XML layout params take
        // effect only once the caller adds it to a container.
        return (DialogFragmentStreamDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_stream_detail, null, false, component);
    }

    public static DialogFragmentStreamDetailBinding bind(@NonNull View view) {
        // Binds an existing tree instead of inflating. The layout id tells the runtime which
        // binding to build, so the view must come from dialog_fragment_stream_detail. This
        // overload carries no @NonNull on its result.
        return (DialogFragmentStreamDetailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_fragment_stream_detail);
    }
}
