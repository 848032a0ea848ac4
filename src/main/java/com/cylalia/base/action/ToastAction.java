package com.cylalia.base.action;

/**
 * desc   : Toast 显示 & 取消处理
 */
public interface ToastAction {
}
