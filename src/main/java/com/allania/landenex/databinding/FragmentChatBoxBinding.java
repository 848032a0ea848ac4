/*
 * Holds the views of a chat box layout: a slide bar container, a tab strip and a ViewPager2 pager
 * under a ConstraintLayout root. bind checks four children in order, throwing with the resource
 * name of the first absent one, and builds the binding from the slide bar, tabs and pager. inflate
 * inflates the layout detached and passes its root to bind.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.allania.landenex.R;

public final class FragmentChatBoxBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
  
  @NonNull
  public static FragmentChatBoxBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first so the statements after the block can name exactly the missing
    // view; if tab_layout is absent, the exception names tab_layout and the toolbar and pager are
    // never looked up.
    missingId: {
        id = R.id.fl_slide_bar;

      FrameLayout flSlideBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flSlideBar == null) {
        break missingId;
      }

        id = R.id.tab_layout;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
        if (tabLayout == null ){break missingId;}

        id = R.id.toolbar;
        // The toolbar has to exist for bind to succeed, yet no field stores it.
        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            break missingId;
        }
        id = R.id.view_pager;
        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null) {
            break missingId;
        }

      return new FragmentChatBoxBinding((ConstraintLayout) rootView, flSlideBar, tabLayout,
         viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  
  @NonNull
  public static FragmentChatBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static FragmentChatBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chat_box, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

    public FragmentChatBoxBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull FrameLayout flSlideBar, @NonNull TabLayout tabLayout,
                                   @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flSlideBar = flSlideBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public final FrameLayout flSlideBar;
  @NonNull
  public final TabLayout tabLayout;


  @NonNull
  public final ViewPager2 viewPager;
}
