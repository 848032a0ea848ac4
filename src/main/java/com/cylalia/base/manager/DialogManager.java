/*
 * Process-wide singleton holding a weak reference to the current managed dialog. BaseDialog reads
 * and replaces it, so a dialog that has been garbage-collected counts as none.
 */
package com.cylalia.base.manager;

import com.cylalia.base.listener.BaseDialogListener;
import com.cylalia.base.listener.DialogManagerListener;

import java.lang.ref.WeakReference;

/**
 * Description: 弹窗管理
 */
public class DialogManager implements DialogManagerListener {

    public WeakReference<BaseDialogListener> currentDialog;

    public static class DialogManagerLoader {
        public static final DialogManager INSTANCE = new DialogManager();
    }

    public static DialogManager getInstance() {
        return DialogManagerLoader.INSTANCE;
    }
}
