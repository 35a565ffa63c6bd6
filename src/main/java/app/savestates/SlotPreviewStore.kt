/*
 * Saves each slot's preview as a PNG in a per-core folder and decodes it back from the same path.
 */
package app.savestates

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.scan.Game
import app.storage.DirectoriesManager
import java.io.File

/** The screen shot kept with each save-state slot, shown beside the slot in the game menu. */
class SlotPreviewStore(private val directoriesManager: DirectoriesManager) {

    /**
     * A missing file gives null without trying to decode.
     */
    fun getPreview(game: Game, coreName: String, index: Int): Bitmap? =
        file(game, coreName, index).takeIf { it.isFile }?.let { BitmapFactory.decodeFile(it.absolutePath) }

    fun setPreview(game: Game, coreName: String, index: Int, bitmap: Bitmap) {
        val file = file(game, coreName, index)
        // The core's subfolder may not exist yet, and opening the stream would fail without it.
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Indexes are zero-based here and one-based on disk: index 0 of "x.nes" is "x.nes.slot1.png".
     */
    private fun file(game: Game, coreName: String, index: Int) =
        File(File(directoriesManager.getStatesPreviewDirectory(), coreName), "${game.fileName}.slot${index + 1}.png")
}
