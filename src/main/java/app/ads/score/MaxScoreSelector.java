/*
 * Returns the highest score among the events, or 0 for an empty list; a single event yields its
 * own score without any comparison.
 */
package app.ads.score;

import scoring.ScoredItem;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MaxScoreSelector implements ScoreSelector {
    @Override
    public int selectScore(List events) {
        Intrinsics.checkNotNullParameter(events, "events");
        Iterator iterator = ((Iterable)events).iterator();
        Object max;
        if (!iterator.hasNext()) {
            max = null;
        }
        else {
            max = iterator.next();
            if (iterator.hasNext()) {
                int maxValue = ((ScoredItem) max).score();
                do {
                    final Object next = iterator.next();
                    final int value = ((ScoredItem)next).score();
                    // The strict comparison keeps the earliest of equal maxima. Example: for
                    // scores 3, 7, 7, 5, max moves to the first 7 and stays there, giving 7.
                    if (maxValue < value) {
                        max = next;
                        maxValue = value;
                    }
                } while (iterator.hasNext());
            }
        }
        // The result is read again through score() on the chosen item, not taken from maxValue.
        final ScoredItem scoredItem = (ScoredItem)max;
        if (scoredItem != null) {
            return scoredItem.score();
        }
        return 0;
    }
}
