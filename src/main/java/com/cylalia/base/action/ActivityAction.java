package com.cylalia.base.action;

import android.content.Context;

/**
 *    desc   : 获取上下文
 */
public interface ActivityAction {

    /**
     * 获取上下文
     */
    Context getContext();

}
