/*
 * Walks a user-granted SAF folder tree breadth-first and copies files that the BIOS manager
 * accepts into app storage. It turns the remaining files whose extension names a supported system
 * into install reports. Each directory is handled on its own: its files are split into BIOS images
 * and game candidates, and the candidates are grouped into a main file with companions. Each group
 * then gets a metadata lookup, a CPU architecture check and a content fingerprint. Playlists left
 * out of every group are reported as missing companions, and reports sharing a fingerprint are
 * collapsed at the end. The nested SafStorage adapts content URIs to the storage backend interface
 * that grouping and metadata lookup expect.
 */
package app.garvorix

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.documentfile.provider.DocumentFile
import app.bios.BiosManager
import app.metadata.GameMetadata
import app.metadata.MetadataProvider
import app.platform.SystemDefinition
import app.scan.Game
import app.storage.BaseStorageFile
import app.storage.DirectoriesManager
import app.storage.GroupMatcher
import app.storage.LaunchPlan
import app.storage.SafResolver
import app.storage.StorageBackend
import app.storage.StorageFile
import app.storage.StorageState
import java.io.File
import java.io.InputStream
import java.security.MessageDigest
import java.util.Locale

class BiosInstaller(
    private val context: Context,
    private val metadataProvider: MetadataProvider,
    private val biosManager: BiosManager,
    private val directoriesManager: DirectoriesManager,
) {
    /**
     * A file counts as a game candidate only when its lowercased extension equals one of these
     * lowercased system names.
     */
    private val supportedNames: Set<String> by lazy {
        SystemDefinition.names().mapTo(mutableSetOf()) { it.lowercase(Locale.US) }
    }
    private val safStorage = SafStorage(context)

    suspend fun collectReports(): List<ScannedCandidate> {
        // A missing folder grant, or a root that cannot be read, yields an empty list rather than
        // an error.
        val treeUri = FolderAccess.INSTANCE.getFolderUri(context) ?: return emptyList()
        val root = DocumentFile.fromTreeUri(context, treeUri) ?: return emptyList()
        if (!root.exists() || !root.canRead() || !root.isDirectory) return emptyList()

        val results = mutableListOf<ScannedCandidate>()
        val queue = ArrayDeque<DocumentFile>()
        queue += root
        // Taken once, so every BIOS verification in one scan sees the same timestamp.
        val now = System.currentTimeMillis()

        while (queue.isNotEmpty()) {
            val directory = queue.removeFirst()
            // Hidden directories are skipped together with their whole subtree, because their
            // children are never queued. A null name counts as not hidden.
            if ((directory.name ?: "").startsWith('.')) continue
            var files: Array<DocumentFile> = emptyArray()
            // A listing failure leaves the array empty, so that directory contributes nothing but
            // the scan goes on.
            runCatching { files = directory.listFiles() }
            // Subdirectories are queued before this level's files are handled, which gives
            // breadth-first order.
            files.filter(DocumentFile::isDirectory).forEach(queue::add)

            // Files accepted as BIOS images are persisted and left out of the game scan.
            val candidates = files
                .filter { file -> file.isFile && !(file.name ?: "").startsWith('.') }
                .mapNotNull(::toSourceFile)
                .filterNot { candidate -> isBiosCandidate(candidate) && verifyAndPersist(candidate, now) }
                .filter { candidate -> candidate.base.extension.lowercase(Locale.US) in supportedNames }

            if (candidates.isEmpty()) continue

            val groups = GroupMatcher.group(
                logic = safStorage,
                masters = candidates.map(SourceFile::base),
            )
            // Records every URI that landed in some group, so that unmatched playlists can be
            // found below.
            val grouped = mutableSetOf<String>()
            grouped += groups.flatMap { group -> group.files.map { it.uri.toString() } }
            val byUri = candidates.associateBy { it.base.uri.toString() }

            groups.forEach { group ->
                val main = byUri[group.main.uri.toString()] ?: return@forEach
                val companions = group.companions.mapNotNull { byUri[it.uri.toString()] }
                // A null result from a failed report drops the group silently.
                buildReport(main, companions)?.let(results::add)
            }
            // Playlists that ended up in no group are reported as missing their companions.
            candidates
                .filter { it.base.extension.lowercase(Locale.US) in playlistExtensions }
                .filterNot { it.base.uri.toString() in grouped }
                .forEach { results += buildMissingCompanionReport(it) }
        }

        // The same files found in two folders produce one fingerprint, and only the first report
        // is kept.
        return results.distinctBy { it.fingerprint }
    }

    /**
     * Any exception from metadata lookup, hashing or system lookup turns into a null report.
     */
    private suspend fun buildReport(main: SourceFile, companions: List<SourceFile>): ScannedCandidate? = runCatching {
        val files = listOf(main) + companions
        val metadata = findBios(main, companions)
        val system = metadata?.systemId?.let { id ->
            SystemDefinition.all().firstOrNull { it.platform?.id == id }
        }
        // An id with no platform gives UNRECOGNIZED_SYSTEM. A recognized system with no core for
        // this device's ABIs gives UNSUPPORTED_ARCHITECTURE. Otherwise the status is null and the
        // action is INSTALL.
        val supported = system?.platform?.id != null && isArchitectureSupported(system)
        val status = when {
            system?.platform?.id == null -> "UNRECOGNIZED_SYSTEM"
            !supported -> "UNSUPPORTED_ARCHITECTURE"
            else -> null
        }
        // Negative sizes count as zero in the total, and the timestamp is the newest of all the
        // files.
        ScannedCandidate(
            files.computeHash(),
            main.base.uri.toString(),
            main.base.fileName,
            files.sumOf { it.base.sizeBytes.coerceAtLeast(0L) },
            files.maxOfOrNull(SourceFile::lastModified) ?: 0L,
            system?.platform?.id,
            metadata?.title ?: main.base.title,
            metadata?.developer,
            metadata?.coverFrontUrl,
            if (status == null) "INSTALL" else "UNSUPPORTED",
            status,
            companions.map {
                ScannedDataFile(it.base.uri.toString(), it.base.fileName, it.base.sizeBytes, it.lastModified)
            },
        )
    }.getOrNull()

    /**
     * Covers a single playlist, with no system, metadata or companions.
     */
    private fun buildMissingCompanionReport(file: SourceFile): ScannedCandidate = ScannedCandidate(
        listOf(file).computeHash(),
        file.base.uri.toString(),
        file.base.fileName,
        file.base.sizeBytes,
        file.lastModified,
        null,
        file.base.title,
        null,
        null,
        "UNSUPPORTED",
        "MISSING_COMPANION",
        emptyList(),
    )

    private suspend fun findBios(main: SourceFile, companions: List<SourceFile>): GameMetadata? {
        // Companions are tried in case-sensitive name order and the main file last, and the first
        // file that yields metadata wins. For example, with companions "Track 2.bin" and "Track
        // 1.bin", Track 1 is tried, then Track 2, then the main file.
        val ordered = companions.sortedWith(NameComparator()) + main
        for (candidate in ordered) {
            val storageFile = safStorage.resolveStorageFile(candidate.base) ?: continue
            val metadata = metadataProvider.fetch(storageFile) ?: continue
            return metadata
        }
        return null
    }

    // Hashes each file's name, size and only the first 64 KiB of its content.
    private fun List<SourceFile>.computeHash(): String {
        val digest = MessageDigest.getInstance("SHA-256")
        // Sorting by lowercased name makes the fingerprint independent of the order the folder
        // listing returned.
        sortedWith(CaseInsensitiveNameComparator()).forEach { file ->
            digest.update(file.base.fileName.lowercase(Locale.US).toByteArray(Charsets.UTF_8))
            digest.update(file.base.sizeBytes.toString().toByteArray(Charsets.UTF_8))
            // A null stream throws IllegalStateException out of this function.
            context.contentResolver.openInputStream(file.base.uri).use { input ->
                checkNotNull(input) { "Cannot read ${file.base.uri}" }
                val buffer = ByteArray(64 * 1024)
                val read = input.read(buffer)
                if (read > 0) digest.update(buffer, 0, read)
            }
        }
        // Each digest byte becomes two lowercase hex digits, so the result has 64 characters.
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    private fun isArchitectureSupported(system: SystemDefinition): Boolean {
        val supported = Build.SUPPORTED_ABIS.toSet()
        // A core with null abis counts as runnable anywhere. Otherwise it needs at least one ABI
        // shared with Build.SUPPORTED_ABIS, so a core listing arm64-v8a matches a device reporting
        // arm64-v8a and armeabi-v7a.
        return system.cores.any { core -> core.abis == null || supported.intersect(core.abis).isNotEmpty() }
    }

    /**
     * The size must lie between 1 byte and 16,777,216 bytes inclusive, so zero or negative lengths
     * never qualify.
     */
    private fun isBiosCandidate(candidate: SourceFile): Boolean =
        candidate.base.sizeBytes in 1..(16L * 1024 * 1024) &&
            candidate.base.extension.lowercase(Locale.US) in imageExtensions

    /**
     * Returns false on an unresolved file, a null stream, a rejection or any exception, including
     * a failed copy. The file then stays in the game candidate list.
     */
    private fun verifyAndPersist(candidate: SourceFile, now: Long): Boolean = runCatching {
        val storageFile = safStorage.resolveStorageFile(candidate.base) ?: return false
        val accepted = safStorage.openStream(candidate.base.uri)
            ?.use { input -> biosManager.verify(storageFile, input, now) }
            ?: false
        if (accepted) persistBios(candidate)
        accepted
    }.getOrDefault(false)

    private fun persistBios(candidate: SourceFile) {
        // The result of mkdirs is ignored, and an existing directory is reused.
        val directory = File(directoriesManager.baseDirectory, "gamu_bios").also(File::mkdirs)
        val target = File(directory, candidate.base.fileName)
        // An existing file of the same name and byte length is treated as already installed.
        if (target.isFile && target.length() == candidate.base.sizeBytes) return

        // Copy to a temporary file first, then move it into place.
        val temp = File(directory, "${candidate.base.fileName}.part")
        safStorage.openStream(candidate.base.uri)?.use { input ->
            temp.outputStream().buffered().use(input::copyTo)
        } ?: return
        // The old file is deleted first, because File.renameTo does not reliably replace an
        // existing target.
        if (target.exists()) target.delete()
        if (!temp.renameTo(target)) error("Cannot persist BIOS ${candidate.base.fileName}")
    }

    /**
     * Files with a null or blank name are skipped. absolutePath holds the URI path, not a file
     * system path.
     */
    private fun toSourceFile(file: DocumentFile): SourceFile? {
        val name = file.name ?: return null
        if (name.isBlank()) return null
        return SourceFile(
            base = BaseStorageFile(
                fileName = name,
                sizeBytes = file.length(),
                uri = file.uri,
                absolutePath = file.uri.path,
            ),
            lastModified = file.lastModified(),
        )
    }

    private data class SourceFile(
        val base: BaseStorageFile,
        val lastModified: Long,
    )

    /**
     * Reads content URIs for grouping and metadata. It reports no states, and prepareLaunch always
     * throws.
     */
    internal class SafStorage(private val context: Context) : StorageBackend {
        override val isInstalled = false
        override val id = "gamu_saf"
        override val displayName = "Gamu SAF"
        override val uriSchemes = listOf("content")
        override val dispatcher get() = kotlinx.coroutines.flow.emptyFlow<StorageState>()

        override fun openStream(uri: Uri): InputStream? = context.contentResolver.openInputStream(uri)

        override fun resolveStorageFile(baseStorageFile: BaseStorageFile): StorageFile? {
            // Resolver failures become null, so callers simply skip the file.
            return runCatching { SafResolver.resolve(context, baseStorageFile) }.getOrNull()
        }

        override fun prepareLaunch(game: Game, dataFiles: List<String>, silent: Boolean): LaunchPlan =
            error("Gamu SAF files must be installed before launch")
    }

    /**
     * Case-sensitive ordering, so "B.bin" sorts before "a.bin". It is used only for the metadata
     * lookup order.
     */
    private class NameComparator : Comparator<SourceFile> {
        override fun compare(first: SourceFile, second: SourceFile): Int =
            compareValues(first.base.fileName, second.base.fileName)
    }

    /**
     * Lowercases both names so the fingerprint order ignores case.
     */
    private class CaseInsensitiveNameComparator : Comparator<SourceFile> {
        override fun compare(first: SourceFile, second: SourceFile): Int =
            compareValues(first.base.fileName.lowercase(Locale.US), second.base.fileName.lowercase(Locale.US))
    }

    private companion object {
        /**
         * Extensions of possible BIOS images, and of playlists that need companion files.
         */
        val imageExtensions = setOf("bin", "img")
        val playlistExtensions = setOf("cue", "m3u")
    }
}
