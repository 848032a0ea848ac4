/*
 * Declares the data-binding shape of the login tips dialog: four public views (close icon, cancel,
 * confirm and content text) that a subclass fills in through the constructor. The inflate and bind
 * factories go through ViewDataBinding with the default binding component, which picks the
 * concrete subclass for R.layout.dialog_login_tips.
 */
package com.cylalia.buzzee.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylalia.buzzee.base.R;

/**
 * 说明：
 * 登录提示弹窗
 * 
 */
@SuppressWarnings("ALL")
public abstract class DialogLoginTipsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvContent;

  public DialogLoginTipsBinding(Object _bindingComponent, View _root,
      AppCompatImageView ivClose, AppCompatTextView tvCancel, AppCompatTextView tvConfirm,
      AppCompatTextView tvContent) {
    // The zero tells the base class there are no observable local fields to watch, which matches a
    // subclass that ignores field changes.
    super(_bindingComponent, _root, 0);
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogLoginTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<DialogLoginTipsBinding>inflateInternal(inflater, R.layout.dialog_login_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoginTipsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<DialogLoginTipsBinding>inflateInternal(inflater, R.layout.dialog_login_tips, null, false, component);
  }

  public static DialogLoginTipsBinding bind(@NonNull View view) {
    // The cast assumes the view was laid out from dialog_login_tips; unlike the inflate overloads,
    // the result carries no non-null annotation.
    return (DialogLoginTipsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_login_tips);
  }
}
