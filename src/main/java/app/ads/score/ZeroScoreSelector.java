/*
 * Ignores the events and always returns 0, though a null list still throws.
 */
package app.ads.score;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ZeroScoreSelector implements ScoreSelector {
    @Override
    public int selectScore(List list) {
        Intrinsics.checkNotNullParameter(list, "events");
        return 0;
    }
}
