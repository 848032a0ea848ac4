/*
 * Declares the typed fields of the dialog_fragment_app_envirronment layout: a RadioGroup, four
 * TextInputLayout wrappers with their TextInputEditText fields, a label, and the cancel and
 * confirm texts in an operation row. The static inflate and bind methods delegate to
 * ViewDataBinding with the default component, and the runtime supplies the concrete subclass that
 * fills the fields.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.allania.landenex.R;

public abstract class DialogFragmentAppEnvirronmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final RadioGroup rgServerEnvironment;

  @NonNull
  public final TextInputLayout textInputLog;

  @NonNull
  public final TextInputLayout textInputMultiLanguage;

  @NonNull
  public final TextInputLayout textInputNormal;

  @NonNull
  public final TextInputLayout textInputToy;

  /**
   * The edit-text fields are filled from views whose layout ids begin with tv_, not et_;
   * etApps2Address, for one, comes from tv_apps2_address, so check the id table in
   * DialogFragmentAppEnvirronmentBindingImpl before renaming.
   */
  @NonNull
  public final TextInputEditText etApps2Address;

  @NonNull
  public final TextInputEditText etAppsAddress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextInputEditText etLogAddress;

  @NonNull
  public final TextInputEditText etMultiLanguageAddress;

  @NonNull
  public final AppCompatTextView tvSelectServerEnvironment;

  public DialogFragmentAppEnvirronmentBinding(Object _bindingComponent, View _root,
      LinearLayout llOperation, RadioGroup rgServerEnvironment,
      TextInputLayout textInputLog, TextInputLayout textInputMultiLanguage,
      TextInputLayout textInputNormal, TextInputLayout textInputToy,
      TextInputEditText etApps2Address, TextInputEditText etAppsAddress, TextView tvCancel,
      TextView tvConfirm, TextInputEditText etLogAddress, TextInputEditText etMultiLanguageAddress,
      AppCompatTextView tvSelectServerEnvironment) {
    // 0 observable fields are tracked, so no field-change listeners are set up.
    super(_bindingComponent, _root, 0);
    this.llOperation = llOperation;
    this.rgServerEnvironment = rgServerEnvironment;
    this.textInputLog = textInputLog;
    this.textInputMultiLanguage = textInputMultiLanguage;
    this.textInputNormal = textInputNormal;
    this.textInputToy = textInputToy;
    this.etApps2Address = etApps2Address;
    this.etAppsAddress = etAppsAddress;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.etLogAddress = etLogAddress;
    this.etMultiLanguageAddress = etMultiLanguageAddress;
    this.tvSelectServerEnvironment = tvSelectServerEnvironment;
  }

  @NonNull
  public static DialogFragmentAppEnvirronmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot set to true requires a non-null root; the binding is returned either way.
    return ViewDataBinding.<DialogFragmentAppEnvirronmentBinding>inflateInternal(inflater, R.layout.dialog_fragment_app_envirronment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFragmentAppEnvirronmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view gets no container layout parameters.
    return ViewDataBinding.<DialogFragmentAppEnvirronmentBinding>inflateInternal(inflater, R.layout.dialog_fragment_app_envirronment, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogFragmentAppEnvirronmentBinding bind(@NonNull View view) {
    // view must have been inflated from this layout; the runtime looks up the binding class by the
    // layout id.
    return (DialogFragmentAppEnvirronmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_fragment_app_envirronment);
  }
}
