/*
 * Base for transition settings that resolves an easing interpolator and slow, medium and fast
 * durations from the view's theme once, in the constructor, each with a fallback supplied here.
 */
package transition;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;

import androidx.core.view.animation.PathInterpolatorCompat;

import resources.Attrs;

public abstract class AnimationConfig {
    public final TimeInterpolator interpolator;
    public final int slowDuration;
    public final int mediumDuration;
    public final int fastDuration;

    public final View view;

    public AnimationConfig(View view) {
        this.view = view;

        Context context = view.getContext();
        // The fallback easing is the cubic Bezier with control points (0,0) and (0,1).
        this.interpolator = MotionUtils.resolveInterpolator(context, Attrs.motionEasing, PathInterpolatorCompat.create(0.0f, 0.0f, 0.0f, 1.0f));
        this.slowDuration = MotionUtils.resolveInteger(context, Attrs.motionDurationSlow, 300);
        this.mediumDuration = MotionUtils.resolveInteger(context, Attrs.motionDurationMedium, 150);
        this.fastDuration = MotionUtils.resolveInteger(context, Attrs.motionDurationFast, 100);
    }
}
