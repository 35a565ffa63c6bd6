/*
 * Opens the system document picker in folder or file mode, chosen by the EXTRA_PICK_MODE extra,
 * and handles the picker's result. In folder mode the chosen tree URI is saved in the default
 * preferences under the external-folder key, and a persistable read/write grant is taken on it. In
 * file mode each picked document is copied either into that saved tree (when it is a content URI)
 * or into the local copies directory, and the source is deleted when PrefManager.deleteFileGame is
 * set. Copies run through a flow on the IO dispatcher while a progress bar advances, then
 * finishWithCount returns RESULT_OK. Back presses show an exit dialog whose exit action also ends
 * through finishWithCount.
 */
package com.pelreno.lemuroid.app.shared.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.DocumentsContract
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import app.binding.ProgressBinding
import app.dialog.ExitConfirmDialog
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.utils.PrefManager
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.storage.DirectoriesManager
import viewmodel.StorageFrameworkPickerViewModel
import prefs.PrefsProvider
import app.cache.CacheCleaner
import system.process.ErrorDialog
import base.BaseActivity
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject

class StorageFrameworkPickerLauncher : BaseActivity<ProgressBinding, StorageFrameworkPickerViewModel>() {
    private var exitDialog: ExitConfirmDialog? = null

    override fun inflateBinding(inflater: LayoutInflater): ProgressBinding = ProgressBinding.inflate(inflater)

    private val progressBinding: ProgressBinding
        get() = binding as ProgressBinding

    override fun initViews(savedInstanceState: Bundle?) {
        // The picker is launched only on first creation, so a recreated activity does not open a
        // second picker while the first one's result is still pending.
        if (savedInstanceState == null) {
            // A missing or unrecognised mode finishes at once without setting a result.
            when (intent.getStringExtra(EXTRA_PICK_MODE)) {
                "folder" -> {
                    val intent =
                        Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).apply {
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                            addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION)
                            // Limits the tree picker to documents stored on the device.
                            putExtra(Intent.EXTRA_LOCAL_ONLY, true)
                        }
                    // If no activity can handle the intent, the error dialog is shown and the
                    // activity finishes when it is dismissed.
                    try {
                        startActivityForResult(intent, REQUEST_PICK_FOLDER)
                    } catch (e: Exception) {
                        showErrorDialog()
                    }
                }
                "file" -> {
                    val intent =
                        Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                            addCategory(Intent.CATEGORY_OPENABLE)
                            type = "*/*"
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                            addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                            // With multiple selection the picked URIs come back in clipData rather
                            // than in data, which onActivityResult handles.
                            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                        }
                    try {
                        startActivityForResult(intent, REQUEST_PICK_FILE)
                    } catch (e: Exception) {
                        showErrorDialog()
                    }
                }
                else -> finish()
            }
        }
        // The callback is registered on every creation, including recreation.
        registerBackPressCallback()
    }

    private fun registerBackPressCallback() {
        onBackPressedDispatcher.addCallback {
            showExitDialog()
        }
    }
    private fun showExitDialog() {
        // The dialog is built once, on the first back press, and reused after that.
        if (exitDialog == null) {
            // Initialize dialog with real strings from resources
            val title =
                getString(
                    R.string.top_panel_recommendation_overlay_settings_dialog_title,
                )
            val message =
                getString(R.string.exit_dialog_message)
            val fgContinue =
                getString(R.string.exit_dialog_select_path)
            val fgExit =
                getString(R.string.exit_dialog_exit)
            exitDialog =
                ExitConfirmDialog(
                    this,
                    title,
                    message,
                    fgContinue,
                    fgExit,
                ).also {
                    // Choosing exit finishes with RESULT_OK and a null count.
                    it.setOnExitAppListener { finishWithCount() }
                }
        }
        exitDialog?.show()
    }
    /**
     * Never overwrites. The copy is skipped when the destination would fall outside the copies
     * directory or a file of that name already exists. A document with no display name is saved as
     * copied_file.
     */
    private fun copyFileToFolder(uri: Uri) {
        val fileName = getDisplayName(uri) ?: "copied_file"
        val copiesDir = directoriesManager.getCopiesDirectory()
        if (!copiesDir.exists()) copiesDir.mkdirs()
        val destFile = File(copiesDir, fileName)
        // The display name comes from the provider and may contain path segments. For example,
        // with copiesDir /data/copies and a name of ../x, the canonical path /data/x fails the
        // check and nothing is written.
        if (!isInsideDirectory(copiesDir, destFile)) return
        if (destFile.exists()) return

        try {
            contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(destFile).use { output ->
                    input.copyTo(output)
                }
            }
            // --- Delete original if flag set ---
            try {
                // The source is deleted only after the copy block finishes without throwing. A
                // failed copy jumps to the outer catch and keeps the original.
                if (PrefManager.deleteFileGame) {
                    DocumentsContract.deleteDocument(contentResolver, uri)
                }
            }catch (e: Exception){
                Logger.d(e, "copyFileToFolder: Failed to copy and delete")
            }
        } catch (e: Exception) {
            Logger.d(e, "copyFileToFolder: Failed to copy and delete")
        }
    }
    private fun isInsideDirectory(
        dir: File,
        file: File,
    ): Boolean {
        return try {
            val basePath = dir.canonicalFile.path
            // Appending the separator stops a sibling such as /data/copies2/f from matching the
            // base /data/copies. A canonicalisation error counts as outside.
            file.canonicalFile.path.startsWith(basePath + File.separator)
        } catch (e: Exception) {
            false
        }
    }
    private fun copySelectedUri(
        uri: Uri,
        exportDirUri: Uri?,
    ) {
        // A stored folder is used only when it is a content URI. A null or non-content value sends
        // the copy to the local copies directory.
        if (exportDirUri != null && exportDirUri.scheme == "content") {
            copyFileToTree(uri, exportDirUri)
        } else {
            copyFileToFolder(uri)
        }
    }
    private fun copyFileToTree(
        uri: Uri,
        exportDirUri: Uri,
    ) {
        val fileName = getDisplayName(uri) ?: "copied_file"
        val mimeType = getMimeType(uri)
        // Resolves the tree's root document and the URI listing its children, both needed to check
        // for duplicates and to create the new document.
        val pickedDirDocId = DocumentsContract.getTreeDocumentId(exportDirUri)
        val pickedDirUri = DocumentsContract.buildDocumentUriUsingTree(exportDirUri, pickedDirDocId)
        val childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(exportDirUri, pickedDirDocId)
        // Check for file with same name in folder
        val cursor =
            contentResolver.query(childrenUri, arrayOf(DocumentsContract.Document.COLUMN_DISPLAY_NAME), null, null, null)
        cursor?.use {
            while (cursor.moveToNext()) {
                // Duplicates are matched by exact, case-sensitive display name. A match leaves the
                // tree untouched.
                if (cursor.getString(0) == fileName) { // File already exists, do nothing
                    return
                }
            }
        }
        // File does not exists, create
        val newFileUri = DocumentsContract.createDocument(contentResolver, pickedDirUri, mimeType, fileName)
        newFileUri?.let { dest ->
            try {
                contentResolver.openInputStream(uri)?.use { input ->
                    contentResolver.openOutputStream(dest)?.use { output ->
                        input.copyTo(output)
                    }
                }
                // --- Delete original if flag set ---
                try {
                    if (PrefManager.deleteFileGame) {
                        DocumentsContract.deleteDocument(contentResolver, uri)
                    }
                } catch (e: Exception) {
                    Logger.d(e, "Error copying and deleting SAF file")
                }
            }catch (e: Exception){
                Logger.d(e, "Error copying and deleting SAF file")
            }
        }
    }
    /**
     * count is null when finishing after a folder pick or from the exit dialog. The cache is
     * cleared before the result is set.
     */
    private fun finishWithCount(count: Int? = null) {
        exitDialog?.dismissIfShowing()
        CacheCleaner.clear(applicationContext)
        val resultIntent =
            Intent().apply {
                putExtra(EXTRA_SELECTED_URIS_COUNT, count)
            }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }
    private fun getDisplayName(uri: Uri): String? {
        // The null projection asks for all columns. Only the first row's display-name column is
        // read, and null is returned when the column or row is absent.
        var cursor = contentResolver.query(uri, null, null, null, null)
        var fileName: String? = null
        cursor?.use {
            val nameIndex = it.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME)
            if (it.moveToFirst() && nameIndex >= 0) {
                fileName = it.getString(nameIndex)
            }
        }
        return fileName
    }
    private fun getMimeType(uri: Uri): String {
        // Falls back to a generic binary type when the provider reports none.
        return contentResolver.getType(uri) ?: "application/octet-stream"
    }
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        resultData: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, resultData)
        // Finishing without setResult leaves the caller with the default RESULT_CANCELED.
        if (resultCode != Activity.RESULT_OK) {
            finish()
            return
        }
        val preferences = PrefsProvider.getDefaultPreferences(this)
        val folderKey = getString(R.string.pref_key_extenral_folder)
        // The saved folder is read before branching. Folder mode compares against it, and file
        // mode uses it as the copy target.
        val existingDir =
            preferences
                .getString(folderKey, null)
        when (requestCode) {
            REQUEST_PICK_FOLDER -> {
                val folderUri = resultData?.data
                if (folderUri == null) {
                    finish()
                    return
                }
                val currDir = folderUri.toString()
                // Re-picking the saved folder skips both the permission change and the write to
                // preferences.
                if (currDir != existingDir) {
                    takePersistentPermission(folderUri)
                    preferences
                        .edit().putString(folderKey, currDir).apply()
                }
                finishWithCount()
            }
            REQUEST_PICK_FILE -> {
                // Multiple picks arrive in clipData and a single pick in data. clipData takes
                // precedence.
                val selectedUris: List<Uri>? =
                    resultData?.clipData?.let { clipData ->
                        (0 until clipData.itemCount).map { clipData.getItemAt(it).uri }
                    } ?: resultData?.data?.let { listOf(it) }
                if (selectedUris.isNullOrEmpty()) {
                    finish()
                    return
                }
                lifecycleScope.launch {
                    val progressBar = progressBinding.progressBar
                    // One extra step is reserved so the bar starts partly filled. For 3 files, max
                    // is 4, progress starts at 1 and is set to 1, 2 and 3 as each file is handled.
                    progressBar.max = selectedUris.size + 1
                    progressBar.progress = 1
                    try {
                        // The onEach stage runs on the IO dispatcher because of flowOn. The catch
                        // stage logs an error and ends collection, so finishWithCount still runs.
                        selectedUris.asFlow()
                            .onEach { uri ->
                                copySelectedUri(uri, existingDir?.toUri())
                                try {
                                    progressBar.progress = selectedUris.indexOf(uri) + 1
                                } catch (e: Exception) {
                                    // progress reporting failed
                                }
                            }
                            .flowOn(Dispatchers.IO)
                            .catch { error -> Logger.d(error, "Error copying files") }
                            .collect()
                    } catch (e: Exception) {
                        Logger.d(e, "Error copying files")
                    }
                    // The reported count is the number of URIs selected, not the number actually
                    // copied.
                    finishWithCount(selectedUris.size)
                }
            }
        }
    }

    /**
     * Releases the persisted grants on every other read-permitted URI, so only the new tree keeps
     * a grant. The write flag is added to a release only when that grant holds write access.
     */
    private fun takePersistentPermission(uri: Uri) {
        val existingPermissions = contentResolver.persistedUriPermissions
        existingPermissions
            .filter { it.isReadPermission && it.uri != uri }
            .forEach {
                contentResolver.releasePersistableUriPermission(it.uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or (if (it.isWritePermission) Intent.FLAG_GRANT_WRITE_URI_PERMISSION else 0))
            }
        contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }
    /**
     * The message includes the copies directory's display path. Dismissing the dialog finishes the
     * activity.
     */
    private fun showErrorDialog() {
        ErrorDialog.show(
            this,
            getString(
                R.string.settings_error_directory_permission,
                directoriesManager.getDisplayPath(),
            ),
            getString(R.string.error_dialog_title),
        ) {
            finish()
        }
    }

    override val viewModel: StorageFrameworkPickerViewModel by viewModels()

    /**
     * Supplies the copies directory for local copies and the path shown in the error dialog.
     */
    @Inject
    lateinit var directoriesManager: DirectoriesManager

    companion object {
        /**
         * The request codes tell the two picker results apart in onActivityResult.
         */
        private const val REQUEST_PICK_FOLDER = 1
        private const val REQUEST_PICK_FILE = 2
        const val EXTRA_PICK_MODE = "extra_pick_mode"
        const val EXTRA_SELECTED_URIS_COUNT = "extra_selected_uris_count"
        /**
         * The intent always requests file mode. Folder mode needs a caller to set EXTRA_PICK_MODE
         * to folder itself.
         */
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, StorageFrameworkPickerLauncher::class.java)
            intent.putExtra(EXTRA_PICK_MODE, "file")
            return intent
        }
    }
}
