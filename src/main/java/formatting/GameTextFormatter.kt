/*
 * Looks up the game's system from its stored systemId and joins that system's localized name after
 * the title, separated by a middle dot.
 */
package formatting

import android.content.Context
import app.scan.Game
import com.pelreno.lemuroid.lib.library.MetaSystemID

/** The title line of a game row: its title, with its system's name when the system is known. */
object GameTextFormatter {
    fun format(context: Context, game: Game): String {
        // When fromDbName finds no system for the id, the bare title is returned.
        val system = MetaSystemID.fromDbName(game.systemId) ?: return game.title
        return "${game.title} · ${context.getString(system.nameRes)}"
    }
}
