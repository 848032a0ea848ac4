package com.cylalia.base.utils;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

import com.hjq.toast.style.BlackToastStyle;

/**
 * 深色 Toast 样式
 */
public class FunBlackToastStyle extends BlackToastStyle {

    /**
     * Opaque black background with 8dp corners converted to pixels for this device's density.
     */
    @Override
    public final GradientDrawable g(Application application) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(0xff000000);
        gradientDrawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                8, application.getResources().getDisplayMetrics()));
        return gradientDrawable;
    }

    /**
     * Returns 10dp converted to whole pixels; the cast drops the fraction.
     */
    @Override
    public final int i(Application application) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                10, application.getResources().getDisplayMetrics());
    }

}
