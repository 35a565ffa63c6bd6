/*
 * Reads easing curves and integers from theme attributes, falling back to the caller's default
 * when the theme has nothing usable.
 */
package transition;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.TypedValue;

import androidx.core.view.animation.PathInterpolatorCompat;

/** Reads motion values from the theme, with a default where the theme has none. */
public final class MotionUtils {
    private MotionUtils() {
    }

    /** The theme's "cubic-bezier(x1,y1,x2,y2)" easing for attr, else the default. */
    public static TimeInterpolator resolveInterpolator(Context context, int attr, TimeInterpolator defaultInterpolator) {
        TypedValue value = new TypedValue();
        // Only a string attribute can hold an easing, so a missing attribute or one of another
        // type gives the default.
        if (!context.getTheme().resolveAttribute(attr, value, true) || value.type != TypedValue.TYPE_STRING) {
            return defaultInterpolator;
        }
        String easing = value.string.toString();
        if (!easing.startsWith("cubic-bezier(") || !easing.endsWith(")")) {
            return defaultInterpolator;
        }
        // 13 is the length of "cubic-bezier(", so "cubic-bezier(0.4, 0, 0.2, 1)" leaves "0.4, 0,
        // 0.2, 1", which splits into four control points once trimmed.
        String[] points = easing.substring(13, easing.length() - 1).split(",");
        // Fewer than four parts, or a part that is not a number, throws here instead of falling
        // back to the default.
        return PathInterpolatorCompat.create(Float.parseFloat(points[0].trim()), Float.parseFloat(points[1].trim()),
                Float.parseFloat(points[2].trim()), Float.parseFloat(points[3].trim()));
    }

    public static int resolveInteger(Context context, int attr, int defaultValue) {
        TypedValue value = new TypedValue();
        // Returns the resolved value's data word without checking what type it is.
        return context.getTheme().resolveAttribute(attr, value, true) ? value.data : defaultValue;
    }
}
