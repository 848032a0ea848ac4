package com.cylalia.base.action;

/**
 * desc : 软键盘事件处理
 */
public interface KeyboardAction {
}
