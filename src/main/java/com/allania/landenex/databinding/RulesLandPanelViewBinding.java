/*
 * Binds the rules_land_panel_view layout, whose root is a LinearLayout, and exposes ten
 * descendants, including two PaneToyView panels, a RecyclerView, a BannerViewPager and several
 * image and text views. bind performs seventeen lookups in a fixed order. Seven of them
 * (fl_level_toy, flow_info, iv_coin, iv_logo, iv_rules_time, iv_steam_logo, ll_header) are
 * presence checks whose results are dropped. The inflate overloads inflate the layout and delegate
 * to bind, and a missing view at any step ends in a NullPointerException naming its ID.
 */
package com.allania.landenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.R;
import com.allania.landenex.ui.widget.PaneToyView;
import com.zhpan.bannerview.BannerViewPager;

public final class RulesLandPanelViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clEffects;

    /**
     * Despite the cl prefix this is a LinearLayout, not a ConstraintLayout; its type comes from
     * the cast in bind.
     */
    @NonNull
    public final LinearLayout clRulesBasic;

    /**
     * Both PaneToyView fields share a type, so they are told apart only by ID: this one is
     * connected_level_toy_view, the next is connected_toy_view.
     */
    @NonNull
    public final PaneToyView connectedLevelToyView;

    @NonNull
    public final PaneToyView connectedToyView;

    @NonNull
    public final ImageView ivToyAnim;

    @NonNull
    public final RecyclerView rvSpecialRules;

    /**
     * Typed as an image view although its name starts with tv, so code using it must treat it as
     * an AppCompatImageView.
     */
    @NonNull
    public final AppCompatImageView tvPattern;

    @NonNull
    public final AppCompatTextView tvTipperName;

    @NonNull
    public final AppCompatTextView tvVibeTime;

    /**
     * Only cast and stored here; no adapter or other setup happens in this class.
     */
    @NonNull
    public final BannerViewPager vpRules;

    /**
     * Eleven positional parameters with repeated types (two LinearLayouts, two PaneToyViews, two
     * AppCompatTextViews) mean a swapped argument still compiles. bind passes them in field order
     * with the root first.
     */
    public RulesLandPanelViewBinding(@NonNull LinearLayout linearLayout, @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout2, @NonNull PaneToyView paneToyView, @NonNull PaneToyView paneToyView2, @NonNull ImageView imageView, @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull BannerViewPager bannerViewPager) {
        this.rootView = linearLayout;
        this.clEffects = constraintLayout;
        this.clRulesBasic = linearLayout2;
        this.connectedLevelToyView = paneToyView;
        this.connectedToyView = paneToyView2;
        this.ivToyAnim = imageView;
        this.rvSpecialRules = recyclerView;
        this.tvPattern = appCompatImageView;
        this.tvTipperName = appCompatTextView;
        this.tvVibeTime = appCompatTextView2;
        this.vpRules = bannerViewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RulesLandPanelViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RulesLandPanelViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the returned view is the layout's root. When z is true it is
        // attached by addView below, and viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.rules_land_panel_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static RulesLandPanelViewBinding bind(@NonNull View view) {
        // i is reassigned before every lookup, so the final throw names the first view not found.
        // For example, with cl_effects present and cl_rules_basic absent, the message names
        // cl_rules_basic.
        int i = R.id.cl_effects;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_effects);
        if (constraintLayout != null) {
            i = R.id.cl_rules_basic;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.cl_rules_basic);
            if (linearLayout != null) {
                i = R.id.connected_level_toy_view;
                PaneToyView paneToyView = (PaneToyView) ViewBindings.findChildViewById(view, R.id.connected_level_toy_view);
                if (paneToyView != null) {
                    i = R.id.connected_toy_view;
                    PaneToyView paneToyView2 = (PaneToyView) ViewBindings.findChildViewById(view, R.id.connected_toy_view);
                    if (paneToyView2 != null) {
                        i = R.id.fl_level_toy;
                        if (((FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_level_toy)) != null) {
                            // The root is cast only after the first five lookups succeed. A
                            // missing early view is therefore reported as a NullPointerException
                            // first, while a root that is not a LinearLayout throws
                            // ClassCastException here.
                            LinearLayout rootLayout = (LinearLayout) view;
                            i = R.id.flow_info;
                            // Flow is a ConstraintLayout helper; it is found by ID like any other
                            // descendant and only has to exist.
                            if (((Flow) ViewBindings.findChildViewById(view, R.id.flow_info)) != null) {
                                i = R.id.iv_coin;
                                if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_coin)) != null) {
                                    i = R.id.iv_logo;
                                    if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_logo)) != null) {
                                        i = R.id.iv_rules_time;
                                        if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_rules_time)) != null) {
                                            i = R.id.iv_steam_logo;
                                            if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_steam_logo)) != null) {
                                                i = R.id.iv_toy_anim;
                                                // Declared as a plain ImageView, so a layout that
                                                // uses AppCompatImageView or another ImageView
                                                // subclass for iv_toy_anim still binds.
                                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_toy_anim);
                                                if (imageView != null) {
                                                    i = R.id.ll_header;
                                                    if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_header)) != null) {
                                                        i = R.id.rv_special_rules;
                                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_special_rules);
                                                        if (recyclerView != null) {
                                                            i = R.id.tv_pattern;
                                                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.tv_pattern);
                                                            if (appCompatImageView != null) {
                                                                i = R.id.tv_tipper_name;
                                                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_tipper_name);
                                                                if (appCompatTextView != null) {
                                                                    i = R.id.tv_vibe_time;
                                                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_vibe_time);
                                                                    if (appCompatTextView2 != null) {
                                                                        i = R.id.vp_rules;
                                                                        // This is the last required lookup; only when it
                                                                        // succeeds are all ten stored views non-null,
                                                                        // matching the @NonNull field annotations.
                                                                        BannerViewPager bannerViewPager = (BannerViewPager) ViewBindings.findChildViewById(view, R.id.vp_rules);
                                                                        if (bannerViewPager != null) {
                                                                            return new RulesLandPanelViewBinding(rootLayout, constraintLayout, linearLayout, paneToyView, paneToyView2, imageView, recyclerView, appCompatImageView, appCompatTextView, appCompatTextView2, bannerViewPager);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup. For example, if all views through iv_toy_anim exist but
        // ll_header does not, i is R.id.ll_header and the message carries its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
