/*
 * Declares the data-binding type for the control_link_starting layout, holding a Lottie animation
 * view, a ToyView, a session text view and an inner ConstraintLayout. Its static inflate and bind
 * methods go through ViewDataBinding with the default DataBindingComponent and cast the result, so
 * the concrete subclass is whichever one the data-binding library builds for that layout id.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.allania.landenex.R;
import com.cylalia.buzzee.common.widget.ToyView;

public abstract class ControlLinkStartingBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottieClinkTime;

  @NonNull
  public final ToyView toyView;

  @NonNull
  public final AppCompatTextView sessionStartedText;

  /**
   * The inner ConstraintLayout passed in as root; it is separate from the view getRoot returns,
   * which is the _root constructor argument.
   */
  @NonNull
  public final ConstraintLayout root;

  public ControlLinkStartingBinding(Object _bindingComponent, View _root,
      LottieAnimationView lottieClinkTime, ToyView toyView,
      AppCompatTextView sessionStartedText, ConstraintLayout root) {
    // The 0 is the count of observable fields this binding tracks, so none are registered for
    // change callbacks.
    super(_bindingComponent, _root, 0);
    this.lottieClinkTime = lottieClinkTime;
    this.toyView = toyView;
    this.sessionStartedText = sessionStartedText;
    this.root = root;
  }

  @NonNull
  public static ControlLinkStartingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // With attachToRoot true and a non-null root, the inflated view is added to root; with a null
    // root it stays detached.
    return (ControlLinkStartingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.control_link_starting, root, attachToRoot, component);
  }

  @NonNull
  public static ControlLinkStartingBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return (ControlLinkStartingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.control_link_starting, null, false, component);
  }

  public static ControlLinkStartingBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the layout id to select the binding class that wraps
    // it.
    return (ControlLinkStartingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.control_link_starting);
  }
}
