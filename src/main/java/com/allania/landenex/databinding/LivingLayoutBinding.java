/*
 * Gives typed access to the views of a live-broadcast screen whose root is a FrameLayout. Either
 * inflate overload builds the layout and then calls bind, so every route ends in the same lookups.
 * bind resolves each id under the root in a fixed order and records the current id before each
 * step. At the first required view that is missing, it breaks out of a labelled block and throws
 * with that id's resource name. One view is optional and may be null. All other fields are set
 * once by the constructor and never change.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.coorchice.library.SuperTextView;
import com.allania.landenex.R;
import com.allania.landenex.ui.widget.PrivateShowView;
import com.allania.landenex.ui.widget.TokenGoalView;

public final class LivingLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout bottomSheetChatBox;

  @NonNull
  public final ConstraintLayout clCountDown;

  @NonNull
  public final ConstraintLayout clLiving;

  @NonNull
  public final LottieAnimationView countDownLive;

  @NonNull
  public final AppCompatImageView ivBluetooth;

  /**
   * The only field marked Nullable. bind does not check its lookup, so layouts without
   * iv_control_link still bind, and callers must test this field for null before using it.
   */
  @Nullable
  public final AppCompatImageView ivControlLink;

  @NonNull
  public final AppCompatImageView ivExitLive;

  @NonNull
  public final AppCompatImageView ivMoreFunctions;

  @NonNull
  public final AppCompatImageView ivMsg;

  @NonNull
  public final AppCompatImageView ivMuteAudio;

  @NonNull
  public final AppCompatImageView ivPrivateChat;

  @NonNull
  public final AppCompatImageView ivSpeedStatus;

  @NonNull
  public final AppCompatImageView ivSwitchCamera;

  @NonNull
  public final AppCompatImageView ivToyMore;

  @NonNull
  public final LinearLayout llBadWarning;

  /**
   * Typed as plain View, so the ll_live_info id may belong to any kind of view without making the
   * cast in bind fail.
   */
  @NonNull
  public final View llLiveInfo;

  @NonNull
  public final LinearLayout llToy;

  @NonNull
  public final PrivateShowView privateShowView;

  @NonNull
  public final RecyclerView rvChatroom;

  @NonNull
  public final RecyclerView rvToys;

  @NonNull
  public final TokenGoalView tokenGoalView;

  /**
   * The view under tv_live_time must be a Chronometer or a subclass. The lookup result is cast to
   * that type on assignment.
   */
  @NonNull
  public final Chronometer tvLiveTime;

  @NonNull
  public final AppCompatTextView tvLiveViewer;

  @NonNull
  public final SuperTextView tvNavExit;

  @NonNull
  public final AppCompatTextView tvRoomToken;

  @NonNull
  public final AppCompatTextView tvTapToStop;

  @NonNull
  public final SuperTextView tvToyLowPower;

  @NonNull
  public final SuperTextView tvToysCount;

  @NonNull
  public final AppCompatTextView tvWarningTip;

  /**
   * Stores each argument as given without checks. Only bind guarantees that the NonNull arguments
   * are actually non-null.
   */
  public LivingLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomSheetChatBox, @NonNull ConstraintLayout clCountDown,
      @NonNull ConstraintLayout clLiving, @NonNull LottieAnimationView countDownLive,
      @NonNull AppCompatImageView ivBluetooth, @Nullable AppCompatImageView ivControlLink,
      @NonNull AppCompatImageView ivExitLive, @NonNull AppCompatImageView ivMoreFunctions,
      @NonNull AppCompatImageView ivMsg, @NonNull AppCompatImageView ivMuteAudio,
      @NonNull AppCompatImageView ivPrivateChat, @NonNull AppCompatImageView ivSpeedStatus,
      @NonNull AppCompatImageView ivSwitchCamera, @NonNull AppCompatImageView ivToyMore,
      @NonNull LinearLayout llBadWarning, @NonNull View llLiveInfo, @NonNull LinearLayout llToy,
      @NonNull PrivateShowView privateShowView, @NonNull RecyclerView rvChatroom,
      @NonNull RecyclerView rvToys, @NonNull TokenGoalView tokenGoalView,
      @NonNull Chronometer tvLiveTime, @NonNull AppCompatTextView tvLiveViewer,
      @NonNull SuperTextView tvNavExit, @NonNull AppCompatTextView tvRoomToken,
      @NonNull AppCompatTextView tvTapToStop, @NonNull SuperTextView tvToyLowPower,
      @NonNull SuperTextView tvToysCount, @NonNull AppCompatTextView tvWarningTip) {
    this.rootView = rootView;
    this.bottomSheetChatBox = bottomSheetChatBox;
    this.clCountDown = clCountDown;
    this.clLiving = clLiving;
    this.countDownLive = countDownLive;
    this.ivBluetooth = ivBluetooth;
    this.ivControlLink = ivControlLink;
    this.ivExitLive = ivExitLive;
    this.ivMoreFunctions = ivMoreFunctions;
    this.ivMsg = ivMsg;
    this.ivMuteAudio = ivMuteAudio;
    this.ivPrivateChat = ivPrivateChat;
    this.ivSpeedStatus = ivSpeedStatus;
    this.ivSwitchCamera = ivSwitchCamera;
    this.ivToyMore = ivToyMore;
    this.llBadWarning = llBadWarning;
    this.llLiveInfo = llLiveInfo;
    this.llToy = llToy;
    this.privateShowView = privateShowView;
    this.rvChatroom = rvChatroom;
    this.rvToys = rvToys;
    this.tokenGoalView = tokenGoalView;
    this.tvLiveTime = tvLiveTime;
    this.tvLiveViewer = tvLiveViewer;
    this.tvNavExit = tvNavExit;
    this.tvRoomToken = tvRoomToken;
    this.tvTapToStop = tvTapToStop;
    this.tvToyLowPower = tvToyLowPower;
    this.tvToysCount = tvToysCount;
    this.tvWarningTip = tvWarningTip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater has no parent to build the root's layout parameters
   * from and ignores the root's layout attributes.
   */
  @NonNull
  public static LivingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so that it can create matching layout parameters.
    // Attaching is always done separately below, so the returned root is the inflated FrameLayout
    // rather than the parent.
    View root = inflater.inflate(R.layout.living_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    // Every lookup happens in bind, so inflate fails exactly as bind does when the layout lacks a
    // required view.
    return bind(root);
  }

  @NonNull
  public static LivingLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it names the view that was missing,
    // and the code after the block reads it to build the message.
    int id;
    missingId: {
      id = R.id.bottom_sheet_chat_box;
      FrameLayout bottomSheetChatBox = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetChatBox == null) {
        break missingId;
      }

      id = R.id.chat_box_view;
      FragmentContainerView chatBoxView = ViewBindings.findChildViewById(rootView, id);
      if (chatBoxView == null) {
        break missingId;
      }

      id = R.id.cl_count_down;
      ConstraintLayout clCountDown = ViewBindings.findChildViewById(rootView, id);
      if (clCountDown == null) {
        break missingId;
      }

      id = R.id.cl_living;
      ConstraintLayout clLiving = ViewBindings.findChildViewById(rootView, id);
      if (clLiving == null) {
        break missingId;
      }

      id = R.id.count_down_live;
      LottieAnimationView countDownLive = ViewBindings.findChildViewById(rootView, id);
      if (countDownLive == null) {
        break missingId;
      }

      // The cast comes after the first five lookups. A missing view among those five is therefore
      // reported before a root that is not a FrameLayout, which throws ClassCastException here.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.iv_bluetooth;
      AppCompatImageView ivBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (ivBluetooth == null) {
        break missingId;
      }

      id = R.id.iv_control_link;
      // No null check follows, so a missing iv_control_link does not stop binding. The id is
      // overwritten at the next lookup, so it never appears in an error message.
      AppCompatImageView ivControlLink = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_exit_live;
      AppCompatImageView ivExitLive = ViewBindings.findChildViewById(rootView, id);
      if (ivExitLive == null) {
        break missingId;
      }

      id = R.id.iv_more_functions;
      AppCompatImageView ivMoreFunctions = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreFunctions == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      AppCompatImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_mute_audio;
      AppCompatImageView ivMuteAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteAudio == null) {
        break missingId;
      }

      id = R.id.iv_private_chat;
      AppCompatImageView ivPrivateChat = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivateChat == null) {
        break missingId;
      }

      id = R.id.iv_speed_status;
      AppCompatImageView ivSpeedStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedStatus == null) {
        break missingId;
      }

      id = R.id.iv_switch_camera;
      AppCompatImageView ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      id = R.id.iv_toy_more;
      AppCompatImageView ivToyMore = ViewBindings.findChildViewById(rootView, id);
      if (ivToyMore == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      AppCompatImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.ll_bad_warning;
      LinearLayout llBadWarning = ViewBindings.findChildViewById(rootView, id);
      if (llBadWarning == null) {
        break missingId;
      }

      id = R.id.ll_interaction;
      LinearLayout llInteraction = ViewBindings.findChildViewById(rootView, id);
      if (llInteraction == null) {
        break missingId;
      }

      id = R.id.ll_live_info;
      // Only the null check applies here. Because the variable type is View, any view type found
      // under this id is accepted.
      View llLiveInfo = ViewBindings.findChildViewById(rootView, id);
      if (llLiveInfo == null) {
        break missingId;
      }

      id = R.id.ll_toy;
      LinearLayout llToy = ViewBindings.findChildViewById(rootView, id);
      if (llToy == null) {
        break missingId;
      }

      id = R.id.private_show_view;
      PrivateShowView privateShowView = ViewBindings.findChildViewById(rootView, id);
      if (privateShowView == null) {
        break missingId;
      }

      id = R.id.rv_chatroom;
      RecyclerView rvChatroom = ViewBindings.findChildViewById(rootView, id);
      if (rvChatroom == null) {
        break missingId;
      }

      id = R.id.rv_toys;
      RecyclerView rvToys = ViewBindings.findChildViewById(rootView, id);
      if (rvToys == null) {
        break missingId;
      }

      id = R.id.token_goal_view;
      TokenGoalView tokenGoalView = ViewBindings.findChildViewById(rootView, id);
      if (tokenGoalView == null) {
        break missingId;
      }

      id = R.id.tv_live_time;
      Chronometer tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_live_viewer;
      AppCompatTextView tvLiveViewer = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveViewer == null) {
        break missingId;
      }

      id = R.id.tv_nav_exit;
      SuperTextView tvNavExit = ViewBindings.findChildViewById(rootView, id);
      if (tvNavExit == null) {
        break missingId;
      }

      id = R.id.tv_room_token;
      AppCompatTextView tvRoomToken = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomToken == null) {
        break missingId;
      }

      id = R.id.tv_tap_to_stop;
      AppCompatTextView tvTapToStop = ViewBindings.findChildViewById(rootView, id);
      if (tvTapToStop == null) {
        break missingId;
      }

      id = R.id.tv_toy_low_power;
      SuperTextView tvToyLowPower = ViewBindings.findChildViewById(rootView, id);
      if (tvToyLowPower == null) {
        break missingId;
      }

      id = R.id.tv_toys_count;
      SuperTextView tvToysCount = ViewBindings.findChildViewById(rootView, id);
      if (tvToysCount == null) {
        break missingId;
      }

      id = R.id.tv_warning_tip;
      AppCompatTextView tvWarningTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningTip == null) {
        break missingId;
      }

      // rootLayout is the same object bind received, now typed as FrameLayout, so getRoot returns
      // the original view. The argument order must match the constructor's parameter order, since
      // many parameters share a type and would not be caught if swapped.
      return new LivingLayoutBinding(rootLayout, bottomSheetChatBox, clCountDown,
          clLiving, countDownLive, ivBluetooth, ivControlLink, ivExitLive, ivMoreFunctions, ivMsg,
          ivMuteAudio, ivPrivateChat, ivSpeedStatus, ivSwitchCamera, ivToyMore, llBadWarning,
          llLiveInfo, llToy, privateShowView, rvChatroom, rvToys, tokenGoalView, tvLiveTime,
          tvLiveViewer, tvNavExit, tvRoomToken, tvTapToStop, tvToyLowPower, tvToysCount,
          tvWarningTip);
    }
    // getResourceName turns the failing id into a name of the form package:id/entry. For example,
    // a layout without tv_warning_tip produces a message ending in id/tv_warning_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
