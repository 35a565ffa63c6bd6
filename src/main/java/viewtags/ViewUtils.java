/*
 * Attaches a ViewTagHolder to a view under a fixed tag key, creating it on first use. Disposes the
 * holders of a group's direct children, or of a view and all its descendants, and also stores a
 * boolean flag tag on a view.
 */
package viewtags;

import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

import androidx.core.view.ViewGroupKt;
import androidx.core.view.ViewKt;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewUtils {
    public static final int holderTagKey = ViewTagIds.holderTagId;
    public static final int flagTagKey = ViewTagIds.flagTagId;

    public static final void setFlag(@NotNull View $this$flag, boolean flag) {
        Intrinsics.checkNotNullParameter($this$flag, "<this>");
        $this$flag.setTag(flagTagKey, flag);
    }

    /**
     * Only the direct children are visited, not the group itself or deeper descendants.
     */
    public static final void disposeAll(@NotNull ViewGroup $this$disposeAll) {
        Intrinsics.checkNotNullParameter($this$disposeAll, "<this>");
        Iterator iterator = ViewGroupKt.getChildren($this$disposeAll).iterator();

        while (iterator.hasNext()) {
            getOrCreateHolder((View) iterator.next()).dispose();
        }

    }

    /**
     * getAllViews yields this view and every descendant, so each of them has its holder disposed.
     */
    public static final void disposeAll(@NotNull View $this$disposeAll) {
        Intrinsics.checkNotNullParameter($this$disposeAll, "<this>");
        Iterator iterator = ViewKt.getAllViews($this$disposeAll).iterator();

        while (iterator.hasNext()) {
            getOrCreateHolder((View) iterator.next()).dispose();
        }

    }

    public static final ViewTagHolder getOrCreateHolder(View $this$getOrCreateHolder) {
        Object value = $this$getOrCreateHolder.getTag(holderTagKey);
        Object holder;
        // A view without a holder gets a new empty one stored on it, so disposeAll tags every view
        // it visits; any other object under this key makes the cast fail.
        if (value == null) {
            ViewTagHolder viewTag = new ViewTagHolder();
            $this$getOrCreateHolder.setTag(holderTagKey, viewTag);
            holder = viewTag;
        } else {
            holder = value;
        }

        return (ViewTagHolder) holder;
    }

}
