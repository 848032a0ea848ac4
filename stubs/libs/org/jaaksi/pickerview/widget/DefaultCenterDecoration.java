// Stands in for pickerview's DefaultCenterDecoration (org.jaaksi:pickerview), which is not served:
// draws the centre band of a picker wheel, a background drawable and a line above and below it.
// The static fields are the defaults new decorations take. Written from the app's calls.
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DefaultCenterDecoration {

    /** Default line colour. */
    public static int e = Color.parseColor("#D9D9D9");
    /** Default line width, in dp. */
    public static float f = 1f;
    /** Default background of the centre band; null draws none. */
    public static Drawable g;
    /** Default margins of the band (left, top, right, bottom), in px. */
    public static Rect h;

    /** Line colour of this decoration. */
    public int a;
    /** Line width of this decoration, in px. */
    public float b;
    /** Background of this decoration's centre band; null draws none. */
    public Drawable c;
    /** Margins of this decoration's band. */
    public Rect d;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DefaultCenterDecoration(Context context) {
        a = e;
        b = f * context.getResources().getDisplayMetrics().density;
        c = g;
        d = h == null ? new Rect() : new Rect(h);
    }

    /** Draws the band between top and bottom across the given width. */
    public void drawIndicator(Canvas canvas, int left, int top, int right, int bottom) {
        int l = left + d.left;
        int t = top + d.top;
        int r = right - d.right;
        int btm = bottom - d.bottom;
        if (c != null) {
            c.setBounds(l, t, r, btm);
            c.draw(canvas);
        }
        if (b > 0) {
            paint.setColor(a);
            paint.setStrokeWidth(b);
            canvas.drawLine(l, t, r, t, paint);
            canvas.drawLine(l, btm, r, btm, paint);
        }
    }
}
