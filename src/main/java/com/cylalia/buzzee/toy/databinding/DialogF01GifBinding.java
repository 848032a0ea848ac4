/*
 * Declares the typed view fields of the dialog_f01_gif layout on top of the data-binding base
 * class. Inflation and binding go through ViewDataBinding with the default binding component. The
 * data-binding library picks the concrete subclass from the layout id; this class only stores the
 * views it receives.
 */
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

import com.cylalia.buzzee.toy.R;

public abstract class DialogF01GifBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivGif;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvNotice;

  @NonNull
  public final TextView tvGitIt;

  public DialogF01GifBinding(Object _bindingComponent, View _root,
      AppCompatImageView ivGif, ConstraintLayout rootLayout, AppCompatTextView tvNotice,
      TextView tvGitIt) {
    // The 0 tells the base class that this layout observes no local fields.
    super(_bindingComponent, _root, 0);
    this.ivGif = ivGif;
    this.rootLayout = rootLayout;
    this.tvNotice = tvNotice;
    this.tvGitIt = tvGitIt;
  }

  @NonNull
  public static DialogF01GifBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the library inflates the layout and returns the binding class
    // registered for it.
    return ViewDataBinding.<DialogF01GifBinding>inflateInternal(inflater, R.layout.dialog_f01_gif, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogF01GifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<DialogF01GifBinding>inflateInternal(inflater, R.layout.dialog_f01_gif, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static DialogF01GifBinding bind(@NonNull View view) {
    // The layout id tells the library which binding to build for view, and the result is cast to
    // this type.
    return (DialogF01GifBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_f01_gif);
  }
}
