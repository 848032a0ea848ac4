/*
 * Gives typed access to the views of the fragment_main_web_view layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each required child by resource ID and stops at the first one that is absent. If every lookup
 * succeeds, it returns an instance that holds the root, the text view and the web view. The fields
 * are final and set only in the constructor, so a binding stays tied to the tree it was built
 * from.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.allania.landenex.R;
import com.allania.landenex.ui.widget.LiveDWebView;
import com.allania.landenex.ui.widget.SplashView;

public final class FragmentMainWebViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final SuperTextView viewWebViewVisible;

    /**
     * A custom web view widget. bind fills it only after the ID lookups before it have succeeded.
     */
    @NonNull
    public final LiveDWebView webViewRtmp;

    public FragmentMainWebViewBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull SuperTextView viewWebViewVisible, @NonNull LiveDWebView webViewRtmp) {
        this.rootLayout = rootLayout;
        this.viewWebViewVisible = viewWebViewVisible;
        this.webViewRtmp = webViewRtmp;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentMainWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching. The root's layout_ attributes in the XML are then not
        // resolved into layout params, so the caller must supply params when it adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach forced to false, so parent only supplies the type of layout params.
        // Attaching is done by hand below, which keeps the returned view the layout root rather
        // than the parent that an attaching inflate returns.
        View root = inflater.inflate(R.layout.fragment_main_web_view, parent, false);
        // Requires a non-null parent whenever attachToParent is true. The root is added as the
        // parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainWebViewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before it searches. A break therefore leaves id naming
        // the missing view and falls through to the exception below, while a full pass returns
        // from inside the block.
        missingId: {
            // Assumes the layout root is a ConstraintLayout. Any other root type throws
            // ClassCastException before any child is searched.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            id = R.id.iv_slide_bar;
            AppCompatImageView ivSlideBar = ViewBindings.findChildViewById(rootView, id);
            if (ivSlideBar == null) {
                break missingId;
            }
            id = R.id.loading_view;
            SplashView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.view_web_view_visible;
            SuperTextView viewWebViewVisible = ViewBindings.findChildViewById(rootView, id);
            if (viewWebViewVisible == null) {
                break missingId;
            }
            id = R.id.webView_rtmp;
            LiveDWebView webViewRtmp = ViewBindings.findChildViewById(rootView, id);
            if (webViewRtmp == null) {
                break missingId;
            }
            return new FragmentMainWebViewBinding(rootLayout, viewWebViewVisible, webViewRtmp);
        }
        // Turns the numeric ID into its resource name, so the message names the missing entry,
        // such as webView_rtmp, rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
