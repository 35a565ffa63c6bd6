/*
 * Draws a string in bold, centred in a rectangle and sized to fit it. The size is the smaller of
 * half the box height and the box width divided by the text's width-to-height ratio. That ratio
 * comes from measureRatio at a fixed size of 20, reached through the widthMeasurer callback.
 * boldPaint and textBounds are reused across calls, so each draw overwrites the previous paint
 * state.
 */
package app.ui.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import callbacks.AdCallback;

import helpers.TextWidthMeasurer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import theme.ThemeColors;

public final class TextFitter {
    public final AntiAliasPaint boldPaint;
    public Rect textBounds = new Rect();
    /**
     * drawFittedText calls this callback with the text and reads back a Number, the ratio computed
     * by WidthMeasurer.
     */
    public final AdCallback widthMeasurer = TextWidthMeasurer.create(new WidthMeasurer());

    public TextFitter() {
        AntiAliasPaint antiAliasPaint = new AntiAliasPaint();
        antiAliasPaint.setTypeface(Typeface.DEFAULT_BOLD);
        antiAliasPaint.setStyle(Paint.Style.FILL);
        this.boldPaint = antiAliasPaint;
    }

    private final class WidthMeasurer extends Lambda<Object> implements AdCallback {
        WidthMeasurer() {
            super(1);
        }

        public final Float measure(String text) {
            Intrinsics.checkNotNullParameter(text, "text");
            return TextFitter.this.measureRatio(text);
        }

        @Override
        public Object invoke(Object o) {
            return measure((String) o);
        }
    }

    public final void drawFittedText(float left, float top, float width, float height, String text, Canvas canvas, ThemeColors theme) {
        float floatValue = ((Number) this.widthMeasurer.invoke(text)).floatValue();
        // measureRatio left the text size at 20; the size is set again below before drawing.
        this.boldPaint.setTypeface(Typeface.DEFAULT_BOLD);
        this.boldPaint.setStyle(Paint.Style.FILL);
        // For a 200 by 60 box and a ratio of 5 this gives min(30, 40) = 30; a ratio of 10 gives
        // min(30, 20) = 20, so width limits it.
        this.boldPaint.setTextSize(Math.min(height / 2, width / floatValue));
        this.boldPaint.setColor(theme.getTextColor());
        // x centres the measured width: left 0, width 200 and text width 120 give 40. Ascent is
        // negative, so subtracting (descent + ascent) / 2 puts the glyphs' middle on the box
        // centre.
        canvas.drawText(text, left - this.boldPaint.measureText(text) / 2.0f + width / 2.0f, top + height / 2.0f - (this.boldPaint.descent() + this.boldPaint.ascent()) / 2.0f, this.boldPaint);
    }

    // Width-to-height ratio of the text bounds at a reference text size.
    public final float measureRatio(String text) {
        this.boldPaint.setTextSize(20.0f);
        this.boldPaint.getTextBounds(text, 0, text.length(), this.textBounds);
        // Float division: bounds with zero height give Infinity, or NaN when the width is also
        // zero.
        return ((float) this.textBounds.width()) / ((float) this.textBounds.height());
    }

    public final void drawTextInRect(RectF rectF, String text, Canvas canvas, ThemeColors theme) {
        Intrinsics.checkNotNullParameter(rectF, "rectF");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(theme, "theme");
        drawFittedText(rectF.left, rectF.top, rectF.width(), rectF.height(), text, canvas, theme);
    }
}
