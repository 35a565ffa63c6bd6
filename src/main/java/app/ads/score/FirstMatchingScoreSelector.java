/*
 * Returns 2 when any event scores exactly 2 and 0 otherwise, mapping events to scores lazily
 * through ScoreExtractor and stopping at the first match.
 */
package app.ads.score;

import kotlin.collections.CollectionsKt;

import kotlin.sequences.SequencesKt;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FirstMatchingScoreSelector implements ScoreSelector {
    @Override
    public int selectScore(List list) {
        Intrinsics.checkNotNullParameter(list, "events");
        // Because the mapping is lazy, items after the first match are never scored, and each
        // element must be a ScoredItem or the extractor's cast throws. Example: scores 1, 2, 3
        // give 2, and 1, 3 give 0.
        Iterator iterator = SequencesKt.map(CollectionsKt.asSequence((Iterable) list), ScoreExtractor.INSTANCE).iterator();
        // first score equal to 2, or 0 when there is none
        Object firstMatch;
        do {
            if (!iterator.hasNext()) {
                firstMatch = null;
                break;
            }
            firstMatch = iterator.next();
        } while (((Number) firstMatch).intValue() != 2);
        Integer num = (Integer) firstMatch;
        return num != null ? num.intValue() :  0;
    }
}
