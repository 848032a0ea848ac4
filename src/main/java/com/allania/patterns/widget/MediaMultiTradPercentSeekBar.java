/*
 * Shows a MediaMultiTradSeekBar from an inflated layout beside a text label. Each progress value
 * the inner bar reports is written to the label as a percentage. Both inner callbacks are passed
 * on to this view's listener without their values.
 */
package com.allania.patterns.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allania.patterns.R;

public class MediaMultiTradPercentSeekBar extends RelativeLayout {

    public final TextView progress;

    public IProgressListener listener;

    public MediaMultiTradPercentSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        View root= LayoutInflater.from(context).inflate(R.layout.view_multi_trad_percent_seekbar,null);
        progress=root.findViewById(R.id.multi_seekbar_precent_pro);
        MediaMultiTradSeekBar ms=root.findViewById(R.id.multi_seekbar_precent_seekbar);
        this.addView(root);
        // Adapts the inner callbacks: the total given on stop is dropped, and a change of 42 sets
        // the label to "42%" before the outer listener hears of it.
        ms.setListener(new MediaMultiTradSeekBar.IProgressListener() {
            @Override
            public void onStopTracking(int total) {
                // The listener stays null until setListener is called; the null checks make
                // callbacks before then only update the label.
                if(listener!=null){
                    listener.onStopTracking();
                }
            }

            @Override
            public void onProgressChanged(int progressNum) {
                progress.setText(progressNum+"%");
                if(listener!=null){
                    listener.onProgressChanged();
                }
            }
        });

    }

    public  void setListener(IProgressListener progressListener) {
        this.listener = progressListener;
    }

    /**
     * The callbacks carry no values; the current percentage is visible only in the progress label.
     */
    public interface IProgressListener {
        void onStopTracking();
        void onProgressChanged();
    }

}
