/*
 * Declares the single typed field of the dialog_fragment_chat layout, its ConstraintLayout root,
 * and routes inflate and bind through ViewDataBinding with the default component, which builds the
 * concrete subclass.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allania.landenex.R;

public abstract class DialogFragmentChatBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public DialogFragmentChatBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout) {
    // 0 means no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static DialogFragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, root must not be null.
    return ViewDataBinding.<DialogFragmentChatBinding>inflateInternal(inflater, R.layout.dialog_fragment_chat, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogFragmentChatBinding>inflateInternal(inflater, R.layout.dialog_fragment_chat, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogFragmentChatBinding bind(@NonNull View view) {
    // Throws if view was not inflated from dialog_fragment_chat, since the runtime matches it by
    // layout id.
    return (DialogFragmentChatBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_fragment_chat);
  }
}
