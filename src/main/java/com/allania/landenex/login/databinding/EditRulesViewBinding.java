/*
 * Binds the layout behind a rule-editing field: an edit box, a panel, label, unit, value and error
 * texts, plus a focus-error view under a ConstraintLayout root. inflate creates the tree without
 * attaching it through the inflater, optionally adds it to a parent, and passes it to bind. bind
 * resolves seven IDs in order and builds the binding only when all are present, so every field is
 * non-null on success. getRoot returns the root layout.
 */
package com.allania.landenex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.login.R;

public final class EditRulesViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etValue;

  @NonNull
  public final LinearLayout llPanel;

  @NonNull
  public final AppCompatTextView tvErrorTips;

  @NonNull
  public final AppCompatTextView tvLabelName;

  @NonNull
  public final AppCompatTextView tvUnit;

  @NonNull
  public final AppCompatTextView tvValue;

  /**
   * Typed as plain View, so the layout may use any view class for this ID; callers get only the
   * base View API.
   */
  @NonNull
  public final View viewFocusError;

  /**
   * Takes every view that bind looks up, so unlike some other bindings no required view is dropped
   * here.
   */
  public EditRulesViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etValue, @NonNull LinearLayout llPanel,
      @NonNull AppCompatTextView tvErrorTips, @NonNull AppCompatTextView tvLabelName,
      @NonNull AppCompatTextView tvUnit, @NonNull AppCompatTextView tvValue,
      @NonNull View viewFocusError) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.llPanel = llPanel;
    this.tvErrorTips = tvErrorTips;
    this.tvLabelName = tvLabelName;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
    this.viewFocusError = viewFocusError;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditRulesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with a null parent and no attachment, so the
    // returned root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditRulesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the addView call below needs it to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.edit_rules_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditRulesViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and leaves id holding the first absent ID;
    // for example, if et_value is present but ll_panel is missing, id ends as R.id.ll_panel and no
    // later lookup runs.
    missingId: {
      id = R.id.et_value;
      AppCompatEditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.ll_panel;
      LinearLayout llPanel = ViewBindings.findChildViewById(rootView, id);
      if (llPanel == null) {
        break missingId;
      }

      id = R.id.tv_error_tips;
      AppCompatTextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      id = R.id.tv_label_name;
      AppCompatTextView tvLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelName == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.view_focus_error;
      View viewFocusError = ViewBindings.findChildViewById(rootView, id);
      if (viewFocusError == null) {
        break missingId;
      }

      // Casting assumes the top view is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new EditRulesViewBinding((ConstraintLayout) rootView, etValue, llPanel, tvErrorTips,
          tvLabelName, tvUnit, tvValue, viewFocusError);
    }
    // Maps the failing int ID to its resource name so the message names the missing view instead
    // of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
