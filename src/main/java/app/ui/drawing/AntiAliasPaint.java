/*
 * A Paint with anti-aliasing switched on at construction; everything else keeps Paint defaults.
 */
package app.ui.drawing;

import android.graphics.Paint;

public class AntiAliasPaint extends Paint {
    public AntiAliasPaint() {
        this.setAntiAlias(true);
    }
}
