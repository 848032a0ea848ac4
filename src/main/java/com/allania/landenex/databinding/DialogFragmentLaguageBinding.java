/*
 * Declares the typed binding for the language dialog layout. It holds that layout's single
 * RecyclerView and offers static bind and inflate entry points, which route through
 * ViewDataBinding with the default binding component.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allania.landenex.R;

public abstract class DialogFragmentLaguageBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView languageList;

  /**
   * The third super argument, 0, tells ViewDataBinding that this binding observes no local fields.
   */
  public DialogFragmentLaguageBinding(Object _bindingComponent, View _root,
      RecyclerView languageList) {
    super(_bindingComponent, _root, 0);
    this.languageList = languageList;
  }

  /**
   * Returns the binding for a view already inflated from dialog_fragment_laguage; the cast relies
   * on the view coming from that layout.
   */
  public static DialogFragmentLaguageBinding bind(@NonNull View view) {
    return (DialogFragmentLaguageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_fragment_laguage);
  }

  @NonNull
  public static DialogFragmentLaguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any parent and the tree
    // stays detached.
    return ViewDataBinding.<DialogFragmentLaguageBinding>inflateInternal(inflater, R.layout.dialog_fragment_laguage, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFragmentLaguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogFragmentLaguageBinding>inflateInternal(inflater, R.layout.dialog_fragment_laguage, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
