/*
 * Draws a filled circle, with an optional outline, using paints built once from a theme. Selected
 * circles use the secondary pair and others the quinary pair. radius starts at 0, so updateRadius
 * must run before drawing or circles come out with zero size.
 */
package app.ui.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import kotlin.jvm.internal.Intrinsics;

import theme.ThemeColors;

public final class CircleMarker {
    public float radius;
    public final ThemePaints paintSet;

    public CircleMarker(Context context, ThemeColors theme) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(theme, "theme");
        this.paintSet = new ThemePaints(context, theme);
    }

    public final void drawCircle(Canvas canvas, float cx, float cy, boolean selected) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        PaintPair paints = selected ? this.paintSet.getSecondaryPaints() : this.paintSet.getQuinaryPaints();
        canvas.drawCircle(cx, cy, this.radius, paints.getFillPaint());
        AntiAliasPaint strokePaint = paints.getStrokePaint();
        if (strokePaint != null) {
            // The outline is drawn after the fill so it sits on top; it is skipped when the pair
            // has no stroke paint.
            canvas.drawCircle(cx, cy, this.radius, strokePaint);
        }
    }

    public final void updateRadius(RectF drawingBox) {
        Intrinsics.checkNotNullParameter(drawingBox, "drawingBox");
        // One thirtieth of the shorter side: a 300 by 600 box gives a radius of 10.
        this.radius = Math.min(drawingBox.width(), drawingBox.height()) / 30.0f;
    }
}
