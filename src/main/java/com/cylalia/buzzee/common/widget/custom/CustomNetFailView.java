/*
 * Shows a network failure notice with a title, a message and a reload button. It fills their texts
 * from string resources through StoreUtil and passes reload button taps to the Callback set with
 * setCallback.
 */
package com.cylalia.buzzee.common.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylalia.base.widget.CustomPrimaryBtn;
import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.common.language.StoreUtil;

public class CustomNetFailView extends RelativeLayout {

    public Callback callback;

    public CustomNetFailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor preview, inflation and text lookup are skipped, so the preview
        // shows an empty RelativeLayout.
        if (!isInEditMode()) {
            inflate(context, R.layout.layout_net_fail_view, this);
            ((TextView) findViewById(R.id.tv_title)).setText(StoreUtil.getString(R.string.network_connection_failed));
            ((TextView) findViewById(R.id.tv_content)).setText(StoreUtil.getString(R.string.network_check_network_settings));
            ((CustomPrimaryBtn) findViewById(R.id.btn_reload)).setText(StoreUtil.getString(R.string.network_reload));
            findViewById(R.id.btn_reload).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored before setCallback is called, or once it has been given
                    // null.
                    if (callback != null) {
                        callback.onReload();
                    }
                }
            });
        }
    }

    public interface Callback {
        void onReload();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
