/*
 * Supplies the concrete live stream binding, which binds no variables and observes no fields, so
 * all it keeps is a pending-rebind flag. invalidateAll sets the flag under the instance lock and
 * then calls requestRebind, executeBindings clears it under the same lock without updating any
 * view, and hasPendingBindings reads it. The constructor forwards every view unchanged to the base
 * class.
 */
package com.allania.landenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.coorchice.library.SuperTextView;
import com.google.android.material.appbar.MaterialToolbar;
import com.allania.landenex.R;
import com.cylalia.buzzee.common.widget.ToyView;

public class FragmentLiveStreamNextBindingImpl extends FragmentLiveStreamNextBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdIndexes = new android.util.SparseIntArray();
    static {
        // Indexes run from 1 to 19, one per view id, following the order of these puts.
        viewIdIndexes.put(R.id.toolbar, 1);
        viewIdIndexes.put(R.id.tv_live_stream_title, 2);
        viewIdIndexes.put(R.id.rl_stream_platform_user, 3);
        viewIdIndexes.put(R.id.iv_platform, 4);
        viewIdIndexes.put(R.id.tv_username, 5);
        viewIdIndexes.put(R.id.iv_loading_state, 6);
        viewIdIndexes.put(R.id.tv_connect_toys, 7);
        viewIdIndexes.put(R.id.rl_toys, 8);
        viewIdIndexes.put(R.id.connected_toy_view, 9);
        viewIdIndexes.put(R.id.ll_test_tip, 10);
        viewIdIndexes.put(R.id.et_tip_tokens, 11);
        viewIdIndexes.put(R.id.tv_unit, 12);
        viewIdIndexes.put(R.id.tv_send_tip, 13);
        viewIdIndexes.put(R.id.ll_rule, 14);
        viewIdIndexes.put(R.id.tv_tip_tokens, 15);
        viewIdIndexes.put(R.id.tv_reaction_time, 16);
        viewIdIndexes.put(R.id.iv_vibrations, 17);
        viewIdIndexes.put(R.id.tv_test_tips, 18);
        viewIdIndexes.put(R.id.tv_start, 19);
    }

    /**
     * Pending-work flag; this class only ever writes 0 or 1, and every read and write of it here
     * happens inside synchronized(this).
     */
    public long dirtyFlags ;

    public FragmentLiveStreamNextBindingImpl(Object bindingComponent, View root, ConstraintLayout root1,
            ToyView connectedToyView, AppCompatEditText etTipTokens,
            AppCompatImageView ivPlatform, AppCompatImageView ivLoadingState,
            AppCompatImageView ivVibrations, LinearLayout llTestTip, LinearLayoutCompat llRule,
            LinearLayoutCompat rlStreamPlatformUser, MaterialToolbar toolbar,
            AppCompatTextView liveStreamTitle, AppCompatTextView username,
            SuperTextView tvConnectToys, SuperTextView tvSendTip, AppCompatTextView tvUnit,
            AppCompatTextView tvReactionTime, AppCompatTextView tvTestTips) {
        // Arguments pass through in the order the base constructor expects; swapping two views of
        // the same type, such as the AppCompatImageView ones, would still compile but assign the
        // wrong fields.
        super(bindingComponent, root, root1, connectedToyView, etTipTokens, ivPlatform,
                ivLoadingState, ivVibrations, llTestTip, llRule, rlStreamPlatformUser, toolbar,
                liveStreamTitle, username, tvConnectToys, tvSendTip, tvUnit, tvReactionTime,
                tvTestTips);

    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole bind step, since there are no expressions or
            // variables to apply.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
          return true;
    }

    @Override
    public final void invalidateAll() {
        // The flag is set before requestRebind, so hasPendingBindings reports true until
        // executeBindings runs.
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever calls for a rebind.
        return false;
    }

}
