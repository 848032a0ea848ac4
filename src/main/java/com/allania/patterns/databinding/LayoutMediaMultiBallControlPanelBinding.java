/*
 * Wraps the layout_media_multi_ball_control_panel layout: the inflate overloads turn the layout
 * resource into a view tree, and bind checks that tree for a fixed list of child IDs before
 * wrapping the root. Both inflate overloads end in bind, so every instance they return has passed
 * the same checks. The children are only checked for presence and type. The binding keeps just the
 * root ConstraintLayout, which getRoot hands back. A missing child stops binding with a
 * NullPointerException that names the first absent ID.
 */
package com.allania.patterns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.patterns.R;
import com.allania.patterns.widget.MediaMultiBallGuideLinePanel;
import com.allania.patterns.widget.MediaMultiBallTraditionalPanel;

public final class LayoutMediaMultiBallControlPanelBinding implements ViewBinding {
  /**
   * Root of the bound layout; final and set once in the constructor, so it cannot be swapped after
   * binding.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Stores the root without looking at its children; bind is the path that checks the layout
   * first.
   */
  public LayoutMediaMultiBallControlPanelBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached
   * for the caller to add.
   */
  @NonNull
  public static LayoutMediaMultiBallControlPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMediaMultiBallControlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed in but attachToRoot is false, so the parent only supplies layout params
    // for the root; attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_media_multi_ball_control_panel, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly; the
    // root is added before bind runs, so a missing child still throws after the root has joined
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the descendants of rootView against the ID list in order and wraps rootView once every
   * one is found; the first ID that fails ends the search.
   */
  @NonNull
  public static LayoutMediaMultiBallControlPanelBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup fails it still holds the failing ID
    // and the code after the block can name it.
    int id;
    // Labeled block: each failed check breaks out of it and skips the return, so control falls to
    // the error path below; only a full pass reaches the return inside.
    missingId: {
      id = R.id.bottom_line;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // if rootView is not a ViewGroup, in which case this first check already fails.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // The cast runs after the bottom_line check, so a root of another type that has that child
      // fails here with ClassCastException rather than with the missing-ID message.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.fl_control_panel;
      // The result type is inferred from the variable, so a view with this ID that is not a
      // FrameLayout throws ClassCastException at this assignment instead of being reported as
      // missing.
      FrameLayout flControlPanel = ViewBindings.findChildViewById(rootView, id);
      if (flControlPanel == null) {
        break missingId;
      }

      id = R.id.fl_control_trad_panel;
      FrameLayout flControlTradPanel = ViewBindings.findChildViewById(rootView, id);
      if (flControlTradPanel == null) {
        break missingId;
      }

      id = R.id.fl_expand_panel;
      FrameLayout flExpandPanel = ViewBindings.findChildViewById(rootView, id);
      if (flExpandPanel == null) {
        break missingId;
      }

      id = R.id.guide_line_panel;
      // This child must be a MediaMultiBallGuideLinePanel; a view of another type with this ID
      // fails at this assignment rather than at the null check.
      MediaMultiBallGuideLinePanel guideLinePanel = ViewBindings.findChildViewById(rootView, id);
      if (guideLinePanel == null) {
        break missingId;
      }

      id = R.id.iv_control_mode_chat_end;
      ImageView ivControlModeChatEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivControlModeChatEnd == null) {
        break missingId;
      }

      // chat_end, chat_endvis and chat_endvis_show are three separate IDs, each checked on its
      // own; any one of them missing stops binding.
      id = R.id.iv_control_mode_chat_endvis;
      ImageView ivControlModeChatEndvis = ViewBindings.findChildViewById(rootView, id);
      if (ivControlModeChatEndvis == null) {
        break missingId;
      }

      id = R.id.iv_control_mode_chat_endvis_show;
      ImageView ivControlModeChatEndvisShow = ViewBindings.findChildViewById(rootView, id);
      if (ivControlModeChatEndvisShow == null) {
        break missingId;
      }

      id = R.id.iv_control_mode_controlling_panel;
      ImageView ivControlModeControllingPanel = ViewBindings.findChildViewById(rootView, id);
      if (ivControlModeControllingPanel == null) {
        break missingId;
      }

      id = R.id.iv_control_mode_float;
      ImageView ivControlModeFloat = ViewBindings.findChildViewById(rootView, id);
      if (ivControlModeFloat == null) {
        break missingId;
      }

      id = R.id.iv_control_mode_fys_choose_panel;
      ImageView ivControlModeFysChoosePanel = ViewBindings.findChildViewById(rootView, id);
      if (ivControlModeFysChoosePanel == null) {
        break missingId;
      }

      id = R.id.iv_control_mode_fys_panel;
      ImageView ivControlModeFysPanel = ViewBindings.findChildViewById(rootView, id);
      if (ivControlModeFysPanel == null) {
        break missingId;
      }

      id = R.id.iv_control_mode_loop;
      ImageView ivControlModeLoop = ViewBindings.findChildViewById(rootView, id);
      if (ivControlModeLoop == null) {
        break missingId;
      }

      id = R.id.iv_control_mode_slide;
      ImageView ivControlModeSlide = ViewBindings.findChildViewById(rootView, id);
      if (ivControlModeSlide == null) {
        break missingId;
      }

      id = R.id.iv_control_mode_traditional_choose_panel;
      ImageView ivControlModeTraditionalChoosePanel = ViewBindings.findChildViewById(rootView, id);
      if (ivControlModeTraditionalChoosePanel == null) {
        break missingId;
      }

      id = R.id.iv_control_mode_traditional_panel;
      ImageView ivControlModeTraditionalPanel = ViewBindings.findChildViewById(rootView, id);
      if (ivControlModeTraditionalPanel == null) {
        break missingId;
      }

      id = R.id.iv_marker;
      ImageView ivMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivMarker == null) {
        break missingId;
      }

      id = R.id.iv_marker_trad;
      ImageView ivMarkerTrad = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkerTrad == null) {
        break missingId;
      }

      id = R.id.ll_control_mode_controlling_panel;
      LinearLayout llControlModeControllingPanel = ViewBindings.findChildViewById(rootView, id);
      if (llControlModeControllingPanel == null) {
        break missingId;
      }

      id = R.id.ll_control_mode_end_panel;
      LinearLayout llControlModeEndPanel = ViewBindings.findChildViewById(rootView, id);
      if (llControlModeEndPanel == null) {
        break missingId;
      }

      id = R.id.ll_control_mode_endvis_panel;
      LinearLayout llControlModeEndvisPanel = ViewBindings.findChildViewById(rootView, id);
      if (llControlModeEndvisPanel == null) {
        break missingId;
      }

      id = R.id.ll_control_mode_float;
      LinearLayout llControlModeFloat = ViewBindings.findChildViewById(rootView, id);
      if (llControlModeFloat == null) {
        break missingId;
      }

      id = R.id.ll_control_mode_fys_choose_panel;
      LinearLayout llControlModeFysChoosePanel = ViewBindings.findChildViewById(rootView, id);
      if (llControlModeFysChoosePanel == null) {
        break missingId;
      }

      id = R.id.ll_control_mode_fys_panel;
      LinearLayout llControlModeFysPanel = ViewBindings.findChildViewById(rootView, id);
      if (llControlModeFysPanel == null) {
        break missingId;
      }

      id = R.id.ll_control_mode_layout_choose;
      LinearLayout llControlModeLayoutChoose = ViewBindings.findChildViewById(rootView, id);
      if (llControlModeLayoutChoose == null) {
        break missingId;
      }

      id = R.id.ll_control_mode_loop;
      LinearLayout llControlModeLoop = ViewBindings.findChildViewById(rootView, id);
      if (llControlModeLoop == null) {
        break missingId;
      }

      id = R.id.ll_control_mode_slide;
      LinearLayout llControlModeSlide = ViewBindings.findChildViewById(rootView, id);
      if (llControlModeSlide == null) {
        break missingId;
      }

      id = R.id.ll_control_mode_traditional_choose_panel;
      LinearLayout llControlModeTraditionalChoosePanel = ViewBindings.findChildViewById(rootView, id);
      if (llControlModeTraditionalChoosePanel == null) {
        break missingId;
      }

      id = R.id.ll_control_mode_traditional_panel;
      LinearLayout llControlModeTraditionalPanel = ViewBindings.findChildViewById(rootView, id);
      if (llControlModeTraditionalPanel == null) {
        break missingId;
      }

      // Like the guide line panel, this child must be of the custom MediaMultiBallTraditionalPanel
      // type.
      id = R.id.multi_ball_control_trad_panel;
      MediaMultiBallTraditionalPanel multiBallControlTradPanel = ViewBindings.findChildViewById(rootView, id);
      if (multiBallControlTradPanel == null) {
        break missingId;
      }

      // Like bottom_line, right_line is taken as a plain View, so a view of any type with this ID
      // passes.
      id = R.id.right_line;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.tv_control_mode_chat_end_timer;
      TextView tvControlModeChatEndTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvControlModeChatEndTimer == null) {
        break missingId;
      }

      id = R.id.tv_control_mode_chat_endvis_timer;
      TextView tvControlModeChatEndvisTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvControlModeChatEndvisTimer == null) {
        break missingId;
      }

      id = R.id.tv_control_mode_float;
      TextView tvControlModeFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvControlModeFloat == null) {
        break missingId;
      }

      id = R.id.tv_control_mode_fys_choose_panel;
      TextView tvControlModeFysChoosePanel = ViewBindings.findChildViewById(rootView, id);
      if (tvControlModeFysChoosePanel == null) {
        break missingId;
      }

      id = R.id.tv_control_mode_fys_panel;
      TextView tvControlModeFysPanel = ViewBindings.findChildViewById(rootView, id);
      if (tvControlModeFysPanel == null) {
        break missingId;
      }

      id = R.id.tv_control_mode_loop;
      TextView tvControlModeLoop = ViewBindings.findChildViewById(rootView, id);
      if (tvControlModeLoop == null) {
        break missingId;
      }

      id = R.id.tv_control_mode_slide;
      TextView tvControlModeSlide = ViewBindings.findChildViewById(rootView, id);
      if (tvControlModeSlide == null) {
        break missingId;
      }

      id = R.id.tv_control_mode_traditional_choose_panel;
      TextView tvControlModeTraditionalChoosePanel = ViewBindings.findChildViewById(rootView, id);
      if (tvControlModeTraditionalChoosePanel == null) {
        break missingId;
      }

      id = R.id.tv_control_mode_traditional_panel;
      TextView tvControlModeTraditionalPanel = ViewBindings.findChildViewById(rootView, id);
      if (tvControlModeTraditionalPanel == null) {
        break missingId;
      }

      // Example: if tv_marker_0 and tv_marker_100 are both absent, id holds tv_marker_0 when the
      // break fires, and only that name is reported because the checks stop at the first miss.
      id = R.id.tv_marker_0;
      TextView tvMarker0 = ViewBindings.findChildViewById(rootView, id);
      if (tvMarker0 == null) {
        break missingId;
      }

      id = R.id.tv_marker_100;
      TextView tvMarker100 = ViewBindings.findChildViewById(rootView, id);
      if (tvMarker100 == null) {
        break missingId;
      }

      // Reached only when every check succeeds; the children found above are dropped and only the
      // root is kept, so callers look up child views themselves from getRoot.
      return new LayoutMediaMultiBallControlPanelBinding(rootLayout);
    }
    // getResourceName turns the int ID back into its full name of the form package:id/entry; for a
    // missing iv_marker, the message ends in :id/iv_marker.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so callers that handle binding failures must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
