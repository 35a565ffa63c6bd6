/*
 * Backs the game library screen. It merges the repository's managed library with scanned files
 * into one list, and turns clicks, sample installs and refreshes into state updates and one-off
 * GameEvent emissions. libraryItems recomputes whenever either repository flow emits, and stays
 * shared for five seconds after its last collector leaves. Failures are caught and sent as
 * ErrorMessage events, with an empty message when the exception has none.
 */
package com.pelreno.lemuroid.app.mobile.feature.gamu

import androidx.lifecycle.viewModelScope
import ads3.AdViewModel
import app.garvorix.GameItem
import app.garvorix.GamuHomeGame
import app.garvorix.InstallState
import app.garvorix.SampleInstaller
import com.pelreno.lemuroid.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class GameLibraryViewModel(private val repository: SampleInstaller) : AdViewModel() {

    /** Built-in games shown on the home screen. */
    val gameItems: List<GameItem> = listOf(
        GameItem("muscle_fighting", "Muscle fighting", R.drawable.muscle_fighting, false, false, 0),
        GameItem("race_master_3d", "Race Master 3D", R.drawable.race_master_3d, false, false, 0),
    )

    val libraryItems: StateFlow<List<GamuHomeGame>> =
        combine(
            repository.observeLibrary(),
            repository.gamesFlow,
        ) { library, scanned ->
            val scannedSources = scanned.map { it.sourceUri }.toSet()
            // The sample game and any game whose fileUri is already a scanned source are dropped
            // here, so that file appears once, as its scanned entry.
            val managedGames = library
                .filterNot { repository.isSampleGame(it) }
                .filter { game -> game.fileUri !in scannedSources }

            val managedItems = managedGames.map { game ->
                GamuHomeGame("game_${game.id}", game.title, game, null)
            }

            val managedIds = managedGames.map { it.id }.toSet()
            // Scanned files whose installed game is still listed as managed are hidden. For
            // example, managed game 7 plus a scan with installedGameId 7 shows only "game_7".
            val scanItems = scanned.filter { it.installedGameId !in managedIds }.map { file ->
                GamuHomeGame("scan_${file.fingerprint}", file.displayTitle ?: file.fileName.substringBeforeLast('.'), null, file)
            }

            // Managed games come first, followed by scanned files, each keyed with a distinct
            // prefix.
            managedItems + scanItems
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    private val _installState = MutableStateFlow(InstallState(null, false, 0))
    val installState = _installState.asStateFlow()

    private val _refreshing = MutableStateFlow(false)
    val refreshing = _refreshing.asStateFlow()

    private val _events = MutableSharedFlow<GameEvent>()
    val events: SharedFlow<GameEvent> = _events.asSharedFlow()

    fun onGameClicked(item: GamuHomeGame) {
        val game = item.game
        // A managed game needs no save or install and is sent straight to launch with its resolved
        // source.
        if (game != null) {
            viewModelScope.launch {
                _events.emit(GameEvent.GameWithState(game, repository.resolveSource(game)))
            }
            return
        }

        val file = item.scannedFile ?: return
        viewModelScope.launch {
            // The status string picks the action. PLAY saves the existing file, INSTALL or ERROR
            // attempts an install, and any other status fails without touching the repository.
            val result = when (file.status) {
                "PLAY" -> runCatching {
                    repository.saveGame(file) ?: throw IllegalStateException("Game file is missing")
                }
                "INSTALL", "ERROR" -> runCatching { repository.installGame(file) }
                else -> Result.failure(IllegalStateException("Game is not supported"))
            }

            // On failure the event is emitted and the coroutine returns, so no launch event
            // follows.
            val saved = result.getOrElse { error ->
                _events.emit(GameEvent.ErrorMessage(error.message ?: ""))
                return@launch
            }
            _events.emit(GameEvent.GameWithState(saved, repository.resolveSource(saved)))
        }
    }

    fun installSample() {
        // This ignores a second install request while one is in progress.
        if (_installState.value.installing) return
        viewModelScope.launch {
            _installState.value = InstallState(null, true, 0)
            runCatching {
                // Each progress callback replaces the state with the new percent while installing
                // stays true.
                repository.installSample { percent ->
                    _installState.value = InstallState(null, true, percent)
                }
            }.onSuccess { game ->
                _installState.value = InstallState(game, false, 100)
                // Auto-launch after a successful install.
                _events.emit(GameEvent.LaunchGame(game))
            }.onFailure { error ->
                _installState.value = InstallState(null, false, 0)
                _events.emit(GameEvent.ErrorMessage(error.message ?: ""))
            }
        }
    }

    fun refreshLibrary() {
        if (_refreshing.value) return
        // Without folder access the refresh is skipped silently, with no error event.
        if (!repository.hasFolderAccess()) return

        viewModelScope.launch {
            _refreshing.value = true
            runCatching {
                repository.refreshLibrary()
            }.onFailure { error ->
                _events.emit(GameEvent.ErrorMessage(error.message ?: ""))
            }
            // This runs after success or a caught failure, so the spinner always clears.
            _refreshing.value = false
        }
    }

    fun loadLastPlayed() {
        // This does not overwrite an install in progress. Otherwise it shows the installed sample,
        // if any, at zero percent.
        if (_installState.value.installing) return
        viewModelScope.launch {
            _installState.value = InstallState(repository.findInstalledSample(), false, 0)
        }
    }
}
