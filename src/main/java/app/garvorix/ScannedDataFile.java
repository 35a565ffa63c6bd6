/*
 * Immutable description of one file attached to a scanned candidate: its source URI, name, size
 * and modification time. Both strings must be non-null. equals and hashCode use all four fields,
 * so a ScannedCandidate's dataFiles list compares element by element.
 */
package app.garvorix;

import kotlin.jvm.internal.Intrinsics;

public final class ScannedDataFile {
    public final String sourceUri;
    public final String fileName;
    public final long sizeBytes;
    public final long lastModified;

    public ScannedDataFile(String sourceUri, String fileName, long sizeBytes, long lastModified) {
        super();
        Intrinsics.checkNotNullParameter(sourceUri, "sourceUri");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        this.sourceUri = sourceUri;
        this.fileName = fileName;
        // No range check is made, so a size or time of 0 or below is stored unchanged.
        this.sizeBytes = sizeBytes;
        this.lastModified = lastModified;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final long getLastModified() {
        return this.lastModified;
    }

    public final long getSizeBytes() {
        return this.sizeBytes;
    }

    public final String getSourceUri() {
        return this.sourceUri;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ScannedDataFile)) {
            return false;
        } else {
            ScannedDataFile file = (ScannedDataFile)other;
            // The first differing field returns false, with the two strings checked before the two
            // longs.
            if (!Intrinsics.areEqual(this.sourceUri, file.sourceUri)) {
                return false;
            } else if (!Intrinsics.areEqual(this.fileName, file.fileName)) {
                return false;
            } else if (this.sizeBytes != file.sizeBytes) {
                return false;
            } else {
                return this.lastModified == file.lastModified;
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the same four fields with multiplier 31. Long.hashCode gives (int)(v ^ (v >>>
        // 32)), so a lastModified of 0 adds 0 in the last step.
        int result = this.sourceUri.hashCode();
        return (((result * 31 + this.fileName.hashCode()) * 31 + Long.hashCode(this.sizeBytes)) * 31 + Long.hashCode(this.lastModified));
    }

    @Override
    public String toString() {
        return "GamuScannedDataFile(sourceUri=" + this.sourceUri + ", fileName=" + this.fileName + ", sizeBytes=" + this.sizeBytes + ", lastModified=" + this.lastModified + ")";
    }
}
