/*
 * Declares the data-binding type for the dialog_control_link layout, exposing an inner
 * ConstraintLayout, a main FrameLayout container, a slide-bar image, a bottom LinearLayout, a text
 * view and a SuperTextView. The inflate overloads and bind delegate to ViewDataBinding with the
 * default DataBindingComponent and cast the object returned for this layout id to this type.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.allania.landenex.R;

public abstract class DialogControlLinkBinding extends ViewDataBinding {
  /**
   * Inner ConstraintLayout passed as root; the view getRoot returns is the separate _root
   * constructor argument.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final AppCompatImageView ivSlideBar;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final AppCompatTextView controlLink;

  @NonNull
  public final SuperTextView tvEndControl;

  public DialogControlLinkBinding(Object _bindingComponent, View _root,
      ConstraintLayout root, FrameLayout mainContainer, AppCompatImageView ivSlideBar,
      LinearLayout llBottom, AppCompatTextView controlLink, SuperTextView tvEndControl) {
    // The 0 registers no observable fields, so no field change triggers rebinding.
    super(_bindingComponent, _root, 0);
    this.root = root;
    this.mainContainer = mainContainer;
    this.ivSlideBar = ivSlideBar;
    this.llBottom = llBottom;
    this.controlLink = controlLink;
    this.tvEndControl = tvEndControl;
  }

  @NonNull
  public static DialogControlLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // With attachToRoot true and a non-null root, the inflated view is added to root; with a null
    // root it stays detached.
    return (DialogControlLinkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_control_link, root, attachToRoot, component);
  }

  @NonNull
  public static DialogControlLinkBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return (DialogControlLinkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_control_link, null, false, component);
  }

  public static DialogControlLinkBinding bind(@NonNull View view) {
    // Wraps a view already inflated from dialog_control_link; the layout id selects which binding
    // class is built.
    return (DialogControlLinkBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_control_link);
  }
}
