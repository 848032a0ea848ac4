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

/**
 * Dialog binding exposing six child views, created by the concrete subclass picked for the layout.
 */
public abstract class DialogAudienceInformationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView session;

  @NonNull
  public final SuperTextView total;

  @NonNull
  public final AppCompatTextView privateChat;

  @NonNull
  public final SuperTextView cancel;

  public DialogAudienceInformationBinding(Object _bindingComponent, View _root,
      ConstraintLayout content, AppCompatTextView title,
      AppCompatTextView session, SuperTextView total, AppCompatTextView privateChat,
      SuperTextView cancel) {
    // Zero observable fields; onFieldChange never triggers a rebind.
    super(_bindingComponent, _root, 0);
    this.content = content;
    this.title = title;
    this.session = session;
    this.total = total;
    this.privateChat = privateChat;
    this.cancel = cancel;
  }

  @NonNull
  public static DialogAudienceInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // Default component supplies any custom binding adapters. The cast fails if the layout is not
    // a data-binding layout.
    return (DialogAudienceInformationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_audience_information, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAudienceInformationBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // Same as the three-argument inflate with no parent and no attach.
    return (DialogAudienceInformationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_audience_information, null, false, component);
  }

  public static DialogAudienceInformationBinding bind(@NonNull View view) {
    // Throws when the view is not the root of this layout.
    return (DialogAudienceInformationBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_audience_information);
  }
}
