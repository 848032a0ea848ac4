/*
 * Plain view binding for the navigation "more" dialog layout, with a NestedScrollView root and
 * fourteen child views held as final fields. inflate always inflates detached; when asked, it adds
 * the root to the parent itself, then hands the root to bind. bind looks up each required child by
 * id in a fixed order and builds the binding only if every one is found; otherwise it throws and
 * names the first missing id. Four ids must exist, but their views are kept in no field.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.R;
import com.allania.landenex.ui.widget.MaskPlatformView;

public final class DialogFragmentNavMoreBinding implements ViewBinding {

  /**
   * The same object getRoot returns; bind obtains it by casting the view it was given.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Found under R.id.cl_container.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final FrameLayout addPlatformContainer;

  @NonNull
  public final FrameLayout newDeviceContainer;

  /**
   * Found under R.id.iv_more.
   */
  @NonNull
  public final AppCompatImageView moreIcon;

  @NonNull
  public final AppCompatImageView newVersionIcon;

  /**
   * Found under R.id.ll_platform; versionContainer comes from ll_version.
   */
  @NonNull
  public final LinearLayout platformListContainer;

  @NonNull
  public final LinearLayout versionContainer;

  /**
   * Found under R.id.mask_platform_view.
   */
  @NonNull
  public final MaskPlatformView maskPlatformView;

  @NonNull
  public final RelativeLayout settingLayout;

  /**
   * Found under R.id.rv_device; platformList comes from rv_platform.
   */
  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final RecyclerView platformList;

  @NonNull
  public final AppCompatTextView newDeviceText;

  @NonNull
  public final AppCompatTextView platformTitle;

  @NonNull
  public final AppCompatTextView versionText;

  /**
   * bind passes in views it has already null-checked, in this parameter order.
   */
  public DialogFragmentNavMoreBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull FrameLayout addPlatformContainer,
      @NonNull FrameLayout newDeviceContainer, @NonNull AppCompatImageView moreIcon,
      @NonNull AppCompatImageView newVersionIcon, @NonNull LinearLayout platformListContainer,
      @NonNull LinearLayout versionContainer, @NonNull MaskPlatformView maskPlatformView,
      @NonNull RelativeLayout settingLayout, @NonNull RecyclerView deviceList,
      @NonNull RecyclerView platformList, @NonNull AppCompatTextView newDeviceText,
      @NonNull AppCompatTextView platformTitle, @NonNull AppCompatTextView versionText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.addPlatformContainer = addPlatformContainer;
    this.newDeviceContainer = newDeviceContainer;
    this.moreIcon = moreIcon;
    this.newVersionIcon = newVersionIcon;
    this.platformListContainer = platformListContainer;
    this.versionContainer = versionContainer;
    this.maskPlatformView = maskPlatformView;
    this.settingLayout = settingLayout;
    this.deviceList = deviceList;
    this.platformList = platformList;
    this.newDeviceText = newDeviceText;
    this.platformTitle = platformTitle;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentNavMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentNavMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself rather than the parent,
    // which is the view bind needs. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_fragment_nav_more, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentNavMoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID name.
    int id;
    // A break leaves this block with id still holding the id that failed. That skips the return
    // and reaches the throw below.
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.fl_add_platform;
      FrameLayout addPlatformContainer = ViewBindings.findChildViewById(rootView, id);
      if (addPlatformContainer == null) {
        break missingId;
      }

      id = R.id.fl_new_device;
      FrameLayout newDeviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (newDeviceContainer == null) {
        break missingId;
      }

      // This view must exist, but it is not kept in any field.
      id = R.id.fragment_container;
      if ((FragmentContainerView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.iv_new_version;
      AppCompatImageView newVersionIcon = ViewBindings.findChildViewById(rootView, id);
      if (newVersionIcon == null) {
        break missingId;
      }

      // Required but not kept, like fragment_container.
      id = R.id.iv_slide_bar;
      if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.ll_platform;
      LinearLayout platformListContainer = ViewBindings.findChildViewById(rootView, id);
      if (platformListContainer == null) {
        break missingId;
      }

      id = R.id.ll_version;
      LinearLayout versionContainer = ViewBindings.findChildViewById(rootView, id);
      if (versionContainer == null) {
        break missingId;
      }

      id = R.id.mask_platform_view;
      MaskPlatformView maskPlatformView = ViewBindings.findChildViewById(rootView, id);
      if (maskPlatformView == null) {
        break missingId;
      }

      id = R.id.rl_setting;
      RelativeLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.rv_device;
      RecyclerView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.rv_platform;
      RecyclerView platformList = ViewBindings.findChildViewById(rootView, id);
      if (platformList == null) {
        break missingId;
      }

      // Required but not kept.
      id = R.id.tv_bluetooth;
      if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.tv_new_device;
      AppCompatTextView newDeviceText = ViewBindings.findChildViewById(rootView, id);
      if (newDeviceText == null) {
        break missingId;
      }

      id = R.id.tv_platform_title;
      AppCompatTextView platformTitle = ViewBindings.findChildViewById(rootView, id);
      if (platformTitle == null) {
        break missingId;
      }

      // Required but not kept.
      id = R.id.tv_stream_other_platform;
      if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a NestedScrollView.
      return new DialogFragmentNavMoreBinding((NestedScrollView) rootView, containerLayout,
          addPlatformContainer, newDeviceContainer, moreIcon, newVersionIcon,
          platformListContainer, versionContainer, maskPlatformView, settingLayout, deviceList,
          platformList, newDeviceText, platformTitle, versionText);
    }
    // getResourceName returns the full package:type/name form. A missing iv_more, for example,
    // yields a message ending in id/iv_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
