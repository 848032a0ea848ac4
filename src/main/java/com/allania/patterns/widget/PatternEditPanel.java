/*
 * Hosts the pattern editing controls. It inflates its layout into itself and keeps the
 * view-binding handle. It gives the close, add, play, edit, record and save areas each a
 * PatternEditClickListener tagged 0 to 5, and both curve panels and the multi-ball panel call back
 * into this view. Edit status picks which controls are visible, and the running total passed to
 * setPatternCurTotalTimes decides whether saving is offered. onClick reads saveEnabled and
 * onOffsetChanged reads editStatus, so those two fields are the state linking the setters to the
 * callbacks.
 */
package com.allania.patterns.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.allania.patterns.R;
import com.allania.patterns.bean.Ball2CurveEventBean;
import com.allania.patterns.controller.PatternMediaPlayController;
import com.allania.patterns.databinding.PatternEditPanelBinding;
import com.cylalia.buzzee.common.utils.DateUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PatternEditPanel extends ConstraintLayout implements View.OnClickListener, PatternEditCurvePanel.ICurveListener, MediaMultiBallControlPanel.ITouchListener {
    /**
     * Equals the value that setEditStatus handles in its first branch; editStatus also holds 0
     * until it is first set.
     */
    final public static int DEFAULT_EDIT_STATUS = 0;

    public int editStatus;

    /**
     * Changed only by setPatternCurTotalTimes when the total crosses 50; onClick checks it before
     * acting on the save area.
     */
    public boolean saveEnabled;

    public final PatternEditCurvePanel curvePanelPrimary;
    public final PatternEditCurvePanel curvePanelSecondary;
    public final AppCompatImageView saveIcon;
    public final AppCompatTextView timeText;
    public final PatternEditPanelBinding binding;

    public PatternEditPanel(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PatternEditPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);

        // Inflating with this view as root attaches the layout to the panel and returns the panel,
        // so the binding is bound to the panel itself.
        binding = PatternEditPanelBinding.bind(LayoutInflater.from(context).inflate(R.layout.pattern_edit_panel, this));
        curvePanelPrimary = binding.curvePanel;
        curvePanelSecondary = binding.detailCurvePanel;

        AppCompatImageView playIcon = binding.playButton;
        saveIcon = binding.saveButton;

        LottieAnimationView lottieView = binding.loadingAnimation;
        AppCompatTextView playText = binding.playLabel;
        timeText = binding.saveLabel;

        // 创建监听器实例
        final PatternEditClickListener listener = new PatternEditClickListener(this, 0);

        // 应用监听器到 close 按钮
        binding.closeButton.setOnClickListener(listener);
        // Each area gets its own listener with a distinct index, close being 0 and these 1 to 5,
        // so one listener class can tell the controls apart.
        binding.addButton.setOnClickListener(new PatternEditClickListener(this, 1));
        binding.playLayout.setOnClickListener(new PatternEditClickListener(this, 2));
        binding.editLayout.setOnClickListener(new PatternEditClickListener(this, 3));
        binding.recordLayout.setOnClickListener(new PatternEditClickListener(this, 4));
        binding.saveLayout.setOnClickListener(new PatternEditClickListener(this, 5));

        // Both curve panels report to this view, so onOffsetChanged and the other curve callbacks
        // fire for either panel.
        curvePanelPrimary.setCurveListener(this);
        curvePanelSecondary.setCurveListener(this);

        // Assigned as a field rather than through a setter; touches and vertical slides on the
        // multi-ball panel arrive in the ITouchListener methods below.
        binding.multiBallControlPanel.touchListener = this;

        // 创建触摸监听器实例
        final PatternEditTouchListener touchListener = new PatternEditTouchListener();

        // 应用触摸监听器到广告遮罩层
        binding.adMaskLayout.setOnTouchListener(touchListener);
    }

    /**
     * Delegates to the multi-ball panel, which holds the groups; nothing is cached here.
     */
    public List<Ball2CurveEventBean> getListGroups() {
        return binding.multiBallControlPanel.getListGroups();
    }

    /**
     * Only the save branch acts, and only after setPatternCurTotalTimes has enabled saving; the
     * other ids fall through with no effect.
     */
    @Override
    public final void onClick(View view) {
        // 获取被点击视图的ID
        int viewId = view.getId();

        // 只有保存按钮在可保存时才有处理
        if (viewId == R.id.pattern_edit_ll_play) {
        } else if (viewId == R.id.pattern_edit_iv_close) {
        } else if (viewId == R.id.pattern_edit_btn_iv_add) {
        } else if (viewId == R.id.pattern_edit_ll_edit) {
        } else if (viewId == R.id.pattern_edit_ll_record) {
        } else if (viewId == R.id.pattern_edit_ll_save) {
            if (saveEnabled) {
                PatternMediaPlayController.getInstance();
            }
        }
    }

    @Override
    public final void onTouchDown() {

    }

    @Override
    public final void onVerticalSlideEnd() {

    }

    @Override
    public final void onVerticalSlide() {

    }

    @Override
    public final void onOffsetChanged() {

        // This branch is taken only while editStatus is 1.
        if (this.editStatus == 1) {
            PatternMediaPlayController.getInstance();
        }
    }

    @Override
    public final void onCurveChanged() {

    }

    @Override
    public final void onCurveDragStart() {

    }

    /**
     * Both branches store the status first and then switch visibility.
     */
    public void setEditStatus(int status) {
        // Any value other than 0 takes the second branch, and that branch is the state
        // onOffsetChanged tests for as 1.
        this.editStatus = status;
        if (status == 0) {
            binding.multiBallControlPanel.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the detail curve panel's space in the layout, while GONE removes the
            // record area's space, so only the edit and record rows change the surrounding layout.
            curvePanelSecondary.setVisibility(View.INVISIBLE);
            binding.editLayout.setVisibility(View.VISIBLE);
            binding.recordLayout.setVisibility(View.GONE);
            PatternMediaPlayController.getInstance();
        } else {
            binding.multiBallControlPanel.setVisibility(View.INVISIBLE);
            curvePanelSecondary.setVisibility(View.VISIBLE);
            binding.editLayout.setVisibility(View.GONE);
            binding.recordLayout.setVisibility(View.VISIBLE);
            PatternMediaPlayController.getInstance();
        }
    }

    public void setPatternCurTotalTimes(int times) {
        // The current flag is tested too, so the icon is reloaded only when the total crosses 50:
        // going from 49 to 50 enables saving, 50 to 60 changes nothing, and 60 to 49 disables it.
        if (!saveEnabled && times >= 50) {
            saveIcon.setImageResource(R.mipmap.pattern_edit_icon_save);
            saveEnabled = true;
        } else if (saveEnabled && times < 50) {
            saveIcon.setImageResource(R.mipmap.pattern_edit_icon_save_not_available);
            saveEnabled = false;
        }

        // Integer division drops the last digit before formatting, so 57 and 50 both pass 5 to
        // DateUtil.formatMinutes.
        timeText.setText(DateUtil.formatMinutes(times / 10));
    }

    /**
     * Both curve panels get the same count so that their point spacing stays in step.
     */
    public void setVideoTotalPointCounts(int counts) {
        curvePanelPrimary.setTotalPointCounts(counts);
        curvePanelSecondary.setTotalPointCounts(counts);
    }

    public interface IPatternEditListener {

    }
}
