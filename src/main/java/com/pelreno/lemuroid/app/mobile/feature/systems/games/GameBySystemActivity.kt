/*
 * Shows a two-column grid of the games for the systems passed in the launching intent, with ad
 * slots mixed into the list. A tapped game starts through SubscriptionGate. initViews reads the
 * intent extras, collects the view model's game flow from the STARTED state and submits each list
 * to the adapter. The subscription launcher receives the purchase screen's result and passes it
 * back to SubscriptionGate. isSubscribed lets the launch path ask the view model for premium
 * state.
 */
package com.pelreno.lemuroid.app.mobile.feature.systems.games

import ads.nativead.SubscriptionGate
import adlist.fill
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.CardRecyclerAdBinding
import app.covers.CoverLoader
import app.interaction.GameInteractor
import app.scan.Game
import base.BaseActivity
import com.pelreno.lemuroid.R
import extensions.launchWhenState
import extensions.setOnSafeClick
import game.discover.GameDiscoverAdapter
import gamelaunch.ActivityContract
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The games of the systems the systems tab hands over (extras [EXTRA_DB_NAMES], the systems'
 * database names, and [EXTRA_NAMES], the title); a tap starts the game through the premium gate.
 */
class GameBySystemActivity : BaseActivity<CardRecyclerAdBinding, GameBySystemViewModel>(), ActivityContract {
    @Inject
    lateinit var gameInteractor: GameInteractor

    @Inject
    lateinit var coverLoader: CoverLoader

    @Inject
    lateinit var gameLaunchTaskHandler: app.gamelaunch.GameLaunchTaskHandler

    override val viewModel: GameBySystemViewModel by viewModels()

    /**
     * Built on first use, so the injected gameInteractor and coverLoader are set by then.
     */
    private val adapter by lazy { GameDiscoverAdapter(this, gameInteractor, coverLoader, ::onClick) }

    /**
     * Registered as a property initializer so that it exists before the activity is started, which
     * the activity-result API requires.
     */
    private val subscriptionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            lifecycleScope.launch { SubscriptionGate.handlePurchaseResult(it, this@GameBySystemActivity) }
        }

    override fun inflateBinding(inflater: LayoutInflater) = CardRecyclerAdBinding.inflate(inflater)

    override fun asActivity() = this

    override fun isSubscribed() = viewModel.isPremium()

    override fun initViews(savedInstanceState: Bundle?) {
        binding.titleText.text = intent.getStringExtra(EXTRA_NAMES) ?: getString(R.string.home_games_of_systems)
        binding.btnBack.setOnSafeClick { onBackPressedDispatcher.onBackPressed() }
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = adapter
        gameInteractor.attach(this)
        // A missing extra gives an empty list, and the view model turns that into an empty grid.
        val dbNames = intent.getStringArrayExtra(EXTRA_DB_NAMES)?.toList() ?: emptyList()
        launchWhenState(Lifecycle.State.STARTED) {
            // fill receives the games, an empty list and an interval of 4. Its result reaches the
            // adapter as a list, and each emission replaces the whole list.
            viewModel.games(dbNames).collect { games -> adapter.submitList(fill(games, emptyList(), interval = 4).toList()) }
        }
    }

    private fun onClick(game: Game) {
        SubscriptionGate.launchGame(this, subscriptionLauncher, gameInteractor, game)
    }

    companion object {
        const val EXTRA_DB_NAMES = "dbNames"
        const val EXTRA_NAMES = "names"
    }
}
