// Stands in for pickerview's PickerView (org.jaaksi:pickerview), which is not served: a wheel of
// text rows, the middle one larger and coloured. The static fields are the defaults new wheels
// take. Written from the app's calls.
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import org.jaaksi.pickerview.dataset.OptionDataSet;

import java.util.ArrayList;
import java.util.List;

public class PickerView extends BasePickerView {

    /** Default text size of the other rows, in sp. */
    public static int W = 14;
    /** Default text size of the middle row, in sp. */
    public static int i0 = 18;
    /** Default text colour of the middle row. */
    public static int j0 = Color.BLACK;
    /** Default text colour of the other rows. */
    public static int k0 = Color.GRAY;
    /** Default colours of the fade over the top and bottom rows (edge first); null draws none. */
    public static int[] l0;

    private final List<Object> items = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint = new Paint();
    private final float outTextSize;
    private final float centerTextSize;
    private final int centerColor;
    private final int outColor;
    private final int[] shadowColors;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float scaled = context.getResources().getDisplayMetrics().scaledDensity;
        outTextSize = W * scaled;
        centerTextSize = i0 * scaled;
        centerColor = j0;
        outColor = k0;
        shadowColors = l0 == null ? null : l0.clone();
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setItems(List<?> list) {
        items.clear();
        if (list != null) items.addAll(list);
        setSelectedPosition(0);
        requestLayout();
    }

    public List<Object> getItems() {
        return items;
    }

    public Object getSelectedItem() {
        int pos = getSelectedPosition();
        return pos < items.size() ? items.get(pos) : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private static CharSequence textOf(Object item) {
        if (item instanceof OptionDataSet) {
            CharSequence text = ((OptionDataSet) item).b();
            return text == null ? "" : text;
        }
        return String.valueOf(item);
    }

    @Override
    protected void drawItem(Canvas canvas, int position, float centerX, float centerY, float fraction) {
        boolean middle = Math.abs(centerY - getHeight() / 2f) < itemHeight / 2f;
        textPaint.setTextSize(middle ? centerTextSize : outTextSize);
        textPaint.setColor(middle ? centerColor : outColor);
        textPaint.setAlpha(Math.round(255 * Math.max(0.3f, fraction)));
        CharSequence text = textOf(items.get(position));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = centerY - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, 0, text.length(), centerX, baseline, textPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shadowColors == null || shadowColors.length < 2) return;
        float band = (getHeight() - itemHeight) / 2f;
        shadowPaint.setShader(new LinearGradient(0, 0, 0, band, shadowColors, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), band, shadowPaint);
        int[] reversed = new int[shadowColors.length];
        for (int i = 0; i < reversed.length; i++) reversed[i] = shadowColors[reversed.length - 1 - i];
        shadowPaint.setShader(new LinearGradient(0, getHeight() - band, 0, getHeight(), reversed, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, getHeight() - band, getWidth(), getHeight(), shadowPaint);
    }
}
