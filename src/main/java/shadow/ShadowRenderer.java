/*
 * Draws soft shadows from one base color: setBaseColor derives dark, mid and fully transparent
 * shades, drawCorner paints a radial gradient wedge for a rounded corner, and drawEdge paints a
 * vertical linear gradient strip for a straight edge. Both draw methods concatenate the given
 * transform inside save/restore and change the bounds they receive in place. Gradient colors and
 * stop positions live in static arrays that every draw call refills, so all instances share them.
 */
package shadow;

import androidx.core.graphics.ColorUtils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public class ShadowRenderer {
    /**
     * The three shades set by setBaseColor, the same color at different alpha values.
     */
    public int colorDark;
    public int colorLight;
    public int colorMid;
    public final Paint rotatePaint;
    public final Path path = new Path();
    public final Paint clipPaint = new Paint();
    public final Paint centerPaint = new Paint();

    /**
     * Static, so all instances write into the same arrays; each draw call refills the colors
     * before building its shader.
     */
    public static final int[] radialColors = new int[4];
    public static final int[] linearColors = new int[3];
    /**
     * Slots 1 and 2 are rewritten for each corner; slots 0 and 3 stay at the circle's center and
     * edge.
     */
    public static final float[] radialPositions = new float[]{0.0f, 0.0f, 0.5f, 1.0f};
    public static final float[] linearPositions = new float[]{0.0f, 0.5f, 1.0f};

    public ShadowRenderer () {
        this(Color.BLACK);
    }

    public ShadowRenderer (int color) {
        setBaseColor(color);
        // clipPaint is transparent, so drawing the clipped wedge with it adds no color.
        clipPaint.setColor(Color.TRANSPARENT);
        rotatePaint = new Paint(Paint.DITHER_FLAG);
        rotatePaint.setStyle(Paint.Style.FILL);
        // edgePaint copies rotatePaint's dither and fill settings but is a separate object, so
        // setting one paint's shader leaves the other unchanged.
        edgePaint = new Paint(rotatePaint);
    }

    public final Paint edgePaint;

    public void drawCorner (Canvas canvas, Matrix transform, RectF bounds, int cornerSize, float startAngle, float arcDegrees) {
        // A negative sweep skips the clip path and the inset and reverses the gradient, putting
        // dark at the outer edge instead of the inner ring.
        boolean sweepNegative = arcDegrees < 0f;
        Path path = this.path;
        if (sweepNegative) {
            radialColors[0] = 0;
            radialColors[1] = colorLight;
            radialColors[2] = colorMid;
            radialColors[3] = colorDark;
        } else {
            path.rewind();
            path.moveTo(bounds.centerX(), bounds.centerY());
            path.arcTo(bounds, startAngle, arcDegrees);
            path.close();

            // Grows the bounds by cornerSize on every side, so the gradient circle covers the arc
            // plus the shadow band; the caller's rect is changed too.
            bounds.inset(-cornerSize, -cornerSize);

            radialColors[0] = 0;
            radialColors[1] = colorDark;
            radialColors[2] = colorMid;
            radialColors[3] = colorLight;
        }

        float radius = bounds.width() / 2f;
        // Empty or inverted bounds draw nothing.
        if (radius <= 0f) {
            return;
        }
        // The inner ring sits at 1 - cornerSize/radius: width 40 gives radius 20, and cornerSize 8
        // gives stops 0, 0.6, 0.8, 1.0, so dark starts at 0.6 and fades out by the edge.
        float cornerSizeRatio = 1f - (float)cornerSize / radius;
        radialPositions[1] = cornerSizeRatio;
        radialPositions[2] = ((1f - cornerSizeRatio) / 2f) + cornerSizeRatio;
        Shader shader = new RadialGradient(bounds.centerX(), bounds.centerY(), radius, radialColors, radialPositions, Shader.TileMode.CLAMP);
        rotatePaint.setShader(shader);

        canvas.save();
        canvas.concat(transform);
        // Scales y by height/width, so the circular gradient stretches into an ellipse for
        // non-square bounds.
        canvas.scale(1f, bounds.height() / bounds.width());

        if (!sweepNegative) {
            // Clips out the wedge of the original arc, so the shadow shows only outside it.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, clipPaint);
        }
        // useCenter true draws a filled pie slice, shaded by the radial gradient.
        canvas.drawArc(bounds, startAngle, arcDegrees, true, rotatePaint);
        canvas.restore();
    }

    public void drawEdge (Canvas canvas, Matrix transform, RectF bounds, int cornerSize) {
        // Net effect: the top moves up by cornerSize and the bottom stays; top 10, bottom 20,
        // cornerSize 4 gives top 6, bottom 20. The caller's rect is changed.
        bounds.bottom += cornerSize;
        bounds.offset(0f, (float) -cornerSize);

        linearColors[0] = colorLight;
        linearColors[1] = colorMid;
        linearColors[2] = colorDark;

        Paint edgePaint = this.edgePaint;
        float left = bounds.left;
        float top = bounds.top;
        // x1 equals x0, so the gradient runs straight down, from light at the top through mid to
        // dark at the bottom.
        float right = left;
        float bottom = bounds.bottom;
        Shader shader = new LinearGradient(left, top, right, bottom, linearColors, linearPositions, Shader.TileMode.CLAMP);
        edgePaint.setShader(shader);

        canvas.save();
        canvas.concat(transform);
        canvas.drawRect(bounds, edgePaint);
        canvas.restore();
    }

    public Paint getCenterPaint () {
        return centerPaint;
    }

    public void setBaseColor (int baseColor) {
        // the base color with decreasing alpha values
        colorDark = ColorUtils.setAlphaComponent(baseColor, 68);
        colorMid = ColorUtils.setAlphaComponent(baseColor, 20);
        colorLight = ColorUtils.setAlphaComponent(baseColor, 0);
        // The center paint is solid colorDark, the same as the darkest gradient stop.
        centerPaint.setColor(colorDark);
    }

}
