/*
 * Shared contract for view-based and vibrator-based feedback, chosen by an integer type.
 */
package app.haptics;

public interface Haptics {

    void performFeedback(int type);
}
