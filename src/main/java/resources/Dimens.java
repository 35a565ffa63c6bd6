/*
 * Gathers dimension resource ids under short names. Each value is an id to resolve through the
 * resources, not a size in pixels.
 */
package resources;

import com.pelreno.lemuroid.R;

/** The offsets that the transitions move views by. */
public final class Dimens {
    public static final int leftOffset = R.dimen.transition_left_offset;
    public static final int topOffset = R.dimen.transition_top_offset;
    public static final int rightOffset = R.dimen.transition_right_offset;
    public static final int xOffset = R.dimen.transition_x_offset;
    public static final int yOffset = R.dimen.transition_y_offset;

    private Dimens() {
    }
}
