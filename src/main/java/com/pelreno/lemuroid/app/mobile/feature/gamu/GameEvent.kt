/*
 * Defines the events that the home and scanned-games lists send once; because the class is sealed,
 * a when over it covers all three cases.
 */
package com.pelreno.lemuroid.app.mobile.feature.gamu

import app.scan.Game

/** One-shot events of the home and scanned-games lists. */
sealed class GameEvent {
    /** Open the game's info screen; stableKey is the game's reward/source key. */
    data class GameWithState(val game: Game, val stableKey: String) : GameEvent()

    data class LaunchGame(val game: Game) : GameEvent()

    data class ErrorMessage(val message: String) : GameEvent()
}

/** The scanned-games screen's events are the same three. */
typealias GameLoaderEvent = GameEvent
