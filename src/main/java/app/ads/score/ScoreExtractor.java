/*
 * Function object that maps a ScoredItem to its boxed score; FirstMatchingScoreSelector maps
 * events with the shared INSTANCE.
 */
package app.ads.score;

import scoring.ScoredItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScoreExtractor extends Lambda implements Function1 {
    public static final ScoreExtractor INSTANCE = new ScoreExtractor();

    public ScoreExtractor() {
        // Declares arity 1 to the Lambda base.
        super(1);
    }

    public final Integer extract(ScoredItem it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.score();
    }

    @Override
    public Object invoke(Object obj) {
        return extract((ScoredItem) obj);
    }


}
