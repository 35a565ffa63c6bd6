/*
 * Holds a fill paint and an optional stroke paint. Both are anti-aliased, round-capped and given
 * the same width.
 */
package app.ui.drawing;

import android.graphics.Paint;

public final class PaintPair {
    public final AntiAliasPaint fillPaint;
    public final AntiAliasPaint strokePaint;

    public PaintPair(int fillColor, int strokeColor, float strokeWidth) {
        this.fillPaint = createFillPaint(fillColor, strokeWidth);
        this.strokePaint = createStrokePaint(strokeColor, strokeWidth);
    }

    public final AntiAliasPaint createFillPaint(int color, float strokeWidth) {
        AntiAliasPaint antiAliasPaint = new AntiAliasPaint();
        // FILL_AND_STROKE grows the filled shape by half the stroke width on each side, so the
        // fill reaches the outline's outer edge.
        antiAliasPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        antiAliasPaint.setColor(color);
        antiAliasPaint.setStrokeCap(Paint.Cap.ROUND);
        antiAliasPaint.setStrokeWidth(strokeWidth);
        return antiAliasPaint;
    }

    // A color of 0 means no outline.
    public final AntiAliasPaint createStrokePaint(int color, float strokeWidth) {
        if (color == 0) {
            // Callers must null-check getStrokePaint, as CircleMarker does before drawing an
            // outline.
            return null;
        }
        AntiAliasPaint antiAliasPaint = new AntiAliasPaint();
        antiAliasPaint.setStyle(Paint.Style.STROKE);
        antiAliasPaint.setColor(color);
        antiAliasPaint.setStrokeCap(Paint.Cap.ROUND);
        antiAliasPaint.setStrokeWidth(strokeWidth);
        return antiAliasPaint;
    }

    public final AntiAliasPaint getFillPaint() {
        return this.fillPaint;
    }

    public final AntiAliasPaint getStrokePaint() {
        return this.strokePaint;
    }
}
