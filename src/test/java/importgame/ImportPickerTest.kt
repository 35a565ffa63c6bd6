/*
 * Runs StorageFrameworkPickerLauncher in its "file" and "folder" modes against a local provider.
 * In file mode the picked documents are copied into DirectoriesManager's copies directory, and the
 * count of picked items comes back in the result. In folder mode the tree URI is stored in the
 * default preferences and its permission is persisted. Names and bytes come from two different
 * places: PickedDocuments answers display-name queries, and the shadow content resolver supplies
 * each document's bytes.
 */
package importgame

import android.app.Activity
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ProviderInfo
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.OpenableColumns
import android.database.MatrixCursor
import app.storage.DirectoriesManager
import com.pelreno.lemuroid.app.shared.settings.StorageFrameworkPickerLauncher
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import prefs.PrefsProvider

/** Picked documents: each URI's last segment is its display name. */
class PickedDocuments : ContentProvider() {
    /**
     * Returning true lets the provider finish creating, so queries to its authority reach it.
     */
    override fun onCreate() = true
    /**
     * The cursor holds one row with DISPLAY_NAME set to the URI's decoded last segment, and
     * projection, selection and sort are ignored. An encoded "..%2FEscape.gba" segment comes back
     * as "../Escape.gba".
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
    /**
     * Only queries are answered. Type, insert, delete and update return nothing or 0.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class ImportPickerTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Starts the picker with the mode extra and returns the request it started for result with
     * RESULT_OK, as if the system picker had answered. It then polls for up to ten seconds for the
     * activity to finish, and returns the activity together with its result intent.
     */
    private fun pick(mode: String, result: Intent): Pair<StorageFrameworkPickerLauncher, Intent?> {
        val intent = Intent(context, StorageFrameworkPickerLauncher::class.java).putExtra(StorageFrameworkPickerLauncher.EXTRA_PICK_MODE, mode)
        val picker = Robolectric.buildActivity(StorageFrameworkPickerLauncher::class.java, intent).setup().get()
        val request = shadowOf(picker).nextStartedActivityForResult
        shadowOf(picker).receiveResult(request.intent, Activity.RESULT_OK, result)
        val deadline = System.currentTimeMillis() + 10_000
        // Finishing happens after work posted to the main looper, so the loop idles it between
        // checks. If the deadline passes first, the resultCode assertion fails.
        while (!picker.isFinishing && System.currentTimeMillis() < deadline) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        return picker to shadowOf(picker).resultIntent
    }

    private fun document(name: String, bytes: String): Uri {
        // Uri.encode turns the whole name into one path segment, so "../Escape.gba" stays a single
        // segment instead of becoming a parent step in the path.
        val uri = Uri.parse("content://importgame.picked/document/" + Uri.encode(name))
        // Each time the URI is opened, the supplier returns a fresh stream of the given text's
        // bytes.
        shadowOf(context.contentResolver).registerInputStreamSupplier(uri) { bytes.byteInputStream() }
        return uri
    }

    @Test
    fun filesAreCopiedIntoTheFolderSkippingDuplicatesAndEscapingNamesAndAChosenFolderIsKept() {
        // Registers the provider under the authority that document() builds its URIs with.
        Robolectric.buildContentProvider(PickedDocuments::class.java).create(ProviderInfo().apply { authority = "importgame.picked" })
        val copies = DirectoriesManager(context).getCopiesDirectory().also(File::mkdirs)
        // An existing "Kept.gba" holding "old" shows whether a file with the same name gets
        // overwritten.
        File(copies, "Kept.gba").writeText("old")
        val picked = listOf(document("Hero.gba", "hero"), document("Kept.gba", "new"), document("../Escape.gba", "bad"))
        val files = Intent().apply {
            // newRawUri carries the first URI, and the other two are added as items, which makes
            // three clip items.
            clipData = ClipData.newRawUri("", picked[0]).apply { addItem(ClipData.Item(picked[1])); addItem(ClipData.Item(picked[2])) }
        }

        val (_, copied) = pick("file", files)

        // The count is 3 even though only one file is copied, so it counts every picked item,
        // skipped ones included.
        assertEquals(3, copied!!.getIntExtra(StorageFrameworkPickerLauncher.EXTRA_SELECTED_URIS_COUNT, -1))
        assertEquals("hero", File(copies, "Hero.gba").readText())
        assertEquals("old", File(copies, "Kept.gba").readText())
        // The "../" in the display name must not place a file beside the copies directory.
        assertFalse(File(copies.parentFile, "Escape.gba").exists())

        val tree = DocumentsContract.buildTreeDocumentUri("importgame.picked", "primary:Games")
        val (_, folder) = pick("folder", Intent().setData(tree))

        // Folder mode returns no selection count.
        assertEquals(null, folder!!.extras?.get(StorageFrameworkPickerLauncher.EXTRA_SELECTED_URIS_COUNT))
        // The tree URI is stored as a string under the key exactly as the code spells it.
        assertEquals(tree.toString(), PrefsProvider.getDefaultPreferences(context).getString("pref_key_extenral_folder", null))
        // The picked tree must keep both read and write grants after the picker finishes.
        assertTrue(context.contentResolver.persistedUriPermissions.any { it.uri == tree && it.isReadPermission && it.isWritePermission })
    }
}
