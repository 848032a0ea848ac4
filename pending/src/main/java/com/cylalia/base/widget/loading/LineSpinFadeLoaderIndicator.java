package com.cylalia.base.widget.loading;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class LineSpinFadeLoaderIndicator extends BallSpinFadeLoaderIndicator {

    @Override
    public final void drawIndicator(Canvas canvas, Paint paint) {
        // The integer width is divided before the float conversion, so a width of 95 gives a
        // radius of 9, not 9.5.
        float radius = bounds.width() / 10;
        double step = Math.PI / 4;
        for (int i = 0; i < 8; i++) {
            canvas.save();
            // Eight bars at 45 degree steps; for a width of 100 the radius is 10 and they sit 30
            // from the centre.
            Point point = pointOnCircle(bounds.width(), bounds.height(), bounds.width() / 2.5f - radius, step * i);
            canvas.translate(point.x, point.y);
            float scale = scaleFloats[i];
            canvas.scale(scale, scale);
            // Each bar is turned to match its angle so it points outward along the circle.
            canvas.rotate(i * 45);
            paint.setAlpha(alphas[i]);
            canvas.drawRoundRect(new RectF(-radius, -radius / 1.5f, radius * 1.5f, radius / 1.5f), 5f, 5f, paint);
            canvas.restore();
        }
    }
}
