/*
 * Immutable record of one file found by a scan. It holds where the file came from, its size and
 * timestamp, optional metadata such as system, developer and cover, a status string with an
 * optional error code, and the list of data files that belong with it. fingerprint, sourceUri,
 * fileName, title, status and dataFiles must be non-null, while systemId, developer, coverFrontUrl
 * and errorCode may be null. equals and hashCode cover all twelve fields, so two scans of
 * identical data compare equal.
 */
package app.garvorix;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ScannedCandidate {
    public final String fingerprint;
    public final String sourceUri;
    public final String fileName;
    /**
     * sizeBytes and lastModified are not range-checked, so zero or negative values are stored as
     * given.
     */
    public final long sizeBytes;
    public final long lastModified;
    public final String systemId;
    public final String title;
    public final String developer;
    public final String coverFrontUrl;
    public final String status;
    public final String errorCode;
    /**
     * Stored exactly as passed with no copy, so equality and hashing follow that list's current
     * contents.
     */
    public final List<ScannedDataFile> dataFiles;

    public ScannedCandidate(String fingerprint,
                            String sourceUri,
                            String fileName,
                            long sizeBytes,
                            long lastModified,
                            String systemId,
                            String title,
                            String developer,
                            String coverFrontUrl,
                            String status,
                            String errorCode,
                            List<ScannedDataFile> dataFiles) {
        super();
        // The checks run before any assignment, so a null required argument throws before any
        // field is set.
        Intrinsics.checkNotNullParameter(fingerprint, "fingerprint");
        Intrinsics.checkNotNullParameter(sourceUri, "sourceUri");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(dataFiles, "dataFiles");
        this.fingerprint = fingerprint;
        this.sourceUri = sourceUri;
        this.fileName = fileName;
        this.sizeBytes = sizeBytes;
        this.lastModified = lastModified;
        this.systemId = systemId;
        this.title = title;
        this.developer = developer;
        this.coverFrontUrl = coverFrontUrl;
        this.status = status;
        this.errorCode = errorCode;
        this.dataFiles = dataFiles;
    }

    public final String getCoverFrontUrl() {
        return this.coverFrontUrl;
    }

    public final List<ScannedDataFile> getDataFiles() {
        return this.dataFiles;
    }

    public final String getDeveloper() {
        return this.developer;
    }

    public final String getErrorCode() {
        return this.errorCode;
    }

    public final String getFileName() {
        return this.fileName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ScannedCandidate)) {
            return false;
        } else {
            ScannedCandidate candidate = (ScannedCandidate)other;
            // Fields are compared in declaration order and the first difference returns false.
            // dataFiles uses list equality, so element order and each ScannedDataFile's equals
            // both matter.
            if (!Intrinsics.areEqual(this.fingerprint, candidate.fingerprint)) {
                return false;
            } else if (!Intrinsics.areEqual(this.sourceUri, candidate.sourceUri)) {
                return false;
            } else if (!Intrinsics.areEqual(this.fileName, candidate.fileName)) {
                return false;
            } else if (this.sizeBytes != candidate.sizeBytes) {
                return false;
            } else if (this.lastModified != candidate.lastModified) {
                return false;
            } else if (!Intrinsics.areEqual(this.systemId, candidate.systemId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, candidate.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.developer, candidate.developer)) {
                return false;
            } else if (!Intrinsics.areEqual(this.coverFrontUrl, candidate.coverFrontUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.status, candidate.status)) {
                return false;
            } else if (!Intrinsics.areEqual(this.errorCode, candidate.errorCode)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.dataFiles, candidate.dataFiles);
            }
        }
    }

    public final String getFingerprint() {
        return this.fingerprint;
    }

    public final long getLastModified() {
        return this.lastModified;
    }

    public final long getSizeBytes() {
        return this.sizeBytes;
    }

    @Override
    public int hashCode() {
        int result = this.fingerprint.hashCode();
        // Folds fingerprint through lastModified and multiplies by 31 ahead of adding systemId;
        // Long.hashCode mixes the two 32-bit halves of each long.
        result = ((((result * 31 + this.sourceUri.hashCode()) * 31 + this.fileName.hashCode()) * 31 + Long.hashCode(this.sizeBytes)) * 31 + Long.hashCode(this.lastModified)) * 31;
        String text = this.systemId;
        // Holds errorCode's hash, and stays 0 when errorCode is null.
        int errorHash = 0;
        int part;
        if (text == null) {
            part = 0;
        } else {
            part = text.hashCode();
        }

        // result and part take turns as the running total and the next nullable field's hash; here
        // systemId is added, then title is folded in.
        part = (result + part) * 31 + this.title.hashCode();
        text = this.developer;
        if (text == null) {
            result = 0;
        } else {
            result = text.hashCode();
        }

        // developer is added, counted as 0 when null, then the total is multiplied by 31 ready for
        // coverFrontUrl.
        result = (part * 31 + result) * 31;
        text = this.coverFrontUrl;
        if (text == null) {
            part = 0;
        } else {
            part = text.hashCode();
        }

        text = this.errorCode;
        // coverFrontUrl is added and status folded in, leaving the total multiplied by 31 for
        // errorCode.
        result = ((result + part) * 31 + this.status.hashCode()) * 31;
        if (text != null) {
            errorHash = text.hashCode();
        }

        // The field order matches equals, so equal candidates produce equal hashes; overflow wraps
        // silently.
        return (result + errorHash) * 31 + this.dataFiles.hashCode();
    }

    public final String getSourceUri() {
        return this.sourceUri;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getSystemId() {
        return this.systemId;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public String toString() {
        return "GamuScannedCandidate(fingerprint=" + this.fingerprint + ", sourceUri=" + this.sourceUri + ", fileName=" + this.fileName + ", sizeBytes=" + this.sizeBytes + ", lastModified=" + this.lastModified + ", systemId=" + this.systemId + ", title=" + this.title + ", developer=" + this.developer + ", coverFrontUrl=" + this.coverFrontUrl + ", status=" + this.status + ", errorCode=" + this.errorCode + ", dataFiles=" + this.dataFiles + ")";
    }
}
