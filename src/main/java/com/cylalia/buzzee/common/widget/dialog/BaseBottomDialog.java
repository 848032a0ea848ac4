/*
 * A dialog base that pins its window to the bottom edge at full width and content height, then
 * takes its view from subclasses. onCreate gets the view from createContentView, lets
 * setupContentView bind it, and then installs it. show and cancel share one 300 ms guard, so a
 * call arriving too soon after an accepted one is dropped.
 */
package com.cylalia.buzzee.common.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

public abstract class BaseBottomDialog extends AppCompatDialog {

    public View contentView;

    protected BaseBottomDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //bottom padding
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        //可以直接设置window的宽高，
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(attributes);

        // createContentView is called twice, once for this check and once to keep the view, so
        // each call must return a usable view; if it returns null, no content is set.
        if (createContentView() == null) {
            return;
        }

        this.contentView = createContentView();
        setupContentView();
        setContentView(this.contentView);
    }

    @Override
    public final void show() {
        if (!isFastClick()){
            super.show();
        }
    }

    @Override
    public final void cancel() {
        if (!isFastClick()){
            super.cancel();
        }
    }

    /**
     * 创建dialog的布局文件
     */
    public abstract View createContentView();

    /**
     * 处理dialog 的ui和点击
     */
    public abstract void setupContentView();


    public long lastClickTime;

    /**
     * Returns true when less than 300 ms have passed since the last accepted call, and only
     * accepted calls move the timestamp: calls at 0, 200 and 350 ms give false, true, false. A
     * cancel within 300 ms of show is therefore dropped too.
     */
    public final synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean isFastClick;
        if (now - lastClickTime < 300) {
            isFastClick = true;
        } else {
            lastClickTime = now;
            isFastClick = false;
        }
        return isFastClick;
    }

}
