/*
 * Holds listeners for one view and releases them from last to first on dispose.
 */
package viewtags;

import androidx.customview.poolingcontainer.PoolingContainerListener;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class ViewTagHolder {
    @NotNull
    public final ArrayList items = new ArrayList<>();

    /**
     * An empty list gives a last index of -1, so the loop never runs; entries stay in the list
     * afterwards.
     */
    public final void dispose() {
        int i = CollectionsKt.getLastIndex(this.items);
        for (; i > -1; i--)
        {
            ((PoolingContainerListener) this.items.get(i)).onRelease();
        }
    }

}
