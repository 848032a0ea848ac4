/*
 * Declares the typed view fields of the dialog_create_control_link layout on top of the
 * data-binding runtime. The static inflate and bind methods go through ViewDataBinding with the
 * default component, and the runtime returns a concrete subclass that fills the fields. addNewToy
 * is a binding for a nested layout rather than a plain view.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.allania.landenex.R;

public abstract class DialogCreateControlLinkBinding extends ViewDataBinding {
  @NonNull
  public final AddNewToysBinding addNewToy;

  @NonNull
  public final AppCompatEditText etValue;

  @NonNull
  public final FrameLayout flConnectToys;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivSlideBar;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llUnit;

  @NonNull
  public final RecyclerView rvChooseToys;

  @NonNull
  public final SuperTextView tvCreateNewLink;

  @NonNull
  public final AppCompatTextView tvUnit;

  public DialogCreateControlLinkBinding(Object _bindingComponent, View _root,
      AddNewToysBinding addNewToy, AppCompatEditText etValue, FrameLayout flConnectToys,
      AppCompatImageView ivArrow, AppCompatImageView ivSlideBar, LinearLayout llEmpty,
      LinearLayout llContainer, LinearLayout llUnit, RecyclerView rvChooseToys,
      SuperTextView tvCreateNewLink, AppCompatTextView tvUnit) {
    // The 0 is the number of observable fields this binding listens to; none are tracked.
    super(_bindingComponent, _root, 0);
    this.addNewToy = addNewToy;
    this.etValue = etValue;
    this.flConnectToys = flConnectToys;
    this.ivArrow = ivArrow;
    this.ivSlideBar = ivSlideBar;
    this.llEmpty = llEmpty;
    this.llContainer = llContainer;
    this.llUnit = llUnit;
    this.rvChooseToys = rvChooseToys;
    this.tvCreateNewLink = tvCreateNewLink;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public static DialogCreateControlLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null only when attachToRoot is false; with true the inflated tree is added to
    // root.
    return ViewDataBinding.<DialogCreateControlLinkBinding>inflateInternal(inflater, R.layout.dialog_create_control_link, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCreateControlLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout parameters from a container.
    return ViewDataBinding.<DialogCreateControlLinkBinding>inflateInternal(inflater, R.layout.dialog_create_control_link, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogCreateControlLinkBinding bind(@NonNull View view) {
    // The layout id lets the runtime match the view to the layout it was inflated from before
    // building the binding; a view from another layout is rejected.
    return (DialogCreateControlLinkBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_create_control_link);
  }
}
