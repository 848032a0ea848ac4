package com.cylalia.buzzee.toy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.cylalia.buzzee.base.databinding.HeaderLayoutBinding;
import com.cylalia.buzzee.toy.R;

/**
 * Binding for R.layout.activity_toy_setting; all nine fields are non-null once built.
 */
public final class ActivityToySettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final RelativeLayout llFireWareUpdate;

  @NonNull
  public final LinearLayout llToyName;

  @NonNull
  public final AppCompatTextView tvDeleteToy;

  @NonNull
  public final AppCompatTextView tvToyName;

  @NonNull
  public final AppCompatTextView tvToyStrength;

  @NonNull
  public final SuperTextView tvToyUpgrade;

  @NonNull
  public final AppCompatTextView tvUpToDate;

  public ActivityToySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutBinding header, @NonNull RelativeLayout llFireWareUpdate,
      @NonNull LinearLayout llToyName, @NonNull AppCompatTextView tvDeleteToy,
      @NonNull AppCompatTextView tvToyName, @NonNull AppCompatTextView tvToyStrength,
      @NonNull SuperTextView tvToyUpgrade, @NonNull AppCompatTextView tvUpToDate) {
    this.rootView = rootView;
    this.header = header;
    this.llFireWareUpdate = llFireWareUpdate;
    this.llToyName = llToyName;
    this.tvDeleteToy = tvDeleteToy;
    this.tvToyName = tvToyName;
    this.tvToyStrength = tvToyStrength;
    this.tvToyUpgrade = tvToyUpgrade;
    this.tvUpToDate = tvUpToDate;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_toy_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The header is bound first, so a faulty include can throw from HeaderLayoutBinding.bind
      // before any later view is looked up.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      // iv_right_arrow and tv_fire_ware_update below are required but kept in no field; deleting
      // either view from the layout still makes bind() throw.
      id = R.id.iv_right_arrow;
      AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.ll_fire_ware_update;
      RelativeLayout llFireWareUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llFireWareUpdate == null) {
        break missingId;
      }

      id = R.id.ll_toy_name;
      LinearLayout llToyName = ViewBindings.findChildViewById(rootView, id);
      if (llToyName == null) {
        break missingId;
      }

      id = R.id.tv_delete_toy;
      AppCompatTextView tvDeleteToy = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteToy == null) {
        break missingId;
      }

      id = R.id.tv_fire_ware_update;
      AppCompatTextView tvFireWareUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvFireWareUpdate == null) {
        break missingId;
      }

      id = R.id.tv_toy_name;
      AppCompatTextView tvToyName = ViewBindings.findChildViewById(rootView, id);
      if (tvToyName == null) {
        break missingId;
      }

      id = R.id.tv_toy_strength;
      AppCompatTextView tvToyStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvToyStrength == null) {
        break missingId;
      }

      id = R.id.tv_toy_upgrade;
      // SuperTextView comes from an outside library; the layout must declare this exact type for
      // the generic lookup to return it without a cast error at assignment.
      SuperTextView tvToyUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvToyUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_up_to_date;
      AppCompatTextView tvUpToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpToDate == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter order; several parameters share the
      // AppCompatTextView type, so a swap would still compile.
      return new ActivityToySettingBinding((ConstraintLayout) rootView, binding_header,
          llFireWareUpdate, llToyName, tvDeleteToy, tvToyName, tvToyStrength, tvToyUpgrade,
          tvUpToDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
