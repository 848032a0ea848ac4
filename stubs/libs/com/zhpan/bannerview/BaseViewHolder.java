// Stands in for BannerViewPager's BaseViewHolder (com.github.zhpanvip:bannerviewpager), which is not
// served: the holder of one banner page view. Written from the app's adapters.
package com.zhpan.bannerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Takes no type parameter and has none of the library holder's view helpers, such as findView and
 * setText.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
