/*
 * Abstract data-binding base for the item_pattern layout. Its static factories go through the data
 * binding runtime with the default component, which creates the concrete binding for that layout.
 * It defines no variables or view fields of its own.
 */
package com.allania.patterns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allania.patterns.R;

public abstract class ItemPatternBinding extends ViewDataBinding {
  /**
   * Passes the component, root and count of observable local fields straight to ViewDataBinding.
   */
  public ItemPatternBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemPatternBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemPatternBinding>inflateInternal(inflater, R.layout.item_pattern, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemPatternBinding>inflateInternal(inflater, R.layout.item_pattern, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPatternBinding bind(@NonNull View view) {
    return (ItemPatternBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_pattern);
  }
}
