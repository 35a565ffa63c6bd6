/*
 * Strategy that reduces a list of events to a single integer score.
 */
package app.ads.score;

import java.util.List;

public interface ScoreSelector {
    int selectScore(List events);
}
