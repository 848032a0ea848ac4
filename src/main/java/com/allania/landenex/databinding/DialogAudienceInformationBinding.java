/*
 * Declares the data-binding type for the dialog_audience_information layout, exposing a content
 * ConstraintLayout, name and tip text views, a private-chat text view and two SuperTextView views.
 * Creation goes through ViewDataBinding: the inflate overloads inflate with the default
 * DataBindingComponent and bind wraps an existing view, each casting the object returned for this
 * layout id.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.allania.landenex.R;

public abstract class DialogAudienceInformationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSessionTips;

  @NonNull
  public final SuperTextView tvTotalTips;

  @NonNull
  public final AppCompatTextView tvPrivateChat;

  @NonNull
  public final SuperTextView tvCancel;

  /**
   * Subclasses must pass the views in this exact order; swapping two same-typed arguments, such as
   * tvName and tvSessionTips, would compile but bind the wrong views.
   */
  public DialogAudienceInformationBinding(Object _bindingComponent, View _root,
      ConstraintLayout content, AppCompatTextView tvName,
      AppCompatTextView tvSessionTips, SuperTextView tvTotalTips, AppCompatTextView tvPrivateChat,
      SuperTextView tvCancel) {
    // Zero observable fields are registered with ViewDataBinding, so no field change can trigger a
    // rebind.
    super(_bindingComponent, _root, 0);
    this.content = content;
    this.tvName = tvName;
    this.tvSessionTips = tvSessionTips;
    this.tvTotalTips = tvTotalTips;
    this.tvPrivateChat = tvPrivateChat;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static DialogAudienceInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return (DialogAudienceInformationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_audience_information, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAudienceInformationBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // Same as the three-argument overload with no parent and no attachment, so the caller must add
    // the returned root to a hierarchy itself.
    return (DialogAudienceInformationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_audience_information, null, false, component);
  }

  public static DialogAudienceInformationBinding bind(@NonNull View view) {
    return (DialogAudienceInformationBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_audience_information);
  }
}
