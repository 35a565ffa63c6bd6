/*
 * Holds one immutable record of seventeen values about a scanned file, with value-based equality,
 * hashing, a readable string form and copying with chosen values replaced. The constructor checks
 * that fingerprint, sourceUri, fileName and status are non-null and stores every argument exactly
 * as given, with no other validation. All fields are final and of type String, Integer, long or
 * int, so an instance never changes after construction. To change a value, callers build a new
 * instance through copy, or through copy$default, which fills in the values it keeps from an
 * existing instance and then calls copy.
 */
package app.scan;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ScannedGameFile {
    /**
     * Shared companion instance, built once at class load with a null marker; the Companion class
     * holds nothing beyond its constructors.
     */
    public static final Companion Companion = new Companion(null);
    @NotNull
    public final String fingerprint;
    @NotNull
    public final String sourceUri;
    @Nullable
    public final String contentSha256;
    @NotNull
    public final String fileName;
    /**
     * No range or sign check is made on the long and int fields, so any value, including zero or a
     * negative one, is stored as given.
     */
    public final long sizeBytes;
    public final long lastModified;
    @Nullable
    public final Integer installedGameId;
    @Nullable
    public final String installedFilePath;
    @NotNull
    public final String status;
    public final int installProgress;
    public final long lastSeenAt;
    @Nullable
    public final String systemId;
    @Nullable
    public final String displayTitle;
    @Nullable
    public final String developer;
    @Nullable
    public final String coverFrontUrl;
    @Nullable
    public final String errorCode;
    @Nullable
    public final String stableGameId;

    /**
     * The four non-null parameters are checked before any field is assigned, so a null among them
     * throws and no instance is created; nullable parameters, including empty strings, are stored
     * without any check.
     */
    public ScannedGameFile(@NotNull String fingerprint, @NotNull String sourceUri, @Nullable String contentSha256, @NotNull String fileName, long sizeBytes, long lastModified, @Nullable Integer installedGameId, @Nullable String installedFilePath, @NotNull String status, int installProgress, long lastSeenAt, @Nullable String systemId, @Nullable String displayTitle, @Nullable String developer, @Nullable String coverFrontUrl, @Nullable String errorCode, @Nullable String stableGameId) {
        super();
        Intrinsics.checkNotNullParameter(fingerprint, "fingerprint");
        Intrinsics.checkNotNullParameter(sourceUri, "sourceUri");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(status, "status");
        this.fingerprint = fingerprint;
        this.sourceUri = sourceUri;
        this.contentSha256 = contentSha256;
        this.fileName = fileName;
        this.sizeBytes = sizeBytes;
        this.lastModified = lastModified;
        this.installedGameId = installedGameId;
        this.installedFilePath = installedFilePath;
        this.status = status;
        this.installProgress = installProgress;
        this.lastSeenAt = lastSeenAt;
        this.systemId = systemId;
        this.displayTitle = displayTitle;
        this.developer = developer;
        this.coverFrontUrl = coverFrontUrl;
        this.errorCode = errorCode;
        this.stableGameId = stableGameId;
    }

    /**
     * Each getter returns its stored field directly, so it gives the same value as reading the
     * public field.
     */
    @NotNull
    public final String getFingerprint() {
        return this.fingerprint;
    }

    @NotNull
    public final String getSourceUri() {
        return this.sourceUri;
    }

    @Nullable
    public final String getContentSha256() {
        return this.contentSha256;
    }

    @NotNull
    public final String getFileName() {
        return this.fileName;
    }

    public final long getSizeBytes() {
        return this.sizeBytes;
    }

    public final long getLastModified() {
        return this.lastModified;
    }

    @Nullable
    public final Integer getInstalledGameId() {
        return this.installedGameId;
    }

    @Nullable
    public final String getInstalledFilePath() {
        return this.installedFilePath;
    }

    @NotNull
    public final String getStatus() {
        return this.status;
    }

    public final int getInstallProgress() {
        return this.installProgress;
    }

    public final long getLastSeenAt() {
        return this.lastSeenAt;
    }

    @Nullable
    public final String getSystemId() {
        return this.systemId;
    }

    @Nullable
    public final String getDisplayTitle() {
        return this.displayTitle;
    }

    @Nullable
    public final String getDeveloper() {
        return this.developer;
    }

    @Nullable
    public final String getCoverFrontUrl() {
        return this.coverFrontUrl;
    }

    @Nullable
    public final String getErrorCode() {
        return this.errorCode;
    }

    @Nullable
    public final String getStableGameId() {
        return this.stableGameId;
    }

    /**
     * Two instances are equal only when all seventeen fields match, compared in declaration order
     * and stopping at the first difference; Intrinsics.areEqual treats two nulls as equal and
     * otherwise calls equals, so installedGameId is compared by value, not by Integer identity.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScannedGameFile)) {
            return false;
        }
        // The cast cannot fail here, because the instanceof check has passed and a null other
        // already returned false there.
        final ScannedGameFile scannedGameFile = (ScannedGameFile)other;
        if (!Intrinsics.areEqual(this.fingerprint, scannedGameFile.fingerprint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceUri, scannedGameFile.sourceUri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentSha256, scannedGameFile.contentSha256)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileName, scannedGameFile.fileName)) {
            return false;
        }
        // Primitive fields are compared directly with != and need no boxing.
        if (this.sizeBytes != scannedGameFile.sizeBytes) {
            return false;
        }
        if (this.lastModified != scannedGameFile.lastModified) {
            return false;
        }
        if (!Intrinsics.areEqual(this.installedGameId, scannedGameFile.installedGameId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.installedFilePath, scannedGameFile.installedFilePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, scannedGameFile.status)) {
            return false;
        }
        if (this.installProgress != scannedGameFile.installProgress) {
            return false;
        }
        if (this.lastSeenAt != scannedGameFile.lastSeenAt) {
            return false;
        }
        if (!Intrinsics.areEqual(this.systemId, scannedGameFile.systemId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayTitle, scannedGameFile.displayTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.developer, scannedGameFile.developer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coverFrontUrl, scannedGameFile.coverFrontUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorCode, scannedGameFile.errorCode)) {
            return false;
        }
        return Intrinsics.areEqual(this.stableGameId, scannedGameFile.stableGameId);
    }

    /**
     * Combines the same seventeen fields as equals with the multiply-by-31 scheme, so equal
     * instances always get the same hash; int overflow simply wraps around.
     */
    @Override
    public int hashCode() {
        // A null nullable field adds 0 at its position, so a null contentSha256 makes the third
        // step h*31 + 0; Long.hashCode folds a long as (int)(v ^ (v >>> 32)), so a sizeBytes of 5
        // contributes 5.
        int result = ((((this.fingerprint.hashCode() * 31 + this.sourceUri.hashCode()) * 31 + (this.contentSha256 == null ? 0 : this.contentSha256.hashCode())) * 31 + this.fileName.hashCode()) * 31 + Long.hashCode(this.sizeBytes)) * 31 + Long.hashCode(this.lastModified);
        result = result * 31 + (this.installedGameId == null ? 0 : this.installedGameId.hashCode());
        result = result * 31 + (this.installedFilePath == null ? 0 : this.installedFilePath.hashCode());
        result = ((result * 31 + this.status.hashCode()) * 31 + Integer.hashCode(this.installProgress)) * 31 + Long.hashCode(this.lastSeenAt);
        result = result * 31 + (this.systemId == null ? 0 : this.systemId.hashCode());
        result = result * 31 + (this.displayTitle == null ? 0 : this.displayTitle.hashCode());
        result = result * 31 + (this.developer == null ? 0 : this.developer.hashCode());
        result = result * 31 + (this.coverFrontUrl == null ? 0 : this.coverFrontUrl.hashCode());
        result = result * 31 + (this.errorCode == null ? 0 : this.errorCode.hashCode());
        result = result * 31 + (this.stableGameId == null ? 0 : this.stableGameId.hashCode());
        return result;
    }

    /**
     * Lists every field as name=value in declaration order inside ScannedGameFile(...), and null
     * fields print as the text null.
     */
    @NotNull
    public String toString() {
        return "ScannedGameFile(fingerprint=" + this.fingerprint + ", sourceUri=" + this.sourceUri + ", contentSha256=" + this.contentSha256 + ", fileName=" + this.fileName + ", sizeBytes=" + this.sizeBytes + ", lastModified=" + this.lastModified + ", installedGameId=" + this.installedGameId + ", installedFilePath=" + this.installedFilePath + ", status=" + this.status + ", installProgress=" + this.installProgress + ", lastSeenAt=" + this.lastSeenAt + ", systemId=" + this.systemId + ", displayTitle=" + this.displayTitle + ", developer=" + this.developer + ", coverFrontUrl=" + this.coverFrontUrl + ", errorCode=" + this.errorCode + ", stableGameId=" + this.stableGameId + ")";
    }

    /**
     * Builds a copy in which each set bit of mask keeps the matching field of scannedGameFile and
     * each clear bit takes the passed argument. Bits run in declaration order, from 1 for
     * fingerprint up to 65536 for stableGameId. For example, mask 131071 - 256 = 130815 keeps
     * every field except status, which comes from the status argument. Arguments whose bit is set
     * are overwritten and so have no effect, and marker is never read.
     */
    public static ScannedGameFile copy$default(ScannedGameFile scannedGameFile, String fingerprint, String sourceUri, String contentSha256, String fileName, long sizeBytes, long lastModified, Integer installedGameId, String installedFilePath, String status, int installProgress, long lastSeenAt, String systemId, String displayTitle, String developer, String coverFrontUrl, String errorCode, String stableGameId, int mask, Object marker) {
        if ((mask & 1) != 0) {
            fingerprint = scannedGameFile.fingerprint;
        }
        if ((mask & 2) != 0) {
            sourceUri = scannedGameFile.sourceUri;
        }
        if ((mask & 4) != 0) {
            contentSha256 = scannedGameFile.contentSha256;
        }
        if ((mask & 8) != 0) {
            fileName = scannedGameFile.fileName;
        }
        if ((mask & 16) != 0) {
            sizeBytes = scannedGameFile.sizeBytes;
        }
        if ((mask & 32) != 0) {
            lastModified = scannedGameFile.lastModified;
        }
        if ((mask & 64) != 0) {
            installedGameId = scannedGameFile.installedGameId;
        }
        if ((mask & 128) != 0) {
            installedFilePath = scannedGameFile.installedFilePath;
        }
        if ((mask & 256) != 0) {
            status = scannedGameFile.status;
        }
        if ((mask & 512) != 0) {
            installProgress = scannedGameFile.installProgress;
        }
        if ((mask & 1024) != 0) {
            lastSeenAt = scannedGameFile.lastSeenAt;
        }
        if ((mask & 2048) != 0) {
            systemId = scannedGameFile.systemId;
        }
        if ((mask & 4096) != 0) {
            displayTitle = scannedGameFile.displayTitle;
        }
        if ((mask & 8192) != 0) {
            developer = scannedGameFile.developer;
        }
        if ((mask & 16384) != 0) {
            coverFrontUrl = scannedGameFile.coverFrontUrl;
        }
        if ((mask & 32768) != 0) {
            errorCode = scannedGameFile.errorCode;
        }
        if ((mask & 65536) != 0) {
            stableGameId = scannedGameFile.stableGameId;
        }
        // The merged values still go through copy, so a clear bit for a non-null field paired with
        // a null argument fails the non-null check there.
        return scannedGameFile.copy(fingerprint, sourceUri, contentSha256, fileName, sizeBytes, lastModified, installedGameId, installedFilePath, status, installProgress, lastSeenAt, systemId, displayTitle, developer, coverFrontUrl, errorCode, stableGameId);
    }

    /**
     * Repeats the constructor's four non-null checks and then returns a new instance; the
     * receiver's own fields are never used, so every value must be passed in.
     */
    @NotNull
    public final ScannedGameFile copy(@NotNull String fingerprint, @NotNull String sourceUri, @Nullable String contentSha256, @NotNull String fileName, long sizeBytes, long lastModified, @Nullable Integer installedGameId, @Nullable String installedFilePath, @NotNull String status, int installProgress, long lastSeenAt, @Nullable String systemId, @Nullable String displayTitle, @Nullable String developer, @Nullable String coverFrontUrl, @Nullable String errorCode, @Nullable String stableGameId) {
        Intrinsics.checkNotNullParameter(fingerprint, "fingerprint");
        Intrinsics.checkNotNullParameter(sourceUri, "sourceUri");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(status, "status");
        return new ScannedGameFile(fingerprint, sourceUri, contentSha256, fileName, sizeBytes, lastModified, installedGameId, installedFilePath, status, installProgress, lastSeenAt, systemId, displayTitle, developer, coverFrontUrl, errorCode, stableGameId);
    }

    /**
     * The constructor that takes a marker ignores its argument and delegates to the no-argument
     * one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
            super();
        }
    }
}
