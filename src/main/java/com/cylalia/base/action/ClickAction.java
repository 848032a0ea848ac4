package com.cylalia.base.action;

import android.view.View;

/**
 *    desc   : 点击事件处理
 */
public interface ClickAction extends View.OnClickListener {
}
