/*
 * Lets BaseDialog.show compare the current dialog's priority and close it through dismiss.
 */
package com.cylalia.base.listener;

public interface BaseDialogListener {
    void dismiss();

    /**
     * 获取优先级
     */
    float getPriority();
}
