/*
 * Lets an event report its haptic strength through one score method.
 */
package scoring;

/**
 * An input event that carries a haptic score: 0 for none, 1 for a light tick, 2 for a click.
 */
public interface ScoredItem {
    int score();
}
