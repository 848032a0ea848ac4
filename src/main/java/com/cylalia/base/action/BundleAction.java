package com.cylalia.base.action;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 *    desc   : 传递键值对参数处理
*/
public interface BundleAction {

    /**
     * 获取参数 Bundle
     */
    @Nullable
    Bundle getBundle();
}
