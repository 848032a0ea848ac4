/*
 * Builds and shows a confirm dialog with a title and cancel/sure buttons. create fills in defaults
 * (resource strings for both buttons, cancelable, priority 10, manager not skipped) and holds the
 * context weakly. The caller then sets public fields such as title and listener, and showDialog
 * reads them once to configure a CommonDialog. Showing goes through BaseDialog, so the dialog is
 * suppressed when a current dialog has equal or higher priority. DialogLabelAdapter separately
 * turns item_lable_list rows into holders.
 */
package com.cylalia.base.manager.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.component.dxutilcode.lib.hyttoUtils.StoreUtil;
import com.component.dxutilcode.lib.utils.ColorUtils;
import com.component.dxutilcode.lib.utils.SpanUtils;
import com.cylalia.base.R;
import com.cylalia.base.utils.WearUtil;
import com.cylalia.base.widget.CustomGreyBtn;
import com.cylalia.base.widget.CustomPrimaryBtn;

import java.lang.ref.WeakReference;

/**
 * Description: 通用弹框
 */
public class DialogBuilder {
    /**
     * 上下文
     */
    public WeakReference<Context> contextRef;
    /**
     * 标题
     */
    public String title;
    /**
     * May stay null; each click handler checks it before calling.
     */
    public onClickSureOrCancelListener listener;
    /**
     * 是否可以取消
     */
    public boolean cancelable;
    /**
     * 优先级
     */
    public float priority;
    /**
     * 是否跳过弹窗管理器
     */
    public boolean skipManager;

    /**
     * Read only by showDialog, so changes made after it runs do not reach a dialog already built.
     */
    public String cancelText;
    public String sureText;

    /**
     * The context is held weakly so the builder does not keep it alive; if it is collected before
     * showDialog, nothing is shown.
     */
    public static DialogBuilder create(Context context) {
        WeakReference<Context> contextRef = new WeakReference<>(context);
        DialogBuilder builder = new DialogBuilder(0);
        ColorUtils.getColor(R.color.BaseLow1);
        builder.cancelText = StoreUtil.getString(R.string.common_cancel, true);
        builder.sureText = StoreUtil.getString(R.string.common_ok, true);
        builder.cancelable = true;
        builder.priority = 10.0F;
        builder.skipManager = false;
        builder.contextRef = contextRef;
        return builder;
    }

    public DialogBuilder() {
        throw null;
    }

    /**
     * The argument is ignored; fields keep Java defaults until create sets them.
     */
    public DialogBuilder(int ignored) {
    }


    public final void showDialog() {
        // Returns silently when the context was collected or contextRef was never set.
        if (contextRef == null || contextRef.get() == null) {
            return;
        }
        Context context = contextRef.get();

        final CommonDialog dialog = new CommonDialog(context, R.style.Theme_Dialog);
        View viewDialog = View.inflate(context, R.layout.dialog_title_subtitle_double_btn, null);
        dialog.setContentView(viewDialog);

        TextView tvTitle = viewDialog.findViewById(R.id.tv_title);
        LinearLayout llDoubleBtn = viewDialog.findViewById(R.id.ll_double_btn);
        TextView tvSubtitle = viewDialog.findViewById(R.id.tv_subtitle);
        CustomGreyBtn btnCancel = viewDialog.findViewById(R.id.btn_cancel);
        CustomPrimaryBtn btnSure = viewDialog.findViewById(R.id.btn_sure);
        CustomPrimaryBtn btnSureSingle = viewDialog.findViewById(R.id.btn_sure_single);

        // Settings are copied onto the dialog before show, because BaseDialog.show reads
        // skipManager and priority to decide whether the dialog appears.
        dialog.setCancelable(cancelable);
        dialog.skipManager = skipManager;
        dialog.priority = priority;
        // show may return without displaying, for example with a current dialog at 10 and this one
        // at 10, since only a strictly higher priority wins. The views are still filled in below
        // either way.
        dialog.show();


        //title
        String htmlTitle = null;
        if (!TextUtils.isEmpty(htmlTitle)) {
            SpanUtils.setHtmlText(tvTitle, "" + title);
        } else if (TextUtils.isEmpty(title)) {
            // A null or empty title hides the title view as GONE, so it takes no layout space.
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        //subtitle
        tvSubtitle.setTextColor(context.getResources().getColor(R.color.BaseLow1));
        tvSubtitle.setGravity(Gravity.CENTER);
        tvSubtitle.setTypeface(Typeface.DEFAULT);

        String htmlText = null;
        tvSubtitle.setVisibility(!TextUtils.isEmpty(htmlText) ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(htmlText)) {
            SpanUtils.setHtmlText(tvSubtitle, "" + htmlText);
        } else if (TextUtils.isEmpty(null)) {
            tvSubtitle.setVisibility(View.GONE);
        } else {
            tvSubtitle.setText(null);
            tvSubtitle.setVisibility(View.VISIBLE);
        }

        // Only the two-button row is used here. The single sure button stays hidden but still gets
        // a handler below.
        btnSureSingle.setVisibility(View.GONE);
        llDoubleBtn.setVisibility(View.VISIBLE);
        //btn
        btnCancel.setText(cancelText);
        btnSure.setText(sureText);

        // Dismisses after the listener runs, or at once when there is none.
        btnCancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel(v);
            }
            dialog.dismiss();
        });
        // onSure receives the clicked button view v, not the dialog, despite the parameter name.
        btnSure.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSure(v);
            }
            dialog.dismiss();
        });
        // The hidden single button reports through the same onSure as the paired one.
        btnSureSingle.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSure(v);
            }
            dialog.dismiss();
        });
    }


    public interface onClickSureOrCancelListener {
        /**
         * 点击取消按钮
         */
        void onCancel(View dialog);

        /**
         * 点击确定按钮
         */
        void onSure(View dialog);
    }

    public interface onSubmitClickListener {
    }

    /**
     * Description: 通用弹窗
     */
    public static class CommonDialog extends BaseDialog {
        /**
         * Adds nothing to BaseDialog, so it follows the same priority rules in show and dismiss.
         */
        public CommonDialog(Context context, int theme) {
            super(context, theme);
        }
    }

    /**
     * A raw RecyclerView.Adapter, so holders arrive typed as the base class and are cast back in
     * onBindViewHolder.
     */
    public static class DialogLabelAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The inflater comes from WearUtil.context rather than the parent's context, so rows
            // resolve theme and resources from that context.
            final LayoutInflater inflater = LayoutInflater.from(WearUtil.context);//获得LayoutInflater 服务
            // attachToRoot must be false: RecyclerView adds the row itself, and parent is passed
            // only for its layout params.
            final View rootView = inflater.inflate(R.layout.item_lable_list, parent, false);
            return new DialogBuilder.DialogLabelAdapter.ViewHolder(rootView);
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
            TextView tvLabel = ((DialogBuilder.DialogLabelAdapter.ViewHolder) holder).labelView;
            throw null;
        }

        @Override
        public final int getItemCount() {
            throw null;
        }

        /**
         * Looks up tv_label once per holder so binding reuses the cached view.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder {
            public final TextView labelView;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                RelativeLayout labelLayout = itemView.findViewById(R.id.rl_label);
                labelView = itemView.findViewById(R.id.tv_label);
            }
        }
    }
}
