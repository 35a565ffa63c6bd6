/*
 * Exposes the stored games list and turns user actions into one-shot events for the screen.
 * loadGame and openGame each end by emitting either a game paired with its resolved source or an
 * error message on eventFlow. clearCache wraps a library refresh in the isLoading flag.
 */
package com.pelreno.lemuroid.app.mobile.feature.gamu

import androidx.lifecycle.viewModelScope
import ads3.AdViewModel
import app.garvorix.SampleInstaller
import com.pelreno.lemuroid.app.mobile.feature.gamu.GameEvent as GameLoaderEvent
import app.scan.ScannedGameFile
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class GameLoaderViewModel(private val repository: SampleInstaller) : AdViewModel() {

    /**
     * The upstream stays collected for 5000 ms after the last subscriber leaves, so a short gap
     * does not restart it; readers see an empty list until the first emission.
     */
    val state = repository.gamesFlow.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        emptyList()
    )

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * There is no replay, so an event emitted while nothing collects is not delivered later.
     */
    private val _eventFlow = MutableSharedFlow<GameLoaderEvent>()
    val eventFlow: SharedFlow<GameLoaderEvent> = _eventFlow.asSharedFlow()

    fun loadGame(game: ScannedGameFile) {
        viewModelScope.launch {
            // Only installGame is wrapped, and its result reaches onSuccess as it; any exception
            // it throws becomes an ErrorMessage.
            runCatching {
                repository.installGame(game)
            }.onSuccess {
                val gameState = repository.resolveSource(it)

                _eventFlow.emit(GameLoaderEvent.GameWithState(it, gameState))
            }.onFailure {
                _eventFlow.emit(GameLoaderEvent.ErrorMessage(it.message ?: ""))
            }
        }

    }

    fun openGame(game: ScannedGameFile) {
        viewModelScope.launch {
            val dbGame = repository.saveGame(game)
            // On a null result the error is emitted and the coroutine returns early, so
            // resolveSource never receives null.
            if (dbGame == null) {
                _eventFlow.emit(
                    GameLoaderEvent.ErrorMessage(
                        "Game file is missing",
                    )
                )
                return@launch
            }

            val gameState = repository.resolveSource(dbGame)
            _eventFlow.emit(GameLoaderEvent.GameWithState(dbGame, gameState))
        }
    }

    fun clearCache() {
        // While a refresh is marked as running, the call does nothing.
        if (_isLoading.value) return
        viewModelScope.launch {
            _isLoading.value = true
            runCatching {
                repository.refreshLibrary()
            }.onFailure {
                _eventFlow.emit(GameLoaderEvent.ErrorMessage(it.message ?: ""))
            }
            // This runs after runCatching, so the flag clears whether the refresh succeeded or
            // failed.
            _isLoading.value = false
        }
    }
}
