package com.cylalia.buzzee.toy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.cylalia.buzzee.toy.R;

/**
 * Abstract data-binding base for R.layout.dialog_fragment_ble_devices; concrete subclasses fill
 * the fields from the bindings array.
 */
public abstract class DialogFragmentBleDevicesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView ivBle;

  @NonNull
  public final RecyclerView rvToys;

  @NonNull
  public final TextView tvBleTips;

  @NonNull
  public final SuperTextView tvOperation;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The 0 passed to super means no observable fields; the fields are final and set once here.
   */
  public DialogFragmentBleDevicesBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, AppCompatImageView ivBle,
      RecyclerView rvToys, TextView tvBleTips, SuperTextView tvOperation,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.ivBle = ivBle;
    this.rvToys = rvToys;
    this.tvBleTips = tvBleTips;
    this.tvOperation = tvOperation;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogFragmentBleDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Default binding component is used for both inflate overloads so behaviour matches across
    // them.
    return ViewDataBinding.<DialogFragmentBleDevicesBinding>inflateInternal(inflater, R.layout.dialog_fragment_ble_devices, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFragmentBleDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<DialogFragmentBleDevicesBinding>inflateInternal(inflater, R.layout.dialog_fragment_ble_devices, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view comes from dialog_fragment_ble_devices; the framework picks the
   * matching subclass.
   */
  public static DialogFragmentBleDevicesBinding bind(@NonNull View view) {
    return (DialogFragmentBleDevicesBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_fragment_ble_devices);
  }
}
