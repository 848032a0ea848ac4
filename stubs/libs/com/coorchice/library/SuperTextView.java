// Stands in for SuperTextView (com.github.chenBingX:SuperTextView), which is not served: a TextView
// that draws its own rounded, filled and stroked background and up to two state drawables, with
// the settings that the app's code and layouts use. Written from the app's calls.
package com.coorchice.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Arrays;

/**
 * Unlike the library, this view takes no Adjusters and has setSolid as its only setter, so
 * corners, stroke and state drawables come from layouts alone.
 */
public class SuperTextView extends AppCompatTextView {

    // Drawable placement modes, in the order a layout's stv_state_drawable_mode enum lists them.
    private static final int MODE_LEFT = 0;
    private static final int MODE_TOP = 1;
    private static final int MODE_RIGHT = 2;
    private static final int MODE_BOTTOM = 3;
    private static final int MODE_CENTER = 4;
    private static final int MODE_FILL = 5;
    private static final int MODE_LEFT_TOP = 6;
    private static final int MODE_RIGHT_TOP = 7;
    private static final int MODE_LEFT_BOTTOM = 8;
    private static final int MODE_RIGHT_BOTTOM = 9;

    // The custom attributes read from a layout, looked up by name in the app's resources.
    private static final String[] ATTR_NAMES = {
            "stv_corner", "stv_left_top_corner", "stv_right_top_corner", "stv_left_bottom_corner",
            "stv_right_bottom_corner", "stv_solid", "stv_stroke_color", "stv_stroke_width",
            "stv_state_drawable", "stv_state_drawable_mode", "stv_state_drawable_width",
            "stv_state_drawable_height", "stv_state_drawable_padding_left",
            "stv_state_drawable_padding_top", "stv_isShowState", "stv_drawableAsBackground",
            "stv_state_drawable2", "stv_state_drawable2_mode", "stv_state_drawable2_width",
            "stv_state_drawable2_height", "stv_state_drawable2_padding_left",
            "stv_state_drawable2_padding_top", "stv_isShowState2", "stv_pressBgColor",
            "stv_pressTextColor"
    };

    /** Fill colour of the background shape (what setSolid sets). */
    private int solid = Color.TRANSPARENT;

    private float corner;
    private boolean leftTopCorner, rightTopCorner, leftBottomCorner, rightBottomCorner;
    private int strokeColor = Color.BLACK;
    private float strokeWidth;
    private int pressBgColor = Color.TRANSPARENT;
    private int pressTextColor;
    // False until a layout sets stv_pressTextColor (also while the TextView constructor runs).
    private boolean hasPressTextColor;
    private int normalTextColor;

    private final StateDrawable state1 = new StateDrawable();
    private final StateDrawable state2 = new StateDrawable();
    private boolean drawableAsBackground;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float[] radii = new float[8];

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
        normalTextColor = getCurrentTextColor();
    }

    /**
     * Reads only the attributes named in ATTR_NAMES, and only those the app's own resources
     * define; the library's other settings, such as text stroke and shader colours, have no effect
     * here.
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs == null) return;
        String pkg = context.getPackageName();
        int n = ATTR_NAMES.length;
        long[] pairs = new long[n];
        int found = 0;
        for (int i = 0; i < n; i++) {
            int id = context.getResources().getIdentifier(ATTR_NAMES[i], "attr", pkg);
            if (id != 0) pairs[found++] = ((long) id << 32) | i;
        }
        if (found == 0) return;
        long[] used = Arrays.copyOf(pairs, found);
        Arrays.sort(used);
        int[] ids = new int[found];
        for (int i = 0; i < found; i++) ids[i] = (int) (used[i] >>> 32);
        TypedArray a = context.obtainStyledAttributes(attrs, ids, defStyleAttr, 0);
        try {
            for (int i = 0; i < found; i++) {
                if (!a.hasValue(i)) continue;
                String name = ATTR_NAMES[(int) (used[i] & 0xffffffffL)];
                switch (name) {
                    case "stv_corner": corner = a.getDimension(i, 0); break;
                    case "stv_left_top_corner": leftTopCorner = a.getBoolean(i, false); break;
                    case "stv_right_top_corner": rightTopCorner = a.getBoolean(i, false); break;
                    case "stv_left_bottom_corner": leftBottomCorner = a.getBoolean(i, false); break;
                    case "stv_right_bottom_corner": rightBottomCorner = a.getBoolean(i, false); break;
                    case "stv_solid": solid = a.getColor(i, Color.TRANSPARENT); break;
                    case "stv_stroke_color": strokeColor = a.getColor(i, Color.BLACK); break;
                    case "stv_stroke_width": strokeWidth = a.getDimension(i, 0); break;
                    case "stv_state_drawable": state1.drawable = a.getDrawable(i); break;
                    case "stv_state_drawable_mode": state1.mode = a.getInt(i, MODE_CENTER); break;
                    case "stv_state_drawable_width": state1.width = a.getDimension(i, 0); break;
                    case "stv_state_drawable_height": state1.height = a.getDimension(i, 0); break;
                    case "stv_state_drawable_padding_left": state1.paddingLeft = a.getDimension(i, 0); break;
                    case "stv_state_drawable_padding_top": state1.paddingTop = a.getDimension(i, 0); break;
                    case "stv_isShowState": state1.show = a.getBoolean(i, false); break;
                    case "stv_drawableAsBackground": drawableAsBackground = a.getBoolean(i, false); break;
                    case "stv_state_drawable2": state2.drawable = a.getDrawable(i); break;
                    case "stv_state_drawable2_mode": state2.mode = a.getInt(i, MODE_CENTER); break;
                    case "stv_state_drawable2_width": state2.width = a.getDimension(i, 0); break;
                    case "stv_state_drawable2_height": state2.height = a.getDimension(i, 0); break;
                    case "stv_state_drawable2_padding_left": state2.paddingLeft = a.getDimension(i, 0); break;
                    case "stv_state_drawable2_padding_top": state2.paddingTop = a.getDimension(i, 0); break;
                    case "stv_isShowState2": state2.show = a.getBoolean(i, false); break;
                    case "stv_pressBgColor": pressBgColor = a.getColor(i, Color.TRANSPARENT); break;
                    case "stv_pressTextColor": pressTextColor = a.getColor(i, 0); hasPressTextColor = true; break;
                    default: break;
                }
            }
        } finally {
            a.recycle();
        }
    }

    // ---- settings ----

    public SuperTextView setSolid(int color) {
        solid = color;
        invalidate();
        return this;
    }

    @Override
    public void setTextColor(int color) {
        normalTextColor = color;
        super.setTextColor(color);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (hasPressTextColor) {
            super.setTextColor(isPressed() ? pressTextColor : normalTextColor);
        }
        invalidate();
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w > 0 && h > 0) {
            float half = strokeWidth / 2f;
            rect.set(half, half, w - half, h - half);
            float r = Math.min(corner, Math.min(w, h) / 2f);
            boolean any = leftTopCorner || rightTopCorner || leftBottomCorner || rightBottomCorner;
            float lt = !any || leftTopCorner ? r : 0;
            float rt = !any || rightTopCorner ? r : 0;
            float rb = !any || rightBottomCorner ? r : 0;
            float lb = !any || leftBottomCorner ? r : 0;
            radii[0] = radii[1] = lt;
            radii[2] = radii[3] = rt;
            radii[4] = radii[5] = rb;
            radii[6] = radii[7] = lb;
            path.reset();
            path.addRoundRect(rect, radii, Path.Direction.CW);

            int fill = isPressed() && pressBgColor != Color.TRANSPARENT ? pressBgColor : solid;
            if (Color.alpha(fill) != 0) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(fill);
                canvas.drawPath(path, paint);
            }
            if (drawableAsBackground && state1.drawable != null) {
                int save = canvas.save();
                canvas.clipPath(path);
                state1.drawable.setBounds(0, 0, w, h);
                state1.drawable.draw(canvas);
                canvas.restoreToCount(save);
            } else {
                drawState(canvas, state1, w, h);
            }
            drawState(canvas, state2, w, h);
            if (strokeWidth > 0 && Color.alpha(strokeColor) != 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                paint.setColor(strokeColor);
                canvas.drawPath(path, paint);
            }
        }
        super.onDraw(canvas);
    }

    private void drawState(Canvas canvas, StateDrawable s, int w, int h) {
        if (!s.show || s.drawable == null) return;
        float dw = s.width > 0 ? s.width : w / 2f;
        float dh = s.height > 0 ? s.height : h / 2f;
        float left;
        float top;
        switch (s.mode) {
            case MODE_LEFT: left = 0; top = (h - dh) / 2f; break;
            case MODE_TOP: left = (w - dw) / 2f; top = 0; break;
            case MODE_RIGHT: left = w - dw; top = (h - dh) / 2f; break;
            case MODE_BOTTOM: left = (w - dw) / 2f; top = h - dh; break;
            case MODE_FILL: left = 0; top = 0; dw = w; dh = h; break;
            case MODE_LEFT_TOP: left = 0; top = 0; break;
            case MODE_RIGHT_TOP: left = w - dw; top = 0; break;
            case MODE_LEFT_BOTTOM: left = 0; top = h - dh; break;
            case MODE_RIGHT_BOTTOM: left = w - dw; top = h - dh; break;
            default: left = (w - dw) / 2f; top = (h - dh) / 2f; break;
        }
        left += s.paddingLeft;
        top += s.paddingTop;
        s.drawable.setBounds(Math.round(left), Math.round(top), Math.round(left + dw), Math.round(top + dh));
        s.drawable.draw(canvas);
    }

    private static final class StateDrawable {
        Drawable drawable;
        int mode = MODE_CENTER;
        float width;
        float height;
        float paddingLeft;
        float paddingTop;
        boolean show;
    }
}
