/*
 * Collects static helpers for three jobs: assembling Compose vector paths piece by piece, steering
 * the soft keyboard and activity launches, and showing toasts. The path helpers split into
 * starters, extenders and finishers. Starters create a PathBuilder and moveTo a point. Extenders
 * append segments to the caller's builder in place. Finishers close the subpath and sometimes
 * return its node list, so a caller starts one builder, chains extenders, then finishes. The toast
 * helpers share a static flag in ToastUtils that they clear before each display.
 */
package app.input;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.compose.ui.graphics.vector.PathBuilder;

import com.hjq.toast.ToastParams;
import com.hjq.toast.Toaster;
import com.cylalia.base.action.ActivityAction;
import com.cylalia.base.action.BundleAction;
import com.cylalia.base.action.HandlerAction;
import com.cylalia.base.utils.ToastUtils;
import com.cylalia.base.utils.WearUtil;
import com.cylalia.buzzee.common_bean.exception.NetException;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 应用级辅助方法合集
 */
public final class AppHelper {

    /**
     * Adds four axis-aligned legs, each relative to the previous pen point, then closes back to
     * the subpath start; from (0,0) with 10, 5, -10, -5 it visits (10,0), (10,5), (0,5) and
     * returns to (0,0), a rectangle.
     */
    public static void closeStepSquare(PathBuilder builder, float dx1, float dy1, float dx2, float dy2) {
        builder.horizontalLineToRelative(dx1);
        builder.verticalLineToRelative(dy1);
        builder.horizontalLineToRelative(dx2);
        builder.verticalLineToRelative(dy2);
        builder.close();
    }

    /**
     * Moves to the start, runs horizontally to absolute x while keeping startY, then draws a
     * straight line to (lineX, lineY), leaving the subpath open for further calls.
     */
    public static PathBuilder startHorizontalPath(float startX, float startY, float x, float lineX, float lineY) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.horizontalLineTo(x);
        builder.lineTo(lineX, lineY);
        return builder;
    }

    /**
     * Mixes relative and absolute legs: dx1 and dx2 shift from the current pen x, while y is
     * absolute; from (4,4) with 2, 9, 3 the pen goes to (6,4), (6,9), (9,9).
     */
    public static void addRelativeStepTail(PathBuilder builder, float dx1, float y, float dx2) {
        builder.horizontalLineToRelative(dx1);
        builder.verticalLineTo(y);
        builder.horizontalLineToRelative(dx2);
    }

    public static void addStepQuad(PathBuilder builder, float x, float y, float dx, float dy) {
        builder.horizontalLineTo(x);
        builder.verticalLineTo(y);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy);
    }

    public static PathBuilder startHorizontalZigzag(float startX, float startY, float dx, float y, float x) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineTo(y);
        builder.horizontalLineTo(x);
        return builder;
    }

    public static void addStepZigzag(PathBuilder builder, float x, float dy, float dx, float y) {
        builder.horizontalLineTo(x);
        builder.verticalLineToRelative(dy);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineTo(y);
    }

    /**
     * Every offset is relative, so moving the start point moves the whole shape unchanged; from
     * (1,1) with 4, 2, -4 it reaches (1,5), (3,5), (3,1).
     */
    public static PathBuilder startVerticalZigzag(float startX, float startY, float dy1, float dx, float dy2) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.verticalLineToRelative(dy1);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy2);
        return builder;
    }

    public static void addRelativeZigzag(PathBuilder builder, float dx1, float dy, float dx2, float y) {
        builder.horizontalLineToRelative(dx1);
        builder.verticalLineToRelative(dy);
        builder.horizontalLineToRelative(dx2);
        builder.verticalLineTo(y);
    }

    public static PathBuilder startVerticalStepZigzag(float startX, float startY, float y, float dx, float dy) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.verticalLineTo(y);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy);
        return builder;
    }

    /**
     * A missing bundle yields an empty list, but Bundle returns null when the key is absent or
     * holds another type, so callers must handle both an empty list and null.
     */
    public static ArrayList getNewPolicyData(BundleAction bundleAction) {
        Bundle data = bundleAction.getBundle();
        if (data == null) {
            return new ArrayList();
        }
        return data.getParcelableArrayList("extras_new_policy_data");
    }

    /**
     * A null view or an unavailable service ends quietly. HIDE_NOT_ALWAYS leaves a keyboard that
     * was shown with SHOW_FORCED on screen.
     */
    public static void hideKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Turns a relative delay into an absolute deadline for postAtTime, measured on the uptime
     * clock that Handler deadlines use.
     */
    public static boolean postDelayedAction(HandlerAction handlerAction, Runnable runnable, long delayMillis) {
        // Negative delays are clamped, so -50 becomes 0 and the runnable is due at once rather
        // than at a time already past.
        if (delayMillis < 0) delayMillis = 0;
        return handlerAction.postAtTime(runnable, android.os.SystemClock.uptimeMillis() + delayMillis);
    }

    /**
     * Removes from the shared main handler only the callbacks and messages whose token is this
     * handlerAction instance; other pending work there stays queued.
     */
    public static void cancelPendingActions(HandlerAction handlerAction) {
        HandlerAction.mainHandler.removeCallbacksAndMessages(handlerAction);
    }

    public static void showKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view
                .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        // SHOW_IMPLICIT marks the request as not user-initiated, so the system may decline it.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void startActivityWithExtras(ActivityAction activityAction, Bundle bundle, Class cls) {
        Intent intent = new Intent(activityAction.getContext(), cls);
        // A context that is not an Activity has no task to join, so Android requires
        // FLAG_ACTIVITY_NEW_TASK there or refuses the launch.
        if (!(activityAction.getContext() instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtras(bundle);
        activityAction.getContext().startActivity(intent);
    }


    /**
     * The toast text is whatever NetException.toString yields for this exception.
     */
    public static void showNetError(NetException netException) {
        // If the flag is set, ToastUtils is reinitialised with WearUtil.app and 0 and the flag
        // cleared, so later calls skip this step until something sets it again.
        if (ToastUtils.warningStyleActive) {
            ToastUtils.init(WearUtil.app, 0);
            ToastUtils.warningStyleActive = false;
        }
        Toaster.a();
        CharSequence serverError = netException.toString();
        ToastParams toastParams = new ToastParams();
        toastParams.a = serverError;
        Toaster.b(toastParams);
    }

    /**
     * Same sequence as showNetError, but the given text is shown as is and b is set to 1.
     */
    public static void showTextToast(CharSequence text) {
        if (ToastUtils.warningStyleActive) {
            ToastUtils.init(WearUtil.app, 0);
            ToastUtils.warningStyleActive = false;
        }
        Toaster.a();
        ToastParams toastParams = new ToastParams();
        toastParams.a = text;
        toastParams.b = 1;
        Toaster.b(toastParams);
    }

    /**
     * Differs from showTextToast only in taking a String and setting b to 5 instead of 1.
     */
    public static void showStringToast(String str) {
        if (ToastUtils.warningStyleActive) {
            ToastUtils.init(WearUtil.app, 0);
            ToastUtils.warningStyleActive = false;
        }
        Toaster.a();
        ToastParams toastParams = new ToastParams();
        toastParams.a = str;
        toastParams.b = 5;
        Toaster.b(toastParams);
    }

    public static void toggleKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        // With zero flags this flips keyboard visibility for the input method as a whole; the view
        // only supplies the context used to look up the service.
        imm.toggleSoftInput(0, 0);
    }

    public static PathBuilder startCornerPath(float startX, float startY, float x, float y) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.horizontalLineTo(x);
        builder.verticalLineTo(y);
        return builder;
    }

    public static PathBuilder startLineHorizontalPath(float startX, float startY, float x, float y, float dx) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.lineTo(x, y);
        builder.horizontalLineToRelative(dx);
        return builder;
    }

    /**
     * Unlike the other starters it closes the path itself and returns the node list, so no builder
     * is handed back for further segments; from (0,0) with 6, 4, 0 the outline runs (6,0), (6,4),
     * (0,4) and back.
     */
    public static List buildClosedHorizontalPath(float startX, float startY, float dx, float dy, float x) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy);
        builder.horizontalLineTo(x);
        builder.close();
        return builder.getNodes();
    }

    /**
     * Acts as a finisher for a caller's builder: call it last, since any segment added afterwards
     * would follow the close.
     */
    public static List buildClosedVerticalPath(PathBuilder builder, float dy, float x) {
        builder.verticalLineToRelative(dy);
        builder.horizontalLineTo(x);
        builder.close();
        return builder.getNodes();
    }

    public static List buildClosedDiagonalPath(PathBuilder builder, float dx1, float dx2, float dy) {
        builder.horizontalLineToRelative(dx1);
        // The diagonal applies dx2 and dy in one relative lineTo; from (10,0) with dx2=-5 and dy=8
        // it reaches (5,8) before closing.
        builder.lineToRelative(dx2, dy);
        builder.close();
        return builder.getNodes();
    }

    public static List buildClosedStepPath(PathBuilder builder, float x, float dy, float dx, float y) {
        builder.horizontalLineTo(x);
        builder.verticalLineToRelative(dy);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineTo(y);
        builder.close();
        return builder.getNodes();
    }

    public static void addVerticalStepLine(PathBuilder builder, float dy1, float x, float dy2) {
        builder.verticalLineToRelative(dy1);
        builder.horizontalLineTo(x);
        builder.verticalLineToRelative(dy2);
    }

    public static void addClosedLineCorner(PathBuilder builder, float dx, float dy, float y, float x) {
        builder.lineToRelative(dx, dy);
        builder.verticalLineTo(y);
        builder.horizontalLineTo(x);
        builder.close();
    }

    public static PathBuilder startDiagonalPath(float startX, float startY, float dx, float dy, float x) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.lineToRelative(dx, dy);
        builder.horizontalLineTo(x);
        return builder;
    }

    public static void addClosedRelativeLine(PathBuilder builder, float dx1, float dy, float dx2) {
        builder.lineToRelative(dx1, dy);
        builder.horizontalLineToRelative(dx2);
        builder.close();
    }

    public static void addSteppedVerticalLine(PathBuilder builder, float y1, float dx, float y2, float x) {
        builder.verticalLineTo(y1);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineTo(y2);
        builder.horizontalLineTo(x);
    }

    public static PathBuilder startSteppedVerticalPath(float startX, float startY, float y, float x, float dy) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.verticalLineTo(y);
        builder.horizontalLineTo(x);
        builder.verticalLineToRelative(dy);
        return builder;
    }

    public static void addVerticalLineClose(PathBuilder builder, float dy, float x, float y) {
        builder.verticalLineToRelative(dy);
        builder.lineTo(x, y);
        builder.close();
    }

    public static void addRelativeStepLine(PathBuilder builder, float dx1, float y, float dx2, float dy) {
        builder.horizontalLineToRelative(dx1);
        builder.verticalLineTo(y);
        builder.lineToRelative(dx2, dy);
    }

    public static PathBuilder startVerticalHorizontalPath(float startX, float startY, float y1, float dx, float y2) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.verticalLineTo(y1);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineTo(y2);
        return builder;
    }

    /**
     * Two relative legs then an absolute horizontal to x before closing; from (2,2) with 3, 4, 2
     * it visits (5,2), (5,6), (2,6).
     */
    public static void addClosedStepBend(PathBuilder builder, float dx, float dy, float x) {
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy);
        builder.horizontalLineTo(x);
        builder.close();
    }

}
