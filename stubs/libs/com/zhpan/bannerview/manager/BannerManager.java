// Stands in for BannerViewPager's option holder (com.github.zhpanvip:bannerviewpager), which is not
// served: hands out the banner's BannerOptions through a(). Written from the app's calls.
package com.zhpan.bannerview.manager;

public class BannerManager {

    private final BannerOptions options = new BannerOptions();

    public BannerOptions a() {
        return options;
    }
}
