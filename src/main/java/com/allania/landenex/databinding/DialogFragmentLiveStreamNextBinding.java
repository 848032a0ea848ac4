/*
 * Declares the typed binding for the live stream setup layout and exposes fourteen of its views as
 * non-null final fields. The subclass constructor passes the views in and each is assigned once,
 * so the fields never change after construction. The static bind and inflate methods hand off to
 * ViewDataBinding with this layout id and the default component.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.allania.landenex.R;
import com.cylalia.buzzee.common.widget.ToyView;

public abstract class DialogFragmentLiveStreamNextBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ToyView connectedToyView;

  /**
   * navBackButton and ivNavBack are separate fields of the same type; each holds whatever view the
   * subclass passes in its position.
   */
  @NonNull
  public final AppCompatImageView navBackButton;

  @NonNull
  public final AppCompatImageView ivLoadingState;

  @NonNull
  public final AppCompatImageView ivNavBack;

  @NonNull
  public final AppCompatImageView ivPlatform;

  @NonNull
  public final AppCompatImageView switchCameraButton;

  @NonNull
  public final RadioGroup rgScreenOrientation;

  @NonNull
  public final RelativeLayout rlStreamPlatformUser;

  @NonNull
  public final LinearLayoutCompat rlToys;

  @NonNull
  public final AppCompatTextView tvLiveStreamTitle;

  @NonNull
  public final AppCompatTextView tvScreenOrientation;

  @NonNull
  public final SuperTextView tvStart;

  @NonNull
  public final AppCompatTextView tvUsername;

  /**
   * Parameters are positional and many share a type (five AppCompatImageView, three
   * AppCompatTextView). A swapped argument in the subclass call still compiles, but it puts the
   * wrong view in a field.
   */
  public DialogFragmentLiveStreamNextBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, ToyView connectedToyView,
      AppCompatImageView navBackButton, AppCompatImageView ivLoadingState,
      AppCompatImageView ivNavBack, AppCompatImageView ivPlatform, AppCompatImageView switchCameraButton,
      RadioGroup rgScreenOrientation, RelativeLayout rlStreamPlatformUser,
      LinearLayoutCompat rlToys, AppCompatTextView tvLiveStreamTitle,
      AppCompatTextView tvScreenOrientation, SuperTextView tvStart, AppCompatTextView tvUsername) {
    // 0 means no local observable fields are registered for change tracking.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.connectedToyView = connectedToyView;
    this.navBackButton = navBackButton;
    this.ivLoadingState = ivLoadingState;
    this.ivNavBack = ivNavBack;
    this.ivPlatform = ivPlatform;
    this.switchCameraButton = switchCameraButton;
    this.rgScreenOrientation = rgScreenOrientation;
    this.rlStreamPlatformUser = rlStreamPlatformUser;
    this.rlToys = rlToys;
    this.tvLiveStreamTitle = tvLiveStreamTitle;
    this.tvScreenOrientation = tvScreenOrientation;
    this.tvStart = tvStart;
    this.tvUsername = tvUsername;
  }

  /**
   * Returns the binding for a view inflated from dialog_fragment_live_stream_next; the cast
   * assumes the view came from that layout.
   */
  public static DialogFragmentLiveStreamNextBinding bind(@NonNull View view) {
    return (DialogFragmentLiveStreamNextBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_fragment_live_stream_next);
  }

  @NonNull
  public static DialogFragmentLiveStreamNextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without parent layout params and is left detached.
    return ViewDataBinding.<DialogFragmentLiveStreamNextBinding>inflateInternal(inflater, R.layout.dialog_fragment_live_stream_next, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFragmentLiveStreamNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<DialogFragmentLiveStreamNextBinding>inflateInternal(inflater, R.layout.dialog_fragment_live_stream_next, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
