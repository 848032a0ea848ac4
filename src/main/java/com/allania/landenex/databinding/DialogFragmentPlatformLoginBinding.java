/*
 * Declares the typed binding for the platform login dialog layout. It holds the root
 * ConstraintLayout, the add-platform frame, the platform list and the go-live text view. The
 * static bind and inflate methods pass this layout id and the default component to
 * ViewDataBinding.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.allania.landenex.R;

public abstract class DialogFragmentPlatformLoginBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flAddPlatform;

  @NonNull
  public final SuperTextView tvGoLive;

  @NonNull
  public final RecyclerView platformList;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The parameter order (rootLayout, flAddPlatform, platformList, tvGoLive) differs from the order
   * the fields are declared in; the subclass passes arguments in this parameter order.
   */
  public DialogFragmentPlatformLoginBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, FrameLayout flAddPlatform, RecyclerView platformList,
      SuperTextView tvGoLive) {
    // 0 means no local observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.flAddPlatform = flAddPlatform;
    this.platformList = platformList;
    this.tvGoLive = tvGoLive;
  }

  /**
   * Returns the binding for a view inflated from dialog_fragment_platform_login; the cast assumes
   * the view came from that layout.
   */
  public static DialogFragmentPlatformLoginBinding bind(@NonNull View view) {
    return (DialogFragmentPlatformLoginBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_fragment_platform_login);
  }

  @NonNull
  public static DialogFragmentPlatformLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is built detached and without parent layout params.
    return ViewDataBinding.<DialogFragmentPlatformLoginBinding>inflateInternal(inflater, R.layout.dialog_fragment_platform_login, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFragmentPlatformLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root.
    return ViewDataBinding.<DialogFragmentPlatformLoginBinding>inflateInternal(inflater, R.layout.dialog_fragment_platform_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
