/*
 * Adds horizontal and vertical offsets, read once in pixels from dimension resources, to the
 * shared motion settings.
 */
package transition;

import android.content.res.Resources;
import android.view.View;

import resources.Dimens;

public class XYAnimationConfig extends AnimationConfig {
    public final float xOffset;

    public final float yOffset;

    public XYAnimationConfig(View view) {
        super(view);

        Resources resources = view.getResources();
        this.xOffset = resources.getDimension(Dimens.xOffset);
        this.yOffset = resources.getDimension(Dimens.yOffset);
    }
}
