package com.cylalia.base.listener;

/**
 * 弹窗管理器
 */
public interface DialogManagerListener {
}
