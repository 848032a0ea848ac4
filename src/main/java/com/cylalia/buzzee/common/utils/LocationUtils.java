/*
 * Shows a two-button dialog asking for location permission, built from localized strings, and
 * reports the user's choice to a caller's sure/cancel listener. The method fills a
 * DialogManagerUtils.Builder, constructs DialogManagerUtils once, then creates the visible dialog
 * and keeps it in the static currentDialog. Every later step reads its text and flags from the
 * static currentBuilder rather than the local builder. The click handlers dismiss whatever
 * currentDialog holds at click time, so a dialog created in between by another call would be the
 * one closed.
 */
package com.cylalia.buzzee.common.utils;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.cylalia.base.widget.CustomGreyBtn;
import com.cylalia.base.widget.CustomPrimaryBtn;
import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.common.language.StoreUtil;

public class LocationUtils {

    /**
     * Coarse and fine location permission levels as enum constants.
     */
    public enum permission {
        ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION;
    }


    /**
     * Call this on the main thread, because it inflates views and shows a dialog. The listener
     * must not be null, because both button handlers call it without a check.
     */
    public static void showLocationDialog(FragmentActivity activity, DialogManagerUtils.onClickSureOrCancelListener listener) {
        DialogManagerUtils.Builder builder = new DialogManagerUtils.Builder();
        builder.title = StoreUtil.getString(R.string.permission_location_authorization_required);
        builder.subtitleColor = ContextCompat.getColor(activity, R.color.white);
        builder.subtitle = StoreUtil.getString(R.string.permission_location_disabled_tips);
        builder.cancelText = StoreUtil.getString(R.string.common_cancel);
        builder.confirmText = StoreUtil.getString(R.string.common_continue);
        builder.listener = listener;


        // 先构造一次，随后从 DialogManagerUtils.currentBuilder 读取 builder
        new DialogManagerUtils(activity, builder);

        DialogManagerUtils.Builder builder2 = DialogManagerUtils.currentBuilder;
        // Only one dialog is tracked, through this static field, so a later call replaces the
        // reference the click handlers use.
        DialogManagerUtils.currentDialog = new DialogManagerUtils(activity, builder2);
        View contentView = View.inflate(activity, R.layout.dialog_title_subtitle_double_btn, null);
        DialogManagerUtils.currentDialog.setContentView(contentView);

        // 获取布局中控件
        TextView title = contentView.findViewById(R.id.tv_title);
        LinearLayout doubleBtn = contentView.findViewById(R.id.ll_double_btn);
        TextView subtitle = contentView.findViewById(R.id.tv_subtitle);
        CustomGreyBtn btnCancel = contentView.findViewById(R.id.btn_cancel);
        CustomPrimaryBtn btnSure = contentView.findViewById(R.id.btn_sure);
        CustomPrimaryBtn btnSureSingle = (CustomPrimaryBtn) contentView.findViewById(R.id.btn_sure_single);

        // This method never sets cancelable, so the value the Builder starts with applies.
        DialogManagerUtils.currentDialog.setCancelable(DialogManagerUtils.currentBuilder.cancelable);

        DialogManagerUtils.currentBuilder.getClass();
        // The dialog is shown before its views are filled, so the text and visibility below are
        // applied to a dialog that is already on screen.
        DialogManagerUtils.currentDialog.show();


        // 加载 title 文字
        DialogManagerUtils.currentBuilder.getClass();
        if (!TextUtils.isEmpty(null)) {
            DialogManagerUtils.currentBuilder.getClass();
            StringBuilder sb = new StringBuilder();
            sb.append(DialogManagerUtils.currentBuilder.title);
            sb.append("");
            DialogManagerUtils.currentBuilder.getClass();
            DialogManagerUtils.currentBuilder.getClass();
            DialogManagerUtils.TextFontUtil.setFontText(title, sb.toString());
        } else if (TextUtils.isEmpty(DialogManagerUtils.currentBuilder.title)) {
            title.setVisibility(View.GONE);
        } else {
            title.setText(DialogManagerUtils.currentBuilder.title);
            title.setVisibility(View.VISIBLE);
        }

        // 加载 subTitle 相应样式
        subtitle.setTextColor(DialogManagerUtils.currentBuilder.subtitleColor);
        DialogManagerUtils.currentBuilder.getClass();
        subtitle.setGravity(Gravity.CENTER);
        DialogManagerUtils.currentBuilder.getClass();
        subtitle.setTypeface(Typeface.DEFAULT);
        // Visibility is decided here and again by the branch below, using the same emptiness test,
        // so both give the same result.
        subtitle.setVisibility(!TextUtils.isEmpty(DialogManagerUtils.currentBuilder.subtitle) ? View.VISIBLE : View.GONE);

        DialogManagerUtils.currentBuilder.getClass();
        if (!TextUtils.isEmpty(null)) {
            DialogManagerUtils.currentBuilder.getClass();
            StringBuilder sb2 = new StringBuilder();
            sb2.append(DialogManagerUtils.currentBuilder.subtitle);
            sb2.append("");
            DialogManagerUtils.currentBuilder.getClass();
            DialogManagerUtils.currentBuilder.getClass();
            DialogManagerUtils.TextFontUtil.setFontText(subtitle, sb2.toString());
        } else if (TextUtils.isEmpty(DialogManagerUtils.currentBuilder.subtitle)) {
            subtitle.setVisibility(View.GONE);
        } else {
            subtitle.setText(DialogManagerUtils.currentBuilder.subtitle);
            subtitle.setVisibility(View.VISIBLE);
        }

        // bottom btn 布局显示
        DialogManagerUtils.currentBuilder.getClass();
        // The double-button layout is always used: the single confirm button is hidden and the
        // cancel/continue row is shown.
        btnSureSingle.setVisibility(View.GONE);
        DialogManagerUtils.currentBuilder.getClass();
        doubleBtn.setVisibility(View.VISIBLE);

        // 加载按钮文字
        DialogManagerUtils.currentBuilder.getClass();
        btnCancel.setText(DialogManagerUtils.currentBuilder.cancelText);
        btnSure.setText(DialogManagerUtils.currentBuilder.confirmText);

        // 取消按钮点击监听
        btnCancel.setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs, so the listener always sees it
            // closed.
            DialogManagerUtils.currentDialog.dismiss();
            listener.onCancel();
        });

        // 确定按钮点击监听
        btnSure.setOnClickListener(v -> {
            DialogManagerUtils.currentDialog.dismiss();
            // onSure is always given an empty string.
            listener.onSure("");
        });

        // 单个按钮点击监听
        btnSureSingle.setOnClickListener(v -> {
            // Behaves the same as the confirm button: dismiss, then onSure with an empty string.
            DialogManagerUtils.currentDialog.dismiss();
            listener.onSure("");
        });
    }


    /**
     * Empty interface with no methods.
     */
    public interface LocationCallBack {
    }
}
