/*
 * Immutable value for one game row: an id, a title, a cover resource id, two install flags and a
 * progress number. To change an item you make a new one through copy or copyDefaults. Equality and
 * hashing cover all six fields, so two items with the same data are interchangeable as list
 * entries.
 */
package app.garvorix;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GameItem {
    public final String gameId;
    public final String gameTitle;
    public final int coverRes;
    public final boolean installed;
    public final boolean installing;
    public final int progress;

    public GameItem(String gameId, String gameTitle, int coverRes, boolean installed, boolean installing, int progress) {
        super();
        // id and title must be non-null; the other fields are primitives and take any value, with
        // no range check on progress.
        Intrinsics.checkNotNullParameter(gameId, "id");
        Intrinsics.checkNotNullParameter(gameTitle, "title");
        this.gameId = gameId;
        this.gameTitle = gameTitle;
        this.coverRes = coverRes;
        this.installed = installed;
        this.installing = installing;
        this.progress = progress;
    }

    // Copies the item; each field whose bit is set in mask is taken from the item instead of the given value.
    public static GameItem copyDefaults(GameItem item,
                                        String id,
                                        String title,
                                        int coverRes,
                                        boolean installed,
                                        boolean installing,
                                        int progress,
                                        int mask,
                                        Object unused) {
        // Example: mask 33 sets bits 1 and 32, so gameId and progress come from item while title,
        // coverRes and both flags come from the arguments; mask 0 uses every argument.
        return item.copy((mask & 1) != 0 ? item.gameId : id,
                (mask & 2) != 0 ? item.gameTitle : title,
                (mask & 4) != 0 ? item.coverRes : coverRes,
                (mask & 8) != 0 ? item.installed : installed,
                (mask & 16) != 0 ? item.installing : installing,
                (mask & 32) != 0 ? item.progress : progress);
    }

    /**
     * Builds a fresh item rather than mutating this one, and applies the same non-null rules as
     * the constructor.
     */
    public final GameItem copy(String gameId, String gameTitle, int coverRes, boolean installed, boolean installing, int progress) {
        Intrinsics.checkNotNullParameter(gameId, "id");
        Intrinsics.checkNotNullParameter(gameTitle, "title");
        return new GameItem(gameId, gameTitle, coverRes, installed, installing, progress);
    }

    public final int getCoverRes() {
        return this.coverRes;
    }

    public final boolean isInstalling() {
        return this.installing;
    }

    public final String getGameTitle() {
        return this.gameTitle;
    }

    @Override
    public boolean equals(Object other) {
        // Fields are compared in declaration order and the first mismatch returns false; the two
        // strings go through Intrinsics.areEqual.
        if (this == other) {
            return true;
        } else if (!(other instanceof GameItem)) {
            return false;
        } else {
            GameItem item = (GameItem)other;
            if (!Intrinsics.areEqual(this.gameId, item.gameId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.gameTitle, item.gameTitle)) {
                return false;
            } else if (this.coverRes != item.coverRes) {
                return false;
            } else if (this.installed != item.installed) {
                return false;
            } else if (this.installing != item.installing) {
                return false;
            } else {
                return this.progress == item.progress;
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the same six fields as equals with multiplier 31, so equal items also hash equal;
        // int overflow just wraps.
        int result = this.gameId.hashCode();
        result = (result * 31 + this.gameTitle.hashCode()) * 31 + Integer.hashCode(this.coverRes);
        int installedHash = Boolean.hashCode(this.installed);
        return (((result * 31 + installedHash) * 31 + Boolean.hashCode(this.installing)) * 31 + Integer.hashCode(this.progress));
    }

    @Override
    public String toString() {
        return "GamuSampleGame(id=" + this.gameId + ", title=" + this.gameTitle + ", coverRes=" + this.coverRes + ", installed=" + this.installed + ", installing=" + this.installing + ", progress=" + this.progress + ")";
    }

    /**
     * Mask bits 8, 16 and 32 replace installed, installing and progress with false, false and 0;
     * bits 1, 2 and 4 change nothing. Example: mask 24 keeps the given progress but forces both
     * flags to false. The marker argument has no effect on the result.
     */
    public GameItem(String gameId, String gameTitle, int coverRes, boolean installed, boolean installing, int progress, int mask, DefaultConstructorMarker marker) {
        this(gameId, gameTitle, coverRes, (mask & 8) != 0 ? false : installed, (mask & 16) != 0 ? false : installing,
                (mask & 32) != 0 ? 0 : progress);
    }
}
