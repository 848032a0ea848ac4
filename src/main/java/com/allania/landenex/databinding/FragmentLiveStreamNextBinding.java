/*
 * Declares the abstract data-binding base for the live stream layout, exposing seventeen views as
 * final fields, including the root ConstraintLayout, a toy view, a token input, platform and
 * status icons, a toolbar and several text views. The static bind and inflate methods go through
 * ViewDataBinding with the default DataBindingComponent and the fixed layout resource, and type
 * the result as this class. The constructor calls the superclass with zero observed fields and
 * then stores each view it is given.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.google.android.material.appbar.MaterialToolbar;
import com.allania.landenex.R;
import com.cylalia.buzzee.common.widget.ToyView;

public abstract class FragmentLiveStreamNextBinding extends ViewDataBinding {

  @NonNull
  public static FragmentLiveStreamNextBinding bind(@NonNull View root) {
    // Passes the default component and the layout id so the data-binding runtime resolves the
    // binding for this layout; the result is cast to this type.
    return (FragmentLiveStreamNextBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), root, R.layout.fragment_live_stream_next);
  } 
  
  @NonNull
  public static FragmentLiveStreamNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // Unlike the view-binding classes here, inflation and attachment are both handled by
    // inflateInternal, which receives attachToParent directly.
    return ViewDataBinding.<FragmentLiveStreamNextBinding>inflateInternal(inflater, R.layout.fragment_live_stream_next, parent, attachToParent, component);
  }
  
  @NonNull
  public static FragmentLiveStreamNextBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // Equivalent to the three-argument overload with a null parent and no attachment.
    return ViewDataBinding.<FragmentLiveStreamNextBinding>inflateInternal(inflater, R.layout.fragment_live_stream_next, null, false, component);
  }

    /**
     * A ConstraintLayout from the constructor's arguments, held apart from the root view passed to
     * the superclass.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final com.cylalia.buzzee.common.widget.ToyView connectedToyView;
    @NonNull
    public final AppCompatEditText etTipTokens;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivPlatform;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivLoadingState;
    @NonNull
    public final AppCompatImageView ivVibrations;
    @NonNull
    public final LinearLayout llTestTip;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llRule;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rlStreamPlatformUser;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView liveStreamTitle;
    @NonNull
    public final AppCompatTextView username;
    @NonNull
    public final SuperTextView tvConnectToys;
    @NonNull
    public final SuperTextView tvSendTip;
    @NonNull
    public final AppCompatTextView tvUnit;
    @NonNull
    public final AppCompatTextView tvReactionTime;
    @NonNull
    public final AppCompatTextView tvTestTips;

    /**
     * Arguments are stored as given with no null checks; their order must match the order the
     * subclass passes them in.
     */
    public FragmentLiveStreamNextBinding(Object _bindingComponent, View _root, ConstraintLayout root,
        ToyView connectedToyView,
        AppCompatEditText etTipTokens,
        AppCompatImageView ivPlatform,
        AppCompatImageView ivLoadingState,
        AppCompatImageView ivVibrations,
        LinearLayout llTestTip,
        LinearLayoutCompat llRule,
        LinearLayoutCompat rlStreamPlatformUser,
        MaterialToolbar toolbar,
        AppCompatTextView liveStreamTitle,
        AppCompatTextView username,
        SuperTextView tvConnectToys,
        SuperTextView tvSendTip,
        AppCompatTextView tvUnit,
        AppCompatTextView tvReactionTime,
        AppCompatTextView tvTestTips
    ) {
        // The third argument is the number of observable fields the binding tracks; zero matches
        // onFieldChange in the implementation returning false.
        super(_bindingComponent, _root, 0);
        this.root = root;
        this.connectedToyView = connectedToyView;
        this.etTipTokens = etTipTokens;
        this.ivPlatform = ivPlatform;
        this.ivLoadingState = ivLoadingState;
        this.ivVibrations = ivVibrations;
        this.llTestTip = llTestTip;
        this.llRule = llRule;
        this.rlStreamPlatformUser = rlStreamPlatformUser;
        this.toolbar = toolbar;
        this.liveStreamTitle = liveStreamTitle;
        this.username = username;
        this.tvConnectToys = tvConnectToys;
        this.tvSendTip = tvSendTip;
        this.tvUnit = tvUnit;
        this.tvReactionTime = tvReactionTime;

        this.tvTestTips = tvTestTips;
    }

}
