/*
 * Declares the data-binding entry points for layout_media_multi_traditional_panel. Every factory
 * hands the work to ViewDataBinding with the default DataBindingComponent, which builds the
 * concrete subclass registered for that layout.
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

public abstract class LayoutMediaMultiTraditionalPanelBinding extends ViewDataBinding {

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * passes zero.
   */
  public LayoutMediaMultiTraditionalPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutMediaMultiTraditionalPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutMediaMultiTraditionalPanelBinding>inflateInternal(inflater, R.layout.layout_media_multi_traditional_panel, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMediaMultiTraditionalPanelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return ViewDataBinding.<LayoutMediaMultiTraditionalPanelBinding>inflateInternal(inflater, R.layout.layout_media_multi_traditional_panel, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutMediaMultiTraditionalPanelBinding bind(@NonNull View view) {
    // Binds an already inflated view by its layout ID; the cast narrows the general result to this
    // type.
    return (LayoutMediaMultiTraditionalPanelBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_media_multi_traditional_panel);
  }
}
