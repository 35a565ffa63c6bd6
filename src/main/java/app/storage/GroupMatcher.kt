/*
 * Works in three passes over one folder's files: parse each playlist and record the names it
 * references, build groups for complete playlists and unreferenced non-playlist files, then drop
 * referenced groups and inline nested ones. All name matching is case-insensitive under Locale.US.
 */
package app.storage

import java.util.Locale

/**
 * Groups the files of one folder: a cue sheet or m3u playlist is grouped with the files it names,
 * when all of them are present; a playlist missing one of them is left out of every group. A cue
 * sheet that an m3u playlist names joins that playlist's group with its own files. Each file that
 * no playlist names is a group of its own.
 */
object GroupMatcher {
    data class Group(val main: BaseStorageFile, val companions: List<BaseStorageFile>) {
        val files: List<BaseStorageFile> get() = listOf(main) + companions
    }

    private val playlists = setOf("cue", "m3u")
    private val cueFile = Regex("""^\s*FILE\s+"?([^"]+?)"?\s+\S+\s*$""", RegexOption.IGNORE_CASE)

    fun group(logic: StorageBackend, masters: List<BaseStorageFile>): List<Group> {
        // When two names match after lowercasing, the later file wins.
        val byName = masters.associateBy { it.fileName.lowercase(Locale.US) }
        val groups = mutableListOf<Group>()
        // Lowercased names that any playlist references, complete or not; they hide those files
        // from standalone groups.
        val named = mutableSetOf<String>()
        masters.filter { it.extension.lowercase(Locale.US) in playlists }.forEach { playlist ->
            val references = readReferences(logic, playlist)
            named += references.map { it.lowercase(Locale.US) }
            val companions = references.map { byName[it.lowercase(Locale.US)] }
            // A playlist that names nothing, or names a file absent from this folder, forms no
            // group.
            if (companions.isNotEmpty() && companions.all { it != null }) {
                groups += Group(playlist, companions.filterNotNull())
            }
        }
        masters
            .filter { it.extension.lowercase(Locale.US) !in playlists }
            .filter { it.fileName.lowercase(Locale.US) !in named }
            .forEach { groups += Group(it, emptyList()) }
        // Keyed by main file so a cue sheet's group can be found when an m3u lists that cue sheet.
        val byMain = groups.associateBy { it.main }
        // Example: game.m3u names d1.cue, and d1.cue names d1.bin. The first passes yield
        // game.m3u[d1.cue] and d1.cue[d1.bin]; d1.cue is named, so its group is dropped and the
        // m3u becomes [d1.cue, d1.bin].
        return groups.filter { it.main.fileName.lowercase(Locale.US) !in named }
            .map { group -> Group(group.main, group.companions.flatMap { byMain[it]?.files ?: listOf(it) }) }
    }

    /**
     * Each reference is cut to its last segment after / or \ and duplicates are removed, so
     * "disc/a.bin" matches a.bin in this folder.
     */
    private fun readReferences(logic: StorageBackend, playlist: BaseStorageFile): List<String> {
        // An unreadable playlist gives no references, so it forms no group and hides no files.
        val lines = logic.openStream(playlist.uri)?.bufferedReader()?.use { it.readLines() } ?: return emptyList()
        return if (playlist.extension.equals("cue", ignoreCase = true)) {
            // Only the name on a FILE line is kept, with or without quotes; the pattern also
            // requires a type word after it.
            lines.mapNotNull { cueFile.find(it)?.groupValues?.get(1) }
        } else {
            // m3u lines are trimmed; blank lines and # comment lines are skipped.
            lines.map(String::trim).filter { it.isNotEmpty() && !it.startsWith('#') }
        }.map { it.substringAfterLast('/').substringAfterLast('\\') }.distinct()
    }
}
