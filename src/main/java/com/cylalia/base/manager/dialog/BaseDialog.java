/*
 * Dialog base that lets at most one managed dialog be recorded as current in the DialogManager
 * singleton. show compares this dialog's priority with the current one. A strictly higher priority
 * dismisses the current dialog and takes its place; otherwise the call returns without showing.
 * Dialogs with skipManager set bypass the check and are never recorded. dismiss clears the slot
 * only when it still points at this dialog.
 */
package com.cylalia.base.manager.dialog;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

import com.cylalia.base.listener.BaseDialogListener;
import com.cylalia.base.manager.DialogManager;

import java.lang.ref.WeakReference;

/**
 * Description: 弹窗基类，显示和关闭时通过 DialogManager 按优先级管理
 */
public class BaseDialog extends AppCompatDialog implements BaseDialogListener {
    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * 是否跳过弹窗管理
     */
    public boolean skipManager = false;

    @Override
    public final float getPriority() {
        return priority;
    }

    public interface Priority {
    }

    //优先级
    public float priority = 10.0F;

    /**
     * Example: current dialog at 10 and new one at 10, so the new one is not shown because a tie
     * loses. A new one at 20 dismisses the current dialog and is shown.
     */
    @Override
    public final void show() {
        DialogManager instance = DialogManager.getInstance();
        if (!skipManager) {
            boolean isShow = false;
            WeakReference<BaseDialogListener> currentDialogWeakReference = instance.currentDialog;
            BaseDialogListener currentDialogListener = currentDialogWeakReference != null ? currentDialogWeakReference.get() : null;
            if (currentDialogListener != null) {
                //优先级更高时关闭当前弹窗，否则不显示
                if ((BaseDialog.this.getPriority() > currentDialogListener.getPriority())) {
                    isShow = true;
                    WeakReference<BaseDialogListener> temp = instance.currentDialog;
                    // The old dialog's dismiss runs first and clears the slot, then the assignment
                    // below records this dialog.
                    temp.get().dismiss();
                }
            } else {
                isShow = true;
            }
            if (isShow) {
                instance.currentDialog = new WeakReference<>(this);
            } else {
                return;
            }
        }
        super.show();
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        DialogManager instance = DialogManager.getInstance();
        WeakReference<BaseDialogListener> temp = instance.currentDialog;
        // The identity check keeps a rejected or skipped dialog from clearing another dialog's
        // slot.
        if ((temp != null ? temp.get() : null) == this) {
            instance.currentDialog = null;
        }
    }
}
