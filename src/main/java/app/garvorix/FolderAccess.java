/*
 * Lets the user pick a document tree through the system folder picker and remembers the choice in
 * private shared preferences. createOpenTreeIntent builds the picker intent, and saveFolder stores
 * the returned URI string together with a label derived from it. getFolderUri and getFolderLabel
 * read these back. hasPersistedAccess checks the stored URI against the content resolver's
 * persisted grants and then against the folder itself. Until saveFolder has run, the getters
 * return null and an empty label.
 */
package app.garvorix;

import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import androidx.documentfile.provider.DocumentFile;
import kotlin.text.StringsKt;

public final class FolderAccess {
    private static final String PREFS = "gamu_folder_access";
    private static final String KEY_URI = "folder_uri";
    private static final String KEY_LABEL = "folder_label";

    public static final FolderAccess INSTANCE = new FolderAccess();

    public final Intent createOpenTreeIntent() {
        // The persistable flag allows the read grant on the picked tree to be persisted with the
        // content resolver, so it can outlast the current process.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        return intent;
    }

    public final void saveFolder(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");

        // apply writes asynchronously. The label is derived from the same URI in the same edit, so
        // the URI and the label stay in step.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_URI, uri.toString())
                .putString(KEY_LABEL, getFolderNameFromUri(uri))
                .apply();
    }

    public final Uri getFolderUri(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String value = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(KEY_URI, null);
        // Null means no folder has been saved yet.
        return value == null ? null : Uri.parse(value);
    }

    public final String getFolderLabel(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String label = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(KEY_LABEL, "");
        return label == null ? "" : label;
    }

    /**
     * False when no URI is saved or no persisted read grant matches it; otherwise all three checks
     * on the DocumentFile for that URI must pass.
     */
    public final boolean hasPersistedAccess(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Uri uri = getFolderUri(context);
        if (uri == null) {
            return false;
        }
        List<UriPermission> permissions = context.getContentResolver().getPersistedUriPermissions();
        Intrinsics.checkNotNullExpressionValue(permissions, "getPersistedUriPermissions(...)");
        boolean hasPermission = false;
        Iterator it = ((Iterable) permissions).iterator();
        while (it.hasNext()) {
            UriPermission permission = (UriPermission) it.next();
            // Grants match only by URI equality with the saved URI, so a grant on a different URI
            // never counts; grants without read access are skipped.
            if (Intrinsics.areEqual(permission.getUri(), uri) && permission.isReadPermission()) {
                hasPermission = true;
                break;
            }
        }
        if (!hasPermission) {
            return false;
        }
        // A matching grant is not enough: the folder may have been removed or may no longer be a
        // readable directory.
        DocumentFile folder = DocumentFile.fromTreeUri(context, uri);
        return folder != null && folder.exists() && folder.canRead() && folder.isDirectory();
    }

    /**
     * Derives a display name from a tree URI: the part of its tree document ID after the first
     * colon, or the whole ID when it has no colon. For example, the ID "primary:Games/Roms" gives
     * "Games/Roms".
     */
    public final String getFolderNameFromUri(Uri uri) {
        String documentId = null;
        try {
            // This call throws for a URI that is not a tree URI; the catch sends such URIs to the
            // decoded fallback below.
            documentId = DocumentsContract.getTreeDocumentId(uri);
        } catch (Throwable ignored) {
            // Fall back to the decoded URI below.
        }
        String label = documentId;
        if (label != null) {
            String afterColon = StringsKt.substringAfter(label, ':', label);
            if (afterColon != null) {
                // A blank remainder, as for an ID ending in a colon, falls through to the decoded
                // URI.
                if (StringsKt.isBlank(afterColon)) {
                    afterColon = null;
                }
                if (afterColon != null) {
                    return afterColon;
                }
            }
        }
        // Percent-decodes the whole URI string, so the fallback label is the full URI rather than
        // just a folder name.
        String decoded = Uri.decode(uri.toString());
        Intrinsics.checkNotNullExpressionValue(decoded, "decode(...)");
        return decoded;
    }
}
