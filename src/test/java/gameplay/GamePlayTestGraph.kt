package gameplay

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment
import app.gamemenu.injection.GameMenuActivityInjector
import app.gamemenu.injection.GameMenuCoreOptionsBindings
import app.gamemenu.injection.GameMenuCoreOptionsInjector
import app.gamemenu.injection.GameMenuFragmentInjector
import app.gamemenu.injection.GameMenuLoadFragmentBindings
import app.gamemenu.injection.GameMenuLoadFragmentInjector
import app.gamemenu.injection.GameMenuSaveFragmentBindings
import app.gamemenu.injection.GameMenuSaveFragmentInjector
import app.savestates.SlotPreviewStore
import app.storage.DirectoriesManager
import com.pelreno.lemuroid.app.mobile.feature.gamemenu.GameMenuActivity
import com.pelreno.lemuroid.app.mobile.feature.gamemenu.GameMenuCoreOptionsFragment
import com.pelreno.lemuroid.app.mobile.feature.gamemenu.GameMenuFragment
import com.pelreno.lemuroid.app.mobile.feature.gamemenu.GameMenuLoadFragment
import com.pelreno.lemuroid.app.mobile.feature.gamemenu.GameMenuSaveFragment
import com.pelreno.lemuroid.app.shared.game.ExternalGameLauncherActivity
import com.pelreno.lemuroid.app.shared.input.InputDeviceManager
import com.pelreno.lemuroid.lib.saves.SaveFileStore
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.GamePlayRetainedEntryPoints
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import launcher.GameLauncherInjector

/** Test application whose one component plays every Hilt component the game menu's bases ask for. */
class GamePlayTestApp : Application(), GeneratedComponentManager<Any> {
    val graph by lazy { GamePlayTestGraph(this) }
    override fun generatedComponent(): Any = graph
}

class GamePlayTestGraph(app: Application) :
    GamePlayRetainedEntryPoints, ActivityRetainedComponentBuilder, ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint, ActivityComponentBuilder, ActivityComponent,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint, FragmentComponentBuilder, FragmentComponent,
    GameMenuActivityInjector, GameMenuFragmentInjector, GameMenuCoreOptionsInjector,
    GameMenuSaveFragmentInjector, GameMenuLoadFragmentInjector, GameLauncherInjector, GeneratedComponent,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    val directories = DirectoriesManager(app)
    val saves = SaveFileStore(directories)
    val previews = SlotPreviewStore(directories)
    val inputs = InputDeviceManager(app, app.getSharedPreferences("test", 0))
    private val lifecycle = ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle()

    override fun retainedComponentBuilder() = this
    override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle
    override fun activityComponentBuilder() = this
    override fun activity(activity: Activity) = this
    override fun fragmentComponentBuilder() = this
    override fun fragment(fragment: Fragment) = this
    override fun build() = this
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /** What the shortcut screen gets; a test sets it through the screen's injector. */
    var onExternalLaunch: (ExternalGameLauncherActivity) -> Unit = {}

    override fun inject(activity: ExternalGameLauncherActivity) = onExternalLaunch(activity)
    override fun inject(gameMenuActivity: GameMenuActivity) = Unit
    override fun inject(gameMenuFragment: GameMenuFragment) = Unit
    override fun inject(gameMenuCoreOptionsFragment: GameMenuCoreOptionsFragment) =
        GameMenuCoreOptionsBindings.bindInputProvider(gameMenuCoreOptionsFragment, inputs)
    override fun inject(gameMenuSaveFragment: GameMenuSaveFragment) {
        GameMenuSaveFragmentBindings.bindSaveManager(gameMenuSaveFragment, saves)
        GameMenuSaveFragmentBindings.bindSaveCallback(gameMenuSaveFragment, previews)
    }
    override fun inject(gameMenuLoadFragment: GameMenuLoadFragment) {
        GameMenuLoadFragmentBindings.bindSaveManager(gameMenuLoadFragment, saves)
        GameMenuLoadFragmentBindings.bindSaveCallback(gameMenuLoadFragment, previews)
    }
}
