/*
 * A centred, fixed-width dialog driven by an AlertParams object, which picks the layout, texts and
 * listeners. Button clicks dismiss the dialog first and then call the matching listener. onCreate
 * registers the dialog with AppMonitor under its context, inflates the layout, sizes the window,
 * binds the views and finally calls initData for subclasses. params must be set before the dialog
 * is created, as the factory does, because onCreate and the click handlers read it.
 */
package com.cylalia.buzzee.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.common.language.StoreUtil;
import com.cylalia.buzzee.common.utils.AppMonitor;
import com.cylalia.buzzee.common.utils.DensityUtils;
import com.cylalia.buzzee.common.utils.ObjectLifecycleCallbacks;

import java.util.ArrayList;
import java.util.HashMap;

public class NewCommonDialog<D> extends Dialog implements ObjectLifecycleCallbacks {
    /**
     * 弹框更新数据
     */
    protected D data;

    /**
     * Holds everything the dialog builds itself from; view ids, theme and gravity are fixed, while
     * texts, listeners and layout can be changed.
     */
    public static class AlertParams {
        public Context  context;
        public CharSequence title;
        public CharSequence message;
        public CharSequence cancelText;
        public CharSequence confirmText;
        public final boolean showCancelButton = true;
        public ConfirmListener confirmListener;
        public CancelListener cancelListener;

        /**
         * Any replacement layout must use the same view ids; views it lacks are skipped rather
         * than bound.
         */
        public int layoutResId = R.layout.dialog_default;
        public final int confirmId = R.id.tv_confirm;
        public final int cancelId = R.id.tv_cancel;
        public final int textId = R.id.tv_text;
        public final int titleId = R.id.tv_title;

        public final int themeResId = R.style.DialogTheme;
        public final int gravity = Gravity.CENTER;
    }

    protected AlertParams params;

    /**
     * Bound to the main looper so runOnUiThread can post work there from any thread.
     */
    protected Handler pareHandler = new Handler(Looper.getMainLooper());

    protected Context context;

    public NewCommonDialog(Context context) {
        this(context, R.style.DialogTheme);
    }

    /**
     * Keeps the caller's context, which is also the key the dialog is registered under.
     */
    public NewCommonDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * 弹框布局
     */
    public View rootView;

    /**
     * Set only in onCreate, so init must not run before then.
     */
    private Window window;

    public void init() {
        window.setGravity(params.gravity);
        window.getDecorView().setPadding(0, 0, 0, 0);
        //可以直接设置window的宽高，
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width is fixed at DEFAULT_WIDTH dp, converted to pixels, whatever the screen width;
        // the height follows the content.
        attributes.width = DensityUtils.dp2px(getContext(), DEFAULT_WIDTH);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }


    private void initView() {
        if (params == null) {
            return;
        }
        // Each view is looked up by its fixed id and skipped when missing, which lets the
        // single-button layout use the same code.
        TextView textTv = findViewById(params.textId);
        if (textTv != null) {
            textTv.setText(params.message);
        }

        TextView cancelTv = findViewById(params.cancelId);
        // An empty button text leaves the layout's own text in place.
        if (!TextUtils.isEmpty(params.cancelText) && cancelTv != null) {
            cancelTv.setText(params.cancelText);
        }
        TextView confirmTv = findViewById(params.confirmId);
        if (!TextUtils.isEmpty(params.confirmText) && confirmTv != null) {
            confirmTv.setText(params.confirmText);
        }

        TextView titleView = findViewById(params.titleId);
        if (titleView != null) {
            // A null or empty title hides the title view entirely.
            if (TextUtils.isEmpty(params.title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(params.title);
            }

            titleView.setSingleLine(false);
        }

        if (cancelTv != null) {
            cancelTv.setOnClickListener(new DialogClickListener(this, 0));
            // When the cancel button is hidden, the confirm button is widened to 180 dp.
            if (!params.showCancelButton) {
                cancelTv.setVisibility(View.GONE);
                if (confirmTv != null) {
                    ViewGroup.LayoutParams lp = confirmTv.getLayoutParams();
                    lp.width = DensityUtils.dp2px(context, 180);
                    confirmTv.setLayoutParams(lp);
                }
            }
        }
        if (confirmTv != null) {
            confirmTv.setOnClickListener(new DialogClickListener(this, 1));
        }
        //点击空白区域不关闭窗口
        boolean cancelable = false;
        setCanceledOnTouchOutside(cancelable);
        boolean canCancel = false;
        setCancelable(canCancel);
    }

    public interface ConfirmListener {
        /**
         * 确定回调
         */
        void onConfirm();
    }

    public interface CancelListener {
        /**
         * 取消回调
         */
        void onCancel();
    }

    /**
     * Static bridges that let DialogClickListener reach the private click handlers.
     */
    public static void onCancelClick(NewCommonDialog newCommonDialog, View view) {
        newCommonDialog.cancelClick(view);
    }

    public static void onConfirmClick(NewCommonDialog newCommonDialog, View view) {
        newCommonDialog.confirmClick(view);
    }

    private void cancelClick(View v) {
        doCancel();
    }

    private void confirmClick(View v) {
        doConfirm();
    }

    /**
     * 取消点击事件
     */
    public void doCancel() {
        // Dismisses before notifying, so a listener runs after this dialog has begun closing.
        dismiss();
        if (params.cancelListener != null) {
            params.cancelListener.onCancel();
        }
    }

    /**
     * 确定点击事件
     */
    public void doConfirm() {
        dismiss();
        if (params.confirmListener != null) {
            params.confirmListener.onConfirm();
        }
    }

    /**
     * Dialog width in dp, applied by init.
     */
    private static final int DEFAULT_WIDTH = 311;

    public int getLayoutResID() {
        return params.layoutResId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 通过 AppMonitor 监控
        AppMonitor monitor = AppMonitor.getInstance();
        // A null key is only logged, and the dialog is still stored under the null key of the
        // HashMap.
        if (getKey() == null) {
            Log.d("AppMonitor", "putDialog: ObjectLifecycleCallbacks obj getKey() must no null");
        }
        // Dialogs built with the same context share one list in the monitor's map.
        HashMap<Context, ArrayList<ObjectLifecycleCallbacks>> callbackMap = monitor.callbackMap;
        if (callbackMap.get(getKey()) != null) {
            callbackMap.get(getKey()).add(this);
        } else {
            ArrayList<ObjectLifecycleCallbacks> list = new ArrayList<>();
            list.add(this);
            callbackMap.put(getKey(), list);
        }
        // The content view must be installed before initView looks up its children, and window
        // must be stored before init uses it; initData runs last so subclasses see bound views.
        rootView = LayoutInflater.from(getContext()).inflate(getLayoutResID(), null);
        setContentView(rootView);
        window = getWindow();
        init();
        initView();
        initData();
    }

    /**
     * Only dismisses; neither listener is called.
     */
    public void onDestroy() {
        dismiss();
    }

    /**
     * Runs the runnable at once when already on the main thread; otherwise it is posted and runs
     * after this returns.
     */
    public void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == pareHandler.getLooper()) {
            runnable.run();
        } else {
            pareHandler.post(runnable);
        }
    }

    public D getData() {
        return data;
    }

    @Override
    public Context getKey() {
        return context;
    }


    /**
     * Hook for subclasses, called at the end of onCreate once the views are bound; it does nothing
     * here.
     */
    public void initData() {
    }

    /**
     * Starts with the common cancel and OK texts, which the factory methods may overwrite.
     */
    public static class Builder {
        public final AlertParams params = new AlertParams();

        public Builder(Context context) {
            this.params.context = context;
            params.cancelText = StoreUtil.getString(R.string.common_cancel);
            params.confirmText = StoreUtil.getString(R.string.common_ok);
        }
    }

}
