package com.cylalia.buzzee.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.cylalia.buzzee.base.R;

/**
 * Data-binding base for dialog_app_update exposing the cancel, content and ok views; the concrete
 * binding is created by the data-binding framework.
 */
public abstract class DialogAppUpdateBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView cancelText;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final SuperTextView okText;

  public DialogAppUpdateBinding(Object _bindingComponent, View _root,
      SuperTextView cancelText, AppCompatTextView contentText, SuperTextView okText) {
    // The final 0 is the number of observable fields, so this layout observes nothing.
    super(_bindingComponent, _root, 0);
    this.cancelText = cancelText;
    this.contentText = contentText;
    this.okText = okText;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component; with no parent nothing is attached.
    return (DialogAppUpdateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_app_update, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (DialogAppUpdateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_app_update, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogAppUpdateBinding bind(@NonNull View view) {
    // Unlike the inflate methods this carries no NonNull guarantee on the result.
    return (DialogAppUpdateBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_app_update);
  }
}
