/*
 * Builds a game row's context menu each time it opens and routes every item to GameInteractor.
 * Each handler returns true, which marks the click as handled so no other listener gets it.
 */
package app.interaction

import android.view.ContextMenu
import android.view.View
import app.scan.Game
import com.pelreno.lemuroid.R

/**
 * The long-press menu of a game row: play, add to or remove from the favourites, and pin a shortcut
 * where the launcher can.
 */
class GameContextMenuListener(
    private val gameInteractor: GameInteractor,
    private val game: Game,
) : View.OnCreateContextMenuListener {

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        menu.add(R.string.home_game_menu_play).setOnMenuItemClickListener {
            gameInteractor.launch(game)
            true
        }
        // The label follows the favourite flag as it is when the menu opens, so a game with
        // isFavorite true offers removal.
        val favoriteText = if (game.isFavorite) R.string.home_game_menu_remove_favorite else R.string.home_game_menu_add_favorite
        menu.add(favoriteText).setOnMenuItemClickListener {
            gameInteractor.setFavorite(game, !game.isFavorite)
            true
        }
        // The shortcut item is left out entirely when the launcher cannot pin shortcuts.
        if (gameInteractor.supportShortcuts()) {
            menu.add(R.string.home_game_menu_shortcut).setOnMenuItemClickListener {
                gameInteractor.createShortcut(game)
                true
            }
        }
    }
}
