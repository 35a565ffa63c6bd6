/*
 * Builds five PaintPairs from theme colors, all sharing one stroke width computed once from the
 * theme's stroke base and the context. Primary, secondary and tertiary use the theme's shared
 * stroke color, while quaternary and quinary have their own stroke colors. The pairs are created
 * only in the constructor.
 */
package app.ui.drawing;

import android.content.Context;

import helpers.ThemeSizeCalculator;

import kotlin.jvm.internal.Intrinsics;

import theme.ThemeColors;

public final class ThemePaints {
    public final float strokeScale;
    public final PaintPair primaryPaints;
    public final PaintPair secondaryPaints;
    public final PaintPair tertiaryPaints;
    public final PaintPair quaternaryPaints;
    public final PaintPair quinaryPaints;

    public ThemePaints(Context context, ThemeColors theme) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(theme, "theme");
        // Must be set before the pairs, because createPaintPair reads strokeScale; moving this
        // line down would build every pair with a width of 0.
        this.strokeScale = ThemeSizeCalculator.INSTANCE.calculate(theme.getStrokeBase(), context);
        this.primaryPaints = createPaintPair(theme.getPrimaryFill(), theme.getStrokeColor());
        this.secondaryPaints = createPaintPair(theme.getSecondaryFill(), theme.getStrokeColor());
        this.tertiaryPaints = createPaintPair(theme.getTertiaryFill(), theme.getStrokeColor());
        this.quaternaryPaints = createPaintPair(theme.getQuaternaryFill(), theme.getQuaternaryStroke());
        this.quinaryPaints = createPaintPair(theme.getQuinaryFill(), theme.getQuinaryStroke());
    }

    public final PaintPair createPaintPair(int fillColor, int strokeColor) {
        // Builds fresh paints on each call; CircleMarker uses the secondary and quinary pairs.
        return new PaintPair(fillColor, strokeColor, this.strokeScale);
    }

    public final PaintPair getPrimaryPaints() {
        return this.primaryPaints;
    }

    public final PaintPair getQuaternaryPaints() {
        return this.quaternaryPaints;
    }

    public final PaintPair getQuinaryPaints() {
        return this.quinaryPaints;
    }

    public final PaintPair getSecondaryPaints() {
        return this.secondaryPaints;
    }

    public final PaintPair getTertiaryPaints() {
        return this.tertiaryPaints;
    }
}
