/*
 * Static copies of motion theme attribute ids, so transition code can refer to them without
 * importing R.
 */
package resources;

import com.pelreno.lemuroid.R;

/** The theme attributes that the transitions read. */
public final class Attrs {
    public static final int motionEasing = R.attr.motionEasing;
    public static final int motionDurationSlow = R.attr.motionDurationSlow;
    public static final int motionDurationMedium = R.attr.motionDurationMedium;
    public static final int motionDurationFast = R.attr.motionDurationFast;

    /**
     * The private constructor leaves only constants, with no instances.
     */
    private Attrs() {
    }
}
