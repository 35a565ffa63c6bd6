/*
 * Extends the shared motion settings with left, top and right offsets, read once as pixel values
 * from dimension resources and fixed for the life of the object.
 */
package transition;

import android.content.res.Resources;
import android.view.View;

import resources.Dimens;

public class EdgeAnimationConfig extends AnimationConfig {
    public final float leftOffset;
    public final float topOffset;
    public final float rightOffset;

    public EdgeAnimationConfig(View view) {
        super(view);

        Resources resources = view.getResources();

        this.leftOffset = resources.getDimension(Dimens.leftOffset);
        this.topOffset = resources.getDimension(Dimens.topOffset);
        this.rightOffset = resources.getDimension(Dimens.rightOffset);
    }
}
