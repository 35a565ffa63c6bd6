/*
 * Abstract per-activity component. It meets the view-model factory and fragment-builder entry
 * points by forwarding to two abstract methods, and declares one abstract inject overload per
 * activity class. Callers reach those overloads in two ways. injectScreen takes any object and
 * dispatches by type for twenty activities, while listener and injector interfaces reach others
 * through named methods that each call one overload. A newly added activity needs an inject
 * overload and a route: a branch in injectScreen or an interface method.
 */
package app.injection;

import com.pelreno.lemuroid.app.mobile.feature.access_warning.AccessWarningActivity;
import com.pelreno.lemuroid.app.mobile.feature.game.GameActivity;
import com.pelreno.lemuroid.app.mobile.feature.gamemenu.GameMenuActivity;
import com.pelreno.lemuroid.app.mobile.feature.gamu.GamuGameInfoActivity;
import com.pelreno.lemuroid.app.mobile.feature.gamu.GamuGuideActivity;
import com.pelreno.lemuroid.app.mobile.feature.gamu.GamuImportOptionsActivity;
import com.pelreno.lemuroid.app.mobile.feature.gamu.GamuScannedGamesActivity;
import com.pelreno.lemuroid.app.mobile.feature.guide.GuideActivity;
import com.pelreno.lemuroid.app.mobile.feature.home_new.allgame.AllGameActivity;
import com.pelreno.lemuroid.app.mobile.feature.importgame.ImportGameActivity;
import com.pelreno.lemuroid.app.mobile.feature.input.GamePadBindingActivity;
import com.pelreno.lemuroid.app.mobile.feature.intro.IntroActivity;
import com.pelreno.lemuroid.app.mobile.feature.language.LanguageActivity;
import com.pelreno.lemuroid.app.mobile.feature.launcher.LauncherActivity;
import com.pelreno.lemuroid.app.mobile.feature.main.MainActivity;
import com.pelreno.lemuroid.app.mobile.feature.notification.NotificationActivity;
import com.pelreno.lemuroid.app.mobile.feature.play_demo.PlayDemoActivity;
import com.pelreno.lemuroid.app.mobile.feature.search.SearchGameActivity;
import com.pelreno.lemuroid.app.mobile.feature.selection.SelectionActivity;
import com.pelreno.lemuroid.app.mobile.feature.setting_new.advanced.AdvancedSettingActivity;
import com.pelreno.lemuroid.app.mobile.feature.setting_new.bios.BIOSActivity;
import com.pelreno.lemuroid.app.mobile.feature.setting_new.core.ChangeCoreActivity;
import com.pelreno.lemuroid.app.mobile.feature.started.StartedActivity;
import com.pelreno.lemuroid.app.mobile.feature.subscription.SubscriptionActivity;
import com.pelreno.lemuroid.app.mobile.feature.systems.games.GameBySystemActivity;
import com.pelreno.lemuroid.app.mobile.feature.time_zone.TimeZoneActivity;
import com.pelreno.lemuroid.app.mobile.feature.tutorialvideo.TutorialVideoActivity;
import com.pelreno.lemuroid.app.shared.game.ExternalGameLauncherActivity;
import com.pelreno.lemuroid.app.shared.settings.StorageFrameworkPickerLauncher;

import app.core.activity.CoreSelectionListener;
import app.garvorix.GameInfoListener;
import app.garvorix.GamuGuideInjector;
import app.garvorix.ImportOptionsInjector;
import app.garvorix.ScannedGamesInjector;
import app.gamemenu.injection.GameMenuActivityInjector;
import app.home2.ImportGameInjector;
import app.timezone.ActivityInjector;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import launcher.GameLauncherInjector;

/**
 * One per activity: gives the activity its view-model factories and its fragments' components, and
 * fills the activity's fields. The screens' Hilt bases reach inject(X) under their own names.
 */
public abstract class ActivityComponent implements dagger.hilt.android.components.ActivityComponent,
        GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, CoreSelectionListener,
        GameInfoListener, GamuGuideInjector, ImportOptionsInjector, ScannedGamesInjector,
        GameMenuActivityInjector, ImportGameInjector, ActivityInjector, GameLauncherInjector {

    public abstract DefaultViewModelFactories.InternalFactoryFactory a();

    public abstract FragmentComponentBuilder D();

    /**
     * Not dispatched by injectScreen; reached through injectScannedGames below.
     */
    public abstract void inject(GamuScannedGamesActivity activity);

    public abstract void inject(BIOSActivity activity);

    /**
     * Reached through onCoreSelected, not injectScreen.
     */
    public abstract void inject(ChangeCoreActivity activity);

    public abstract void inject(NotificationActivity activity);

    public abstract void inject(SelectionActivity activity);

    public abstract void inject(SubscriptionActivity activity);

    public abstract void inject(PlayDemoActivity activity);

    public abstract void inject(GameBySystemActivity activity);

    public abstract void inject(AllGameActivity activity);

    /**
     * Has no branch in injectScreen, so that method does not inject this screen.
     */
    public abstract void inject(GamuGuideActivity activity);

    public abstract void inject(SearchGameActivity activity);

    public abstract void inject(LauncherActivity activity);

    public abstract void inject(AccessWarningActivity activity);

    public abstract void inject(LanguageActivity activity);

    public abstract void inject(GamePadBindingActivity activity);

    public abstract void inject(AdvancedSettingActivity activity);

    public abstract void inject(TutorialVideoActivity activity);

    public abstract void inject(MainActivity activity);

    public abstract void inject(StartedActivity activity);

    /**
     * Like GamuGuideActivity, this has no branch in injectScreen, and neither do TimeZoneActivity,
     * ImportGameActivity or ExternalGameLauncherActivity.
     */
    public abstract void inject(GameMenuActivity activity);

    public abstract void inject(GuideActivity activity);

    /**
     * Reached through onGameInfoReady.
     */
    public abstract void inject(GamuGameInfoActivity activity);

    public abstract void inject(TimeZoneActivity activity);

    public abstract void inject(ImportGameActivity activity);

    public abstract void inject(ExternalGameLauncherActivity activity);

    public abstract void inject(IntroActivity activity);

    public abstract void inject(GameActivity activity);

    /**
     * Reached through injectImportOptions.
     */
    public abstract void inject(GamuImportOptionsActivity activity);

    public abstract void inject(StorageFrameworkPickerLauncher activity);

    /**
     * EntryPointActivity's inject: the inject(X) of the screen's own class. False for a screen
     * whose first-commit base injects it.
     */
    public boolean injectScreen(Object screen) {
        // Each branch casts because screen is an Object, which matches no overload, and the cast
        // picks the right one at compile time. The first matching instanceof wins. A subclass of a
        // listed activity must therefore come before its parent, or it gets the parent's inject
        // and its own fields stay unset. A MainActivity, for example, reaches inject(MainActivity)
        // and the method returns true.
        if (screen instanceof BIOSActivity) {
            inject((BIOSActivity) screen);
        } else if (screen instanceof NotificationActivity) {
            inject((NotificationActivity) screen);
        } else if (screen instanceof SelectionActivity) {
            inject((SelectionActivity) screen);
        } else if (screen instanceof SubscriptionActivity) {
            inject((SubscriptionActivity) screen);
        } else if (screen instanceof PlayDemoActivity) {
            inject((PlayDemoActivity) screen);
        } else if (screen instanceof GameBySystemActivity) {
            inject((GameBySystemActivity) screen);
        } else if (screen instanceof AllGameActivity) {
            inject((AllGameActivity) screen);
        } else if (screen instanceof SearchGameActivity) {
            inject((SearchGameActivity) screen);
        } else if (screen instanceof LauncherActivity) {
            inject((LauncherActivity) screen);
        } else if (screen instanceof AccessWarningActivity) {
            inject((AccessWarningActivity) screen);
        } else if (screen instanceof LanguageActivity) {
            inject((LanguageActivity) screen);
        } else if (screen instanceof GamePadBindingActivity) {
            inject((GamePadBindingActivity) screen);
        } else if (screen instanceof AdvancedSettingActivity) {
            inject((AdvancedSettingActivity) screen);
        } else if (screen instanceof TutorialVideoActivity) {
            inject((TutorialVideoActivity) screen);
        } else if (screen instanceof MainActivity) {
            inject((MainActivity) screen);
        } else if (screen instanceof StartedActivity) {
            inject((StartedActivity) screen);
        } else if (screen instanceof GuideActivity) {
            inject((GuideActivity) screen);
        } else if (screen instanceof IntroActivity) {
            inject((IntroActivity) screen);
        } else if (screen instanceof GameActivity) {
            inject((GameActivity) screen);
        } else if (screen instanceof StorageFrameworkPickerLauncher) {
            inject((StorageFrameworkPickerLauncher) screen);
        } else {
            // Any other object, null included, ends here, since instanceof is false for null.
            return false;
        }
        return true;
    }

    /**
     * Answered by delegating to a() on each call; nothing is cached here.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return a();
    }

    /**
     * Same plain delegation for the fragment component builder, through D().
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return D();
    }

    /**
     * These four listener methods only call the matching inject overload, which gives those
     * activities a way into the component outside injectScreen.
     */
    @Override
    public void onCoreSelected(ChangeCoreActivity activity) {
        inject(activity);
    }

    @Override
    public void onGameInfoReady(GamuGameInfoActivity activity) {
        inject(activity);
    }

    @Override
    public void injectImportOptions(GamuImportOptionsActivity activity) {
        inject(activity);
    }

    @Override
    public void injectScannedGames(GamuScannedGamesActivity activity) {
        inject(activity);
    }
}
