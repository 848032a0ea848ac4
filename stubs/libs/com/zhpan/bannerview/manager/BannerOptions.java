// Stands in for BannerViewPager's BannerOptions (com.github.zhpanvip:bannerviewpager), which is not
// served: the settings of one banner. Written from the app's calls.
package com.zhpan.bannerview.manager;

import android.graphics.Color;
import android.view.View;

public class BannerOptions {

    /** Margins of the banner's own indicator; null keeps the default. */
    public IndicatorMargin k;

    public int interval = 3000;
    public boolean canLoop = true;
    public boolean autoPlay = true;
    public int scrollDuration;
    public int pageMargin;
    public int indicatorNormalColor = Color.parseColor("#8C18171C");
    public int indicatorCheckedColor = Color.parseColor("#8C6C6D72");
    public int indicatorVisibility = View.VISIBLE;

    /** Margin between the indicator and the banner's bottom edge, and on its left and right. */
    public static class IndicatorMargin {
        public final int bottom;
        public final int horizontal;

        /**
         * Takes one margin for both sides plus the bottom, where the library's margin has separate
         * left, top, right and bottom values.
         */
        public IndicatorMargin(int bottom, int horizontal) {
            this.bottom = bottom;
            this.horizontal = horizontal;
        }
    }
}
