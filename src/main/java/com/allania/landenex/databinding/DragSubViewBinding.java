/*
 * Builds a holder for a drag layout whose root is a RelativeLayout, either from an existing view
 * through bind or by inflating the layout first. bind requires six child views to be present,
 * stops at the first absent one and throws with its resource name, and keeps only the root.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.R;

public final class DragSubViewBinding implements ViewBinding {
 
  @NonNull public final RelativeLayout rootView;
  
  @Override
  @NonNull public final View getRoot() {
    return this.rootView;
  }
  
  @NonNull public static DragSubViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order, and any break leaves id set to the view that was not found, so the
    // message below names it; if change_bg is absent, id equals R.id.change_bg when control leaves
    // the block.
    missingId:{
    id = R.id.add_your_view_here;
    LinearLayout AddYourViewHere = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (AddYourViewHere == null ){break missingId;}
    id = R.id.change_bg;
    LinearLayout changeBg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (changeBg == null) break missingId;
    id = R.id.spotB;
    ImageView spotB = (ImageView)  ViewBindings.findChildViewById(rootView, id);
    if (spotB == null) { break missingId; }
    
    id = R.id.spotL;
    ImageView spotL = (ImageView)  ViewBindings.findChildViewById(rootView, id);
    if (spotL == null) { break missingId; }
    
    id = R.id.spotR;
    ImageView spotR = (ImageView)  ViewBindings.findChildViewById(rootView, id);
    if (spotR == null) { break missingId; }

    id = R.id.spotT;
    ImageView spotT = (ImageView)  ViewBindings.findChildViewById(rootView, id);
    if (spotT == null) { break missingId; }
    // The six lookups act only as presence checks; the cast throws ClassCastException if the root
    // is not a RelativeLayout.
    return new DragSubViewBinding((RelativeLayout) rootView);
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  
  @NonNull public static DragSubViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DragSubViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating without attaching makes bind receive the layout's own root; parent must be
      // non-null when attachToParent is true, since addView is then called on it.
      View root = inflater.inflate(R.layout.drag_sub_view, parent, false);
      if (attachToParent) {
          parent.addView(root);
      }
      return bind(root);
  }

  public DragSubViewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }
}
