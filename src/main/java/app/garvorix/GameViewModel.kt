/*
 * Exposes the sample game's install state, cover, source label, loading flag and one-off error
 * messages as flows for the UI. loadSampleCover looks up an already installed sample. loadGame
 * installs it while publishing progress. updateProgress loads a game by number. Both load methods
 * return early while uiState reports an install in progress.
 */
package app.garvorix

import ads3.AdViewModel
import androidx.lifecycle.viewModelScope
import app.garvorix.defaults.InstallState
import app.scan.Game
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class GameViewModel(
    private val repository: SampleInstaller,
) : AdViewModel() {
    private val mutableCover = MutableStateFlow<Game?>(null)
    val cover: StateFlow<Game?> = mutableCover.asStateFlow()

    private val mutableSource = MutableStateFlow<String?>(null)
    val source: StateFlow<String?> = mutableSource.asStateFlow()

    private val mutableLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()

    /**
     * No replay is set, so an error emitted while nothing is collecting is not kept for later
     * collectors.
     */
    private val mutableErrors = MutableSharedFlow<String>()
    val errors: SharedFlow<String> = mutableErrors.asSharedFlow()

    private val mutableUiState = MutableStateFlow(InstallState())
    val uiState: StateFlow<InstallState> = mutableUiState.asStateFlow()

    fun loadSampleCover() {
        if (mutableUiState.value.installing) return

        viewModelScope.launch {
            val game = repository.findInstalledSample()
            // Replaces the whole state with a new InstallState that carries only the lookup
            // result, which may be null.
            mutableUiState.value = InstallState(game = game)
            mutableCover.value = game
            if (game != null) {
                // When no sample is found, the previous source value is left unchanged.
                mutableSource.value = "sample_paper_psp"
            }
        }
    }

    fun loadGame(
        onReady: (Game) -> Unit,
    ) {
        if (mutableUiState.value.installing) return

        viewModelScope.launch {
            mutableLoading.value = true
            mutableUiState.value = InstallState(installing = true)

            val result =
                runCatching {
                    // Each progress callback replaces uiState with a new installing state that
                    // holds the latest percentage.
                    repository.installSample { progress ->
                        mutableUiState.value = InstallState(
                            installing = true,
                            progress = progress,
                        )
                    }
                }

            result.onSuccess { game ->
                mutableCover.value = game
                mutableSource.value = "sample_paper_psp"
                mutableUiState.value = InstallState(
                    installing = false,
                    progress = 100,
                    game = game,
                )

                // onReady runs only after the cover, the source and the finished state have been
                // published.
                onReady(game)
            }

            result.onFailure { error ->
                mutableUiState.value = InstallState()
                // An exception with a null message is emitted as an empty string.
                mutableErrors.emit(error.message.orEmpty())
            }

            // Runs after either outcome, so loading goes back to false after both success and
            // failure.
            mutableLoading.value = false
        }
    }

    fun updateProgress (progress: Int) {
        // Zero and negative values are ignored, and no lookup is made for them.
        if (progress <= 0) return
        viewModelScope.launch {
            val game = repository.findGame(progress)
            if (game != null) {
                mutableCover.value = game
                mutableSource.value = repository.resolveSource(game)
            }
        }
    }
}
