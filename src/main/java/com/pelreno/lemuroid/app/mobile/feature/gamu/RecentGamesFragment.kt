/*
 * Shows two horizontal game lists: a fixed set of items whose install progress follows the view
 * model, and the player's library, with an empty-state card when the library is empty. setupViews
 * wires both RecyclerViews, then collects four view-model flows while the view is at least
 * STARTED. Those flows cover library items, refresh state, install state and one-off events, and
 * each is mapped onto the views. Clicks go back into the view model, some of them first passing
 * through runWithAuth, and navigation or game launches happen only when an event is emitted.
 * onResume asks the view model to reload on every resume.
 */
package com.pelreno.lemuroid.app.mobile.feature.gamu

import ads3.AdHostActivity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import binding.RecentGamesBinding
import com.pelreno.lemuroid.R
import app.covers.CoverLoader
import app.garvorix.GameItem
import app.garvorix.GameListAdapter
import app.garvorix.GamuFragmentBase
import app.garvorix.GamuHomeGame
import app.garvorix.GameListAdapter2 as HomeGameAdapter
import app.garvorix.RewardGate
import app.garvorix.RewardRepository
import app.interaction.GameInteractor
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.scan.Game

class RecentGamesFragment : GamuFragmentBase<RecentGamesBinding, GameLibraryViewModel>() {
    override val viewModel: GameLibraryViewModel by viewModels()
    /**
     * Every click, whatever item it carries, ends in the same sample install request; the cast
     * assumes this adapter only hands back GameItem values.
     */
    private val gameListAdapter =
        GameListAdapter { item ->
            onRewardsChanged(item as GameItem)
        }
    /**
     * Built lazily because the adapter needs coverLoader, which is injected after the fragment is
     * constructed; NONE skips locking because only the main thread touches it here.
     */
    private val recentGamesAdapter by lazy(LazyThreadSafetyMode.NONE) { createRecentAdapter() }

    @Inject lateinit var gameInteractor: GameInteractor
    @Inject lateinit var coverLoader: CoverLoader
    @Inject lateinit var rewardAccessRepository: RewardRepository

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): RecentGamesBinding {
        return RecentGamesBinding.inflate(inflater, container, false)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        viewBinding.rvGameList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvGameList.adapter = gameListAdapter
        viewBinding.rvGames.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvGames.adapter = recentGamesAdapter
        // Seeds the list with the view model's base items so it is filled before installState
        // first emits.
        gameListAdapter.setItems(viewModel.gameItems)
        viewBinding.btnGuide.setOnClickListener { onGuideClick() }
        viewBinding.tvGuide.setOnClickListener { onGuideClick() }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts from scratch on the
            // next start; the four child coroutines run concurrently.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.libraryItems.collect { games ->
                        val hasGames = games.isNotEmpty()
                        recentGamesAdapter.submitList(games)
                        viewBinding.topGetGameSection.isVisible = hasGames
                        viewBinding.rvGames.isVisible = hasGames
                        viewBinding.getGameCard.isVisible = !hasGames
                        viewBinding.tvEmpty.isVisible = !hasGames
                        viewBinding.tvTopTitle.setText(R.string.gamu_top_get_game)
                    }
                }
                launch {
                    viewModel.refreshing.collect { isLoading ->
                        val hasGames = viewModel.libraryItems.value.isNotEmpty()
                        viewBinding.getGameCard.isVisible = !hasGames
                        viewBinding.tvEmpty.isVisible = !hasGames
                        viewBinding.tvEmpty.setText(
                            if (isLoading) R.string.gamu_games_loading else R.string.recent_games_empty
                        )
                    }
                }
                launch {
                    // Each emission rebuilds from the unchanged base items, so every row gets the
                    // same installed flag (true when installState.game is non-null), installing
                    // flag and progress.
                    viewModel.installState.collect { installState ->
                        gameListAdapter.setItems(
                            viewModel.gameItems.map { item ->
                                item.copy(
                                    item.gameId, item.gameTitle, item.coverRes, installState.game != null,
                                    installState.isInstalling,
                                    installState.progress
                                )
                            }
                        )
                    }
                }
                launch {
                    // GameWithState opens the info screen, LaunchGame goes through the reward
                    // gate, and ErrorMessage shows a toast with a fallback text when the message
                    // is blank.
                    viewModel.events.collect { event ->
                        when (event) {
                            is GameEvent.GameWithState -> {
                                startActivity(
                                    GamuGameInfoActivity.createIntent(
                                        requireContext(),
                                        event.game.id,
                                        event.stableKey
                                    )
                                )
                            }
                            is GameEvent.LaunchGame -> {
                                startGame(event.game)
                            }
                            is GameEvent.ErrorMessage -> {
                                Toast.makeText(
                                    requireContext(),
                                    event.message.ifBlank { getString(R.string.gamu_favorite_game_failed) },
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun createRecentAdapter(): HomeGameAdapter {
        return HomeGameAdapter(coverLoader) { game ->
            onRecentGameClick(game)
        }
    }

    private fun onRecentGameClick(game: GamuHomeGame) {
        // Entries without a game reach the view model directly; entries with one go through
        // runWithAuth first.
        if (game.game == null) {
            viewModel.onGameClicked(game)
        } else {
            runWithAuth { selectRecentGame(game) }
        }
    }

    private fun selectRecentGame(game: GamuHomeGame) {
        viewModel.onGameClicked(game)
    }

    private fun onGuideClick() {
        runWithAuth { openGuide() }
    }

    private fun openGuide() {
        startActivity(Intent(requireContext(), GamuGuideActivity::class.java))
    }

    private fun startGame(game: Game) {
        (activity as? AppCompatActivity)?.let {
            RewardGate.requireAccess(
                activity = it,
                game = game,
                stableKey = "sample_paper_psp",
                gameInteractor = gameInteractor,
                accessRepository = rewardAccessRepository
            )
        }
    }

    // Runs the action through the ad host when the activity is one, otherwise directly.
    private fun runWithAuth(action: () -> Unit) {
        (activity as? AdHostActivity<*>)?.showAdThen(action) ?: action()
    }

    private fun onRewardsChanged(gameItem: GameItem) {
        viewModel.installSample()
    }

    /**
     * Reloads on each resume, so returning from the info or guide screen shows fresh data.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadLastPlayed()
        viewModel.refreshLibrary()
    }
}
