/*
 * Immutable snapshot of one game's install progress: the game, which may be null, whether it is
 * installing, and a progress value. Equality and hashing use all three fields.
 */
package app.garvorix;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.scan.Game;

public final class InstallState {
    public final Game game;
    public final boolean installing;
    public final int progress;

    public InstallState(Game game, boolean installing, int progress) {
        // There is no null check on game, so a null game is an accepted state.
        this.game = game;
        this.installing = installing;
        this.progress = progress;
    }

    public final Game getGame() {
        return this.game;
    }

    public final boolean isInstalling() {
        return this.installing;
    }

    public final int getProgress() {
        return this.progress;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InstallState)) {
            return false;
        } else {
            InstallState state = (InstallState)other;
            if (!Intrinsics.areEqual(this.game, state.game)) {
                return false;
            } else if (this.installing != state.installing) {
                return false;
            } else {
                return this.progress == state.progress;
            }
        }
    }

    @Override
    public int hashCode() {
        // A null game contributes 0, matching the null-tolerant comparison in equals.
        int gameHash = this.game == null ? 0 : this.game.hashCode();
        int installingHash = Boolean.hashCode(this.installing);
        return ((gameHash * 31 + installingHash) * 31 + Integer.hashCode(this.progress));
    }

    @Override
    public String toString() {
        return "GamuSampleInstallState(game=" + this.game + ", installing=" + this.installing + ", progress=" + this.progress + ")";
    }

    public InstallState(Game game, boolean installing, int progress, int mask, DefaultConstructorMarker marker) {
        // Mask bits 1, 2 and 4 swap game, installing and progress for null, false and 0; for
        // example, mask 7 yields (null, false, 0) whatever values are passed.
        this((mask & 1) != 0 ? null : game, (mask & 2) != 0 ? false : installing, (mask & 4) != 0 ? 0 : progress);
    }
}
