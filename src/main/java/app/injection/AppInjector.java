/*
 * Builds the app's dependency graph for Dagger and Hilt: a root component owns 40 lazily created
 * services, and a chain of builders creates retained, activity, view-model and fragment components
 * that keep references back to their parents. Every component stores Provider fields that wrap a
 * small class carrying an integer id. Calling get runs that id's switch case, which fetches its
 * own inputs from other provider fields, so the first request for one service can build a whole
 * dependency chain. Activities and fragments receive members through inject methods that call
 * static setter helpers. Workers are created through a map keyed by worker class name, view models
 * are found through maps keyed by class-name strings, and each builder throws unless its required
 * arguments were set before build.
 */
package app.injection;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.work.WorkerParameters;

import com.pelreno.lemuroid.app.LemuroidApplication;
import com.pelreno.lemuroid.app.mobile.feature.access_warning.AccessWarningActivity;
import com.pelreno.lemuroid.app.mobile.feature.favorites.FavoritesFragment;
import com.pelreno.lemuroid.app.mobile.feature.game.GameActivity;
import com.pelreno.lemuroid.app.mobile.feature.gamemenu.GameMenuActivity;
import com.pelreno.lemuroid.app.mobile.feature.gamemenu.GameMenuCoreOptionsFragment;
import com.pelreno.lemuroid.app.mobile.feature.gamemenu.GameMenuFragment;
import com.pelreno.lemuroid.app.mobile.feature.gamemenu.GameMenuLoadFragment;
import com.pelreno.lemuroid.app.mobile.feature.gamemenu.GameMenuSaveFragment;
import com.pelreno.lemuroid.app.mobile.feature.games.GamesFragment;
import com.pelreno.lemuroid.app.mobile.feature.gamu.GamuGameInfoActivity;
import com.pelreno.lemuroid.app.mobile.feature.gamu.GamuGuideActivity;
import com.pelreno.lemuroid.app.mobile.feature.gamu.GamuImportOptionsActivity;
import com.pelreno.lemuroid.app.mobile.feature.gamu.GamuSampleInstallWorker;
import com.pelreno.lemuroid.app.mobile.feature.gamu.GamuScannedGamesActivity;
import com.pelreno.lemuroid.app.mobile.feature.gamu.RecentGamesFragment;
import com.pelreno.lemuroid.app.mobile.feature.guide.GuideActivity;
import com.pelreno.lemuroid.app.mobile.feature.home.HomeFragment;
import com.pelreno.lemuroid.app.mobile.feature.home_new.allgame.AllGameActivity;
import com.pelreno.lemuroid.app.mobile.feature.importgame.ImportGameActivity;
import com.pelreno.lemuroid.app.mobile.feature.input.GamePadBindingActivity;
import com.pelreno.lemuroid.app.mobile.feature.intro.IntroActivity;
import com.pelreno.lemuroid.app.mobile.feature.language.LanguageActivity;
import com.pelreno.lemuroid.app.mobile.feature.launcher.LauncherActivity;
import com.pelreno.lemuroid.app.mobile.feature.main.MainActivity;
import com.pelreno.lemuroid.app.mobile.feature.notification.NotificationActivity;
import com.pelreno.lemuroid.app.mobile.feature.play_demo.PlayDemoActivity;
import com.pelreno.lemuroid.app.mobile.feature.search.SearchFragment;
import com.pelreno.lemuroid.app.mobile.feature.search.SearchGameActivity;
import com.pelreno.lemuroid.app.mobile.feature.selection.SelectionActivity;
import com.pelreno.lemuroid.app.mobile.feature.setting_new.advanced.AdvancedSettingActivity;
import com.pelreno.lemuroid.app.mobile.feature.setting_new.bios.BIOSActivity;
import com.pelreno.lemuroid.app.mobile.feature.setting_new.core.ChangeCoreActivity;
import com.pelreno.lemuroid.app.mobile.feature.settings.AdvancedSettingsFragment;
import com.pelreno.lemuroid.app.mobile.feature.settings.BiosSettingsFragment;
import com.pelreno.lemuroid.app.mobile.feature.settings.CoresSelectionFragment;
import com.pelreno.lemuroid.app.mobile.feature.settings.GamepadSettingsFragment;
import com.pelreno.lemuroid.app.mobile.feature.settings.SaveSyncFragment;
import com.pelreno.lemuroid.app.mobile.feature.settings.SettingsFragment;
import com.pelreno.lemuroid.app.mobile.feature.shortcuts.ShortcutsGenerator;
import com.pelreno.lemuroid.app.mobile.feature.started.StartedActivity;
import com.pelreno.lemuroid.app.mobile.feature.subscription.SubscriptionActivity;
import com.pelreno.lemuroid.app.mobile.feature.systems.MetaSystemsFragment;
import com.pelreno.lemuroid.app.mobile.feature.systems.games.GameBySystemActivity;
import com.pelreno.lemuroid.app.mobile.feature.time_zone.TimeZoneActivity;
import com.pelreno.lemuroid.app.mobile.feature.tutorialvideo.TutorialVideoActivity;
import com.pelreno.lemuroid.app.shared.game.ExternalGameLauncherActivity;
import com.pelreno.lemuroid.app.shared.input.InputDeviceManager;
import com.pelreno.lemuroid.app.shared.library.CoreUpdateWork;
import com.pelreno.lemuroid.app.shared.library.LibraryIndexWork;
import com.pelreno.lemuroid.app.shared.savesync.SaveSyncWork;
import com.pelreno.lemuroid.app.shared.settings.StorageFrameworkPickerLauncher;
import com.pelreno.lemuroid.app.shared.storage.cache.CacheCleanerWork;
import com.pelreno.lemuroid.app.tv.channel.ChannelHandler;
import com.pelreno.lemuroid.app.tv.channel.ChannelUpdateWork;
import com.pelreno.lemuroid.app.tv.favorites.TVFavoritesFragment;
import com.pelreno.lemuroid.app.tv.games.TVGamesFragment;
import com.pelreno.lemuroid.app.tv.home.TVHomeFragment;
import com.pelreno.lemuroid.app.tv.search.TVSearchFragment;
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;
import com.pelreno.lemuroid.lib.saves.SaveFileStore;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import retrofit2.Retrofit;

import java.util.Map;
import java.util.Set;

import ads3.AdClassNames;
import ads3.AdFeatureFlag;
import ads3.AdViewModel;
import ads3.LegacyAdClassNames;

import app.bios.BiosManager;
import app.core.model.ContentLoader;
import app.core.model.CoreSelector;
import app.core.model.CoreSettingsStore;
import app.covers.CoverLoader;
import app.download.DownloadFragment;
import app.download.DownloadKeys;
import app.gameinput.GameInputHandler;
import app.gamelaunch.GameLaunchTaskHandler;
import app.gameloading.GameLoader;
import app.gamemenu.GameMenuCoreOptionsFragmentInjector;
import app.gamemenu.injection.GameMenuLoadFragmentBindings;
import app.gamemenu.injection.GameMenuSaveFragmentBindings;
import app.garvorix.GameInfoActivityInjector;
import app.garvorix.GamuActivityNames;
import app.garvorix.GamuActivityNamesAlt;
import app.garvorix.GamuAvailableFlag;
import app.garvorix.GamuEnabledFlag;
import app.garvorix.GamuFieldInjector;
import app.garvorix.GamuReceiverNames;
import app.garvorix.GamuReceiverNamesAlt;
import app.garvorix.LibraryBase;
import app.garvorix.RewardRepository;
import app.garvorix.BiosInstaller;
import app.garvorix.SampleInstaller;
import app.guide.GuideFragment;
import app.guides.GuidePageFragment;
import app.home.HomeFragment2;
import app.interaction.GameInteractor;
import app.library.GameLibrary;
import app.metadata.MetadataProvider;
import app.prefs.PrefsRepository;
import app.savestates.SaveConsistencyChecker;
import app.savestates.SaveStateStore;
import app.savestates.SlotPreviewStore;
import app.savesync.SaveSyncManager;
import app.settings.SettingsFragment2;
import app.sharedsettings.BiosPreferences;
import app.sharedsettings.CoresSelectionPreferences;
import app.sharedsettings.GamePreferences;
import app.sharedsettings.SettingsInteractor;
import app.sharedsettings.StorageFrameworkPickerLauncherInjector;
import app.storage.DirectoriesManager;
import app.storage.StorageBackend;
import app.storage.StorageProviderRegistry;

import launcher.ExternalGameLauncherInjector;
import launcher.GameActivityInjector;
import launcher.GameLauncher;

/**
 * Holds no state of its own; builder() is the entry point. Each nested component receives its
 * parents by reference, so every subcomponent reads the same cached root providers rather than
 * building its own copies.
 */
public abstract class AppInjector {
  /**
   * Returns a new Builder on every call; builders share nothing until build creates a component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Calling build twice yields two independent AppComponentImpl instances. Each has its own cached
   * database, preferences and every other scoped service, because all caching lives in the
   * component's own wrapper fields.
   */
  public static final class Builder {
    /**
     * Null until applicationContextModule is called; build refuses to continue while it is still
     * null.
     */
    public ApplicationContextModule applicationContextModule;

    public Builder() {}

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // checkNotNull throws NullPointerException at once for a null module, so the failure points
      // at the caller instead of surfacing later in build. A second call simply replaces the
      // stored module.
      this.applicationContextModule = (ApplicationContextModule) Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException when applicationContextModule was never called. Otherwise the
      // module is handed to the component, which assigns all its provider fields before returning.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new AppComponentImpl(applicationContextModule);
    }
  }

  /**
   * App-level component. Each provider field holds an AppProvider with a fixed id, wrapped by
   * ka.a_2.c, or by ka.f_2.a for the six worker factories. A field name does not always describe
   * what it yields; the matching case in AppProvider.get decides. For example, retrogradeDatabaseProvider
   * is id 5, the RetrogradeDatabase, and saveFileStoreProvider is id 22, the SaveFileStore.
   */
  public static final class AppComponentImpl extends AppComponent {
    /**
     * Every case that needs the application Context asks this module for it through
     * ApplicationContextModule_ProvideContextFactory when get runs, rather than keeping a Context
     * inside any provider.
     */
    public final ApplicationContextModule appModule;

    /**
     * Field initializers run before the constructor body, so self is already non-null when
     * initialize and initialize2 pass it into each AppProvider.
     */
    public final AppComponentImpl self = this;

    /**
     * Id 2. Read by cases 1, 10, 25, 26 and 29, by view-model cases 1, 5 and 29, and by the
     * GameActivity injection, so all of them share one SharedPreferences object per component.
     */
    public Provider sharedPreferencesProvider;

    /**
     * Read by the CacheCleanerWork and SaveSyncWork factories, by GameInputHandler in case 30, and
     * by the GameActivity and SettingsFragment2 injections.
     */
    public Provider prefsRepositoryProvider;

    /**
     * Id 0. Like the other five worker-factory fields it is wrapped with SingleCheck: the
     * anonymous factory object is reused, but each create call still builds a new worker.
     */
    public Provider cacheCleanerWorkFactory;

    /**
     * The most widely shared service: worker factories, the game library, the launch helper, the
     * interactor, the reward repository, many view models and most list fragments all read this
     * one cached database.
     */
    public Provider retrogradeDatabaseProvider;

    /**
     * Id 6. Read by cases 4, 8 and 32, each of which casts the result to Retrofit before passing
     * it on.
     */
    public Provider retrofitProvider;

    /**
     * Id 4. Read only by the ChannelUpdateWork factory, so nothing in this component builds it
     * until such a worker is created.
     */
    public Provider channelHandlerProvider;

    public Provider channelUpdateWorkFactory;

    /**
     * Id 9. Feeds cases 8, 15, 18, 21, 22, 23, 24, 27 and 39, createSyncService, the
     * activity-scoped SettingsInteractor and several injections, so whichever DirectoriesManager
     * is built first is the one all of them see.
     */
    public Provider directoriesManagerProvider;

    public Provider contentLoaderProvider;

    /**
     * Id 10, built from SharedPreferences. Shared by CoreUpdateWork, the GameLauncher in case 33
     * and the ExternalGameLauncherActivity injection.
     */
    public Provider coreSelectorProvider;

    public Provider coreUpdateWorkFactory;

    /**
     * This field (id 14) and the next one (id 15) are read only through createSetOfTasks, which
     * puts both into the set handed to the registry in case 13.
     */
    public Provider storageProviderProvider;

    public Provider directoryStorageProviderProvider;

    /**
     * Id 13. Read only by case 12, so it is built the first time the GameLibrary is.
     */
    public Provider storageProviderRegistryProvider;

    public Provider metadataSourceProvider;

    /**
     * Id 16, which wraps the metadata source from id 17 held in the field above. Read by case 12
     * and by createSyncService.
     */
    public Provider metadataLookupProvider;

    /**
     * Id 18. Needs only the DirectoriesManager and is shared by the game library, GameLoader,
     * BiosInstaller, BiosPreferences and the BIOS view model.
     */
    public Provider biosManagerProvider;

    /**
     * Id 12. On a cold component its first get builds the database (5), the registry (13, which
     * pulls 14, 15 and 9), the metadata lookup (16, which pulls 17) and the BIOS manager (18).
     */
    public Provider gameLibraryProvider;

    public Provider gamuSampleInstallWorkFactory;

    public Provider libraryIndexWorkFactory;

    /**
     * Id 21. Read by the SaveSyncWork factory and by the MainActivity, SaveSyncFragment,
     * SettingsFragment, SettingsFragment2 and TVHomeFragment injections.
     */
    public Provider saveSyncManagerProvider;

    public Provider saveSyncWorkFactory;

    /**
     * Ids 22, 23 and 24 (this field and the next two) each depend only on the DirectoriesManager.
     * GameActivity and both game-menu fragments read 22 and 23, while GameActivity, GameLoader and
     * the consistency checker read 22 and 24.
     */
    public Provider saveFileStoreProvider;

    public Provider slotPreviewStoreProvider;

    public Provider saveStateStoreProvider;

    public Provider coreSettingsStoreProvider;

    /**
     * Id 26, built from the Context and SharedPreferences. Shared by GameInputHandler,
     * GameActivity, GamePadBindingActivity, GameMenuCoreOptionsFragment and
     * GamepadSettingsFragment.
     */
    public Provider inputDeviceManagerProvider;

    public Provider saveConsistencyCheckerProvider;

    /**
     * Id 27. Injected only into GameActivity, where it is the seventh of ten setters.
     */
    public Provider gameLoaderProvider;

    public Provider gamePreferencesProvider;

    public Provider gameInputHandlerProvider;

    public Provider shortcutsGeneratorProvider;

    public Provider gameLaunchTaskHandlerProvider;

    public Provider gameLauncherProvider;

    /**
     * Id 31. Injected into five activities and ten fragments, always as the same cached object per
     * component.
     */
    public Provider gameInteractorProvider;

    /**
     * Id 35, built from the Context alone. Every helper that injects the interactor also injects
     * this loader, except the MainActivity helper.
     */
    public Provider coverLoaderProvider;

    public Provider rewardRepositoryProvider;

    public Provider biosPreferencesProvider;

    public Provider coresSelectionPreferencesProvider;

    /**
     * Id 39. Because it is DoubleCheck-wrapped, case 39 runs once per component, so only one
     * BiosInstaller is ever built through this field, and view-model cases 10, 11 and 12 all
     * receive the same SampleInstaller.
     */
    public Provider sampleInstallerProvider;

    /**
     * No get runs during construction, so no service exists yet when the constructor returns; each
     * one is built on its first request.
     */
    public AppComponentImpl(ApplicationContextModule appModuleParam) {
      this.appModule = appModuleParam;
      initialize(appModuleParam);
      initialize2(appModuleParam);

    }

    public final void initialize(final ApplicationContextModule appModuleParam) {
      // DoubleCheck locks only until the first result is stored. Concurrent first calls therefore
      // still yield one SharedPreferences, and later calls read the cached value without locking.
      this.sharedPreferencesProvider = DoubleCheck.provider(new AppProvider(self, 2));
      // Id 1, the PrefsRepository, which reads sharedPreferencesProvider assigned just above.
      this.prefsRepositoryProvider = DoubleCheck.provider(new AppProvider(self, 1));
      // SingleCheck caches without a lock. Two threads racing on the first get may each build a
      // factory object, but such a factory reads everything through the component at create time
      // and keeps nothing else.
      this.cacheCleanerWorkFactory = SingleCheck.provider(new AppProvider(self, 0));
      this.retrogradeDatabaseProvider = DoubleCheck.provider(new AppProvider(self, 5));
      this.retrofitProvider = DoubleCheck.provider(new AppProvider(self, 6));
      this.channelHandlerProvider = DoubleCheck.provider(new AppProvider(self, 4));
      this.channelUpdateWorkFactory = SingleCheck.provider(new AppProvider(self, 3));
      this.directoriesManagerProvider = DoubleCheck.provider(new AppProvider(self, 9));
      this.contentLoaderProvider = DoubleCheck.provider(new AppProvider(self, 8));
      this.coreSelectorProvider = DoubleCheck.provider(new AppProvider(self, 10));
      this.coreUpdateWorkFactory = SingleCheck.provider(new AppProvider(self, 7));
      this.storageProviderProvider = DoubleCheck.provider(new AppProvider(self, 14));
      this.directoryStorageProviderProvider = DoubleCheck.provider(new AppProvider(self, 15));
      this.storageProviderRegistryProvider = DoubleCheck.provider(new AppProvider(self, 13));
      this.metadataSourceProvider = DoubleCheck.provider(new AppProvider(self, 17));
      this.metadataLookupProvider = DoubleCheck.provider(new AppProvider(self, 16));
      this.biosManagerProvider = DoubleCheck.provider(new AppProvider(self, 18));
      this.gameLibraryProvider = DoubleCheck.provider(new AppProvider(self, 12));
      this.gamuSampleInstallWorkFactory = SingleCheck.provider(new AppProvider(self, 11));
      this.libraryIndexWorkFactory = SingleCheck.provider(new AppProvider(self, 19));
      // Id 21 is wrapped here just before the SaveSyncWork factory at id 20, which reads it each
      // time a worker is created.
      this.saveSyncManagerProvider = DoubleCheck.provider(new AppProvider(self, 21));
      this.saveSyncWorkFactory = SingleCheck.provider(new AppProvider(self, 20));
      this.saveFileStoreProvider = DoubleCheck.provider(new AppProvider(self, 22));
      this.slotPreviewStoreProvider = DoubleCheck.provider(new AppProvider(self, 23));
      this.saveStateStoreProvider = DoubleCheck.provider(new AppProvider(self, 24));
    }

    /**
     * Covers ids 25 to 39: core settings, input, game loading, launching, covers, rewards,
     * preference screens and the sample installer.
     */
    public final void initialize2(final ApplicationContextModule appModuleParam) {
      this.coreSettingsStoreProvider = DoubleCheck.provider(new AppProvider(self, 25));
      this.inputDeviceManagerProvider = DoubleCheck.provider(new AppProvider(self, 26));
      // Id 28, the SaveConsistencyChecker, is assigned before id 27 because the GameLoader case
      // reads it through saveConsistencyCheckerProvider.
      this.saveConsistencyCheckerProvider = DoubleCheck.provider(new AppProvider(self, 28));
      this.gameLoaderProvider = DoubleCheck.provider(new AppProvider(self, 27));
      this.gamePreferencesProvider = DoubleCheck.provider(new AppProvider(self, 29));
      this.gameInputHandlerProvider = DoubleCheck.provider(new AppProvider(self, 30));
      // Ids 32, 34 and 33 are wrapped here before id 31, whose case reads 32 and 33; case 33 in
      // turn reads 34.
      this.shortcutsGeneratorProvider = DoubleCheck.provider(new AppProvider(self, 32));
      this.gameLaunchTaskHandlerProvider = DoubleCheck.provider(new AppProvider(self, 34));
      this.gameLauncherProvider = DoubleCheck.provider(new AppProvider(self, 33));
      this.gameInteractorProvider = DoubleCheck.provider(new AppProvider(self, 31));
      this.coverLoaderProvider = DoubleCheck.provider(new AppProvider(self, 35));
      this.rewardRepositoryProvider = DoubleCheck.provider(new AppProvider(self, 36));
      this.biosPreferencesProvider = DoubleCheck.provider(new AppProvider(self, 37));
      this.coresSelectionPreferencesProvider = DoubleCheck.provider(new AppProvider(self, 38));
      // Id 39 is the last root field. Its case calls createSyncService instead of reading a
      // BiosInstaller field, since the component keeps no field for one.
      this.sampleInstallerProvider = DoubleCheck.provider(new AppProvider(self, 39));
    }

    @Override
    public void inject(LemuroidApplication application) {
      // Only the worker factory is assigned to the application. The map and HiltWorkerFactory
      // behind it are built fresh by this call.
      injectLemuroidApplication(application);
    }

    @Override
    public Set b() {
      return ImmutableSet.of();
    }

    @Override
    public ActivityRetainedComponentBuilder c() {
      // Each call yields a new builder bound to this root component, and that builder still needs
      // a SavedStateHandleHolder before build.
      return new ServiceSubcomponentBuilder(self);
    }

    /**
     * Not cached: each call builds a new BiosInstaller from ids 16, 18 and 9. Case 39 is the
     * only caller here.
     */
    public BiosInstaller createSyncService() {
      // Argument order is Context, metadata lookup, BIOS manager, DirectoriesManager. The three
      // providers are cached, so only the BiosInstaller itself is new on each call.
      return new BiosInstaller(ApplicationContextModule_ProvideContextFactory.provideContext(appModule), (MetadataProvider) metadataLookupProvider.get(), (BiosManager) biosManagerProvider.get(), (DirectoriesManager) directoriesManagerProvider.get());
    }

    public HiltWorkerFactory createWorkerFactory() {
      // Builds a new map and a new HiltWorkerFactory per call. The six values in the map are the
      // shared SingleCheck fields, so the factories themselves are reused.
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(createWorkerFactoryMap());
    }

    public final LemuroidApplication injectLemuroidApplication(LemuroidApplication instance) {
      // createWorkerFactory runs here, so the worker map is built, and its duplicate-key check
      // applied, when the application is injected.
      LemuroidApplicationInjector.injectWorkerFactory(instance, createWorkerFactory());
      return instance;
    }

    public Map createWorkerFactoryMap() {
      // Keys must equal each worker's fully qualified class name, because
      // WorkerFactory.createWorker receives the class name as a string. A worker class that is
      // renamed or moved while its key stays the same gets no factory from this map. build throws
      // IllegalArgumentException if two entries share a key.
      return ImmutableMap.builderWithExpectedSize(6)
          .put("com.pelreno.lemuroid.app.shared.storage.cache.CacheCleanerWork", cacheCleanerWorkFactory)
          .put("com.pelreno.lemuroid.app.tv.channel.ChannelUpdateWork", channelUpdateWorkFactory)
          .put("com.pelreno.lemuroid.app.shared.library.CoreUpdateWork", coreUpdateWorkFactory)
          .put("com.pelreno.lemuroid.app.mobile.feature.gamu.GamuSampleInstallWorker", gamuSampleInstallWorkFactory)
          .put("com.pelreno.lemuroid.app.shared.library.LibraryIndexWork", libraryIndexWorkFactory)
          .put("com.pelreno.lemuroid.app.shared.savesync.SaveSyncWork", saveSyncWorkFactory)
          .build();
    }

    public Set createSetOfTasks() {
      // ImmutableSet.of keeps insertion order and drops duplicates: two distinct backends give a
      // two-element set with id 14 first, while equal objects would collapse to one. Case 13 is
      // the only caller and runs once per component, so the set is built once.
      return ImmutableSet.of((StorageBackend) storageProviderProvider.get(), (StorageBackend) directoryStorageProviderProvider.get());
    }

    /**
     * One class serves all 40 root ids: the id picks a switch case, and the case reads sibling
     * providers through appComponent at get time. Used without a wrapper it would build a new
     * object on every get; all caching comes from the DoubleCheck or SingleCheck wrapper around
     * it.
     */
    public static final class AppProvider implements Provider {
      public final AppComponentImpl appComponent;

      /**
       * Valid values are 0 to 39. Anything else is accepted here and fails only on the first get,
       * in the default branch.
       */
      public final int providerId;

      public AppProvider(AppComponentImpl appComponent, int providerId) {
        this.appComponent = appComponent;
        this.providerId = providerId;

      }

      @Override
      public Object get() {
        // Worked trace on a cold component: gameInteractorProvider.get runs case 31, which fetches
        // the database (case 5), the shortcuts generator (case 32, needing case 6) and the
        // launcher (case 33, needing case 10, which needs case 2, and case 34). Each result is
        // cached, so a later get on any of them returns the same object.
        switch (providerId) {
          case 0: // CacheCleanerWork factory
          return new WorkerAssistedFactory() {
            @Override
            public CacheCleanerWork create(Context appContext, WorkerParameters params) {
              // The PrefsRepository is fetched inside create, so building the factory does not
              // build it. The first CacheCleanerWork does, pulling in case 2 as well.
              return new CacheCleanerWork(appContext, params, (PrefsRepository) appComponent.prefsRepositoryProvider.get());
            }
          };

          case 1: // PrefsRepository
          // sharedPreferencesProvider is id 2, whose result is cast to SharedPreferences here.
          return PrefsRepositoryFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), (SharedPreferences) appComponent.sharedPreferencesProvider.get());

          case 2: // SharedPreferences
          // Only the Context goes in. Because id 2 is DoubleCheck-wrapped,
          // SharedPreferencesFactory.provide runs at most once per component.
          return SharedPreferencesFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

          case 3: // ChannelUpdateWork factory
          return new WorkerAssistedFactory() {
            @Override
            public ChannelUpdateWork create(Context appContext, WorkerParameters params) {
              // channelHandlerProvider is id 4, the ChannelHandler.
              return new ChannelUpdateWork(appContext, params, (ChannelHandler) appComponent.channelHandlerProvider.get());
            }
          };

          case 4: // ChannelHandler
          // retrogradeDatabaseProvider is id 5 (RetrogradeDatabase), and retrofitProvider is id 6,
          // cast to gc.G_2.
          return ChannelHandlerFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), (RetrogradeDatabase) appComponent.retrogradeDatabaseProvider.get(), (Retrofit) appComponent.retrofitProvider.get());

          case 5: // RetrogradeDatabase
          // Only the Context goes in. DatabaseFactory.provide runs once per component however many
          // consumers ask, because of the DoubleCheck wrapper on id 5.
          return DatabaseFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

          case 6:
          // Cases 6 and 38 are the only root cases that take no input at all.
          return SchedulerFactory.provide();

          case 7: // CoreUpdateWork factory
          return new WorkerAssistedFactory() {
            @Override
            public CoreUpdateWork create(Context appContext, WorkerParameters params) {
              // All three inputs are fetched at create time, so the first CoreUpdateWork on a cold
              // component can trigger cases 5, 8 (with 9 and 6) and 10 (with 2).
              return new CoreUpdateWork(appContext, params, (RetrogradeDatabase) appComponent.retrogradeDatabaseProvider.get(), (ContentLoader) appComponent.contentLoaderProvider.get(), (CoreSelector) appComponent.coreSelectorProvider.get());
            }
          };

          case 8: // ContentLoader
          // Case 8's two inputs are cases 9 and 6; both are built here if nothing asked for them
          // before.
          return ContentLoaderFactory.provide((DirectoriesManager) appComponent.directoriesManagerProvider.get(), (Retrofit) appComponent.retrofitProvider.get());

          case 9: // DirectoriesManager
          return DirectoriesManagerFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

          case 10: // CoreSelector
          return CoreSelectorFactory.provide((SharedPreferences) appComponent.sharedPreferencesProvider.get());

          case 11: // GamuSampleInstallWorker factory
          return new WorkerAssistedFactory() {
            @Override
            public GamuSampleInstallWorker create(Context appContext, WorkerParameters params) {
              // Fetching gameLibraryProvider here can build cases 12 through 18, plus 5 and 9, the
              // first time a sample-install worker runs.
              return new GamuSampleInstallWorker(appContext, params, (RetrogradeDatabase) appComponent.retrogradeDatabaseProvider.get(), (DirectoriesManager) appComponent.directoriesManagerProvider.get(), (GameLibrary) appComponent.gameLibraryProvider.get());
            }
          };

          case 12: // GameLibrary
          // storageProviderRegistryProvider is id 13, metadataLookupProvider id 16 and biosManagerProvider
          // id 18.
          return GameLibraryFactory.provide((RetrogradeDatabase) appComponent.retrogradeDatabaseProvider.get(), (StorageProviderRegistry) appComponent.storageProviderRegistryProvider.get(), (MetadataProvider) appComponent.metadataLookupProvider.get(), (BiosManager) appComponent.biosManagerProvider.get());

          case 13: // StorageProviderRegistry
          // createSetOfTasks pulls cases 14 and 15, and 15 in turn needs the DirectoriesManager
          // from case 9.
          return StorageProviderRegistryFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), appComponent.createSetOfTasks());

          case 14: // StorageProvider
          return StorageProviderFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

          case 15: // StorageProvider
          // Carries the same label as case 14 but uses a different factory, and unlike 14 it also
          // takes the DirectoriesManager.
          return DirectoryStorageProviderFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), (DirectoriesManager) appComponent.directoriesManagerProvider.get());

          case 16: // MetadataLookup
          // metadataSourceProvider is id 17, the MetadataSource.
          return MetadataLookupFactory.provide((MetadataProvider) appComponent.metadataSourceProvider.get());

          case 17: // MetadataSource
          return MetadataSourceFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

          case 18: // BiosManager
          return BiosManagerFactory.provide((DirectoriesManager) appComponent.directoriesManagerProvider.get());

          case 19: // LibraryIndexWork factory
          return new WorkerAssistedFactory() {
            @Override
            public LibraryIndexWork create(Context appContext, WorkerParameters params) {
              // The worker's only service input is the GameLibrary, so a library-index worker run
              // on a cold component builds the whole library chain.
              return new LibraryIndexWork(appContext, params, (GameLibrary) appComponent.gameLibraryProvider.get());
            }
          };

          case 20: // SaveSyncWork factory
          return new WorkerAssistedFactory() {
            @Override
            public SaveSyncWork create(Context appContext, WorkerParameters params) {
              // saveSyncManagerProvider is id 21 and prefsRepositoryProvider is id 1.
              return new SaveSyncWork(appContext, params, (SaveSyncManager) appComponent.saveSyncManagerProvider.get(), (PrefsRepository) appComponent.prefsRepositoryProvider.get());
            }
          };

          case 21: // SaveSyncManager
          // Takes the Context and DirectoriesManager. Its single cached instance is shared by
          // SaveSyncWork and by the settings, main and TV home screens.
          return SaveSyncManagerFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), (DirectoriesManager) appComponent.directoriesManagerProvider.get());

          case 22: // SaveFileStore
          // Cases 22, 23 and 24 each take only the DirectoriesManager, so whichever of them runs
          // first builds case 9 if it is not cached yet.
          return SaveFileStoreFactory.provide((DirectoriesManager) appComponent.directoriesManagerProvider.get());

          case 23: // SlotPreviewStore
          return SlotPreviewStoreFactory.provide((DirectoriesManager) appComponent.directoriesManagerProvider.get());

          case 24: // SaveStateStore
          return SaveStateStoreFactory.provide((DirectoriesManager) appComponent.directoriesManagerProvider.get());

          case 25: // CoreSettingsStore
          // Reads only the shared SharedPreferences, like cases 10 and 29.
          return CoreSettingsStoreFactory.provide((SharedPreferences) appComponent.sharedPreferencesProvider.get());

          case 26: // InputDeviceManager
          // Needs both the Context and the SharedPreferences from case 2.
          return InputDeviceManagerFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), (SharedPreferences) appComponent.sharedPreferencesProvider.get());

          case 27: // GameLoader
          // Eight inputs in order: library, SaveFileStore, SaveStateStore, core settings,
          // database, consistency checker, DirectoriesManager, BIOS manager. Java evaluates
          // arguments left to right, so when the checker (case 28) reads the two save stores they
          // are already cached from the second and third arguments.
          return GameLoaderFactory.provide((GameLibrary) appComponent.gameLibraryProvider.get(), (SaveFileStore) appComponent.saveFileStoreProvider.get(), (SaveStateStore) appComponent.saveStateStoreProvider.get(), (CoreSettingsStore) appComponent.coreSettingsStoreProvider.get(), (RetrogradeDatabase) appComponent.retrogradeDatabaseProvider.get(), (SaveConsistencyChecker) appComponent.saveConsistencyCheckerProvider.get(), (DirectoriesManager) appComponent.directoriesManagerProvider.get(), (BiosManager) appComponent.biosManagerProvider.get());

          case 28: // SaveConsistencyChecker
          // saveStateStoreProvider is id 24 (SaveStateStore) and saveFileStoreProvider is id 22
          // (SaveFileStore).
          return SaveConsistencyCheckerFactory.provide((SaveStateStore) appComponent.saveStateStoreProvider.get(), (SaveFileStore) appComponent.saveFileStoreProvider.get());

          case 29: // GamePreferences
          // Built from SharedPreferences only; GameActivity is its only consumer in this
          // component.
          return GamePreferencesFactory.provide((SharedPreferences) appComponent.sharedPreferencesProvider.get());

          case 30: // GameInputHandler
          // inputDeviceManagerProvider is id 26, the InputDeviceManager.
          return GameInputHandlerFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), (PrefsRepository) appComponent.prefsRepositoryProvider.get(), (InputDeviceManager) appComponent.inputDeviceManagerProvider.get());

          case 31: // GameInteractor
          // shortcutsGeneratorProvider is id 32 and gameLauncherProvider is id 33.
          return GameInteractorFactory.provide((RetrogradeDatabase) appComponent.retrogradeDatabaseProvider.get(), (ShortcutsGenerator) appComponent.shortcutsGeneratorProvider.get(), (GameLauncher) appComponent.gameLauncherProvider.get());

          case 32: // ShortcutsGenerator
          // Takes the Context and the id 6 result, which it casts to Retrofit. Used only by the
          // interactor in case 31.
          return ShortcutsGeneratorFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), (Retrofit) appComponent.retrofitProvider.get());

          case 33: // GameLauncher
          // coreSelectorProvider is id 10 and gameLaunchTaskHandlerProvider is id 34, the
          // GameLaunchHelper.
          return GameLauncherFactory.provide((CoreSelector) appComponent.coreSelectorProvider.get(), (GameLaunchTaskHandler) appComponent.gameLaunchTaskHandlerProvider.get());

          case 34: // GameLaunchHelper
          // Needs only the database. Shared by the launcher in case 33 and by six injection
          // helpers.
          return GameLaunchHelperFactory.provide((RetrogradeDatabase) appComponent.retrogradeDatabaseProvider.get());

          case 35: // CoverLoader
          return CoverLoaderFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

          case 36: // RewardRepository
          // Built with new directly rather than through a factory, with the database as its only
          // input. Injected into GamuGameInfoActivity and RecentGamesFragment.
          return new RewardRepository((RetrogradeDatabase) appComponent.retrogradeDatabaseProvider.get());

          case 37: // BiosPreferences
          // Reads the shared BIOS manager, so the BIOS settings screen and the BIOS view model
          // work with the same BiosManager instance.
          return BiosPreferencesFactory.provide((BiosManager) appComponent.biosManagerProvider.get());

          case 38: // CoresSelectionPreferences
          // Takes no inputs. The DoubleCheck wrapper still ensures CoresSelectionFragment gets one
          // instance per component.
          return CoresSelectionPreferencesFactory.provide();

          // Argument order: Context, a fresh BiosInstaller, database, DirectoriesManager, game
          // library, content loader. On a cold component the library and the loader may each build
          // their own dependency chains here.
          case 39: // SampleInstaller
          // Calls createSyncService, so a new BiosInstaller is built every time this case
          // runs.
          return new SampleInstaller(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), appComponent.createSyncService(), (RetrogradeDatabase) appComponent.retrogradeDatabaseProvider.get(), (DirectoriesManager) appComponent.directoriesManagerProvider.get(), (GameLibrary) appComponent.gameLibraryProvider.get(), (ContentLoader) appComponent.contentLoaderProvider.get());

          // Reached only for an id outside 0 to 39. The AssertionError message is the id itself,
          // for example "40" for new AppProvider(self, 40).get().
          default: throw new AssertionError(providerId);
        }
      }
    }
  }

  /**
   * Collects a SavedStateHandleHolder, stored in serviceModule, and refuses to build without it.
   * Each builder is tied to the root component that created it.
   */
  public static final class ServiceSubcomponentBuilder implements ActivityRetainedComponentBuilder {
    public final AppComponentImpl appComponent;

    public SavedStateHandleHolder serviceModule;

    public ServiceSubcomponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServiceSubcomponentBuilder savedStateHandleHolder(SavedStateHandleHolder serviceModule) {
      // Null is rejected here with NullPointerException rather than at build.
      this.serviceModule = (SavedStateHandleHolder) Preconditions.checkNotNull(serviceModule);
      return this;
    }

    @Override
    public RetainedComponent build() {
      // Throws IllegalStateException when no holder was set. Each successful build makes a new
      // retained component with its own lifecycle provider, sharing the root's services.
      Preconditions.checkBuilderRequirement(serviceModule, SavedStateHandleHolder.class);
      return new ServiceSubcomponentImpl(appComponent, serviceModule);
    }
  }

  /**
   * Sits between the root and activity components. It owns only a cached ActivityRetainedLifecycle
   * and passes itself into every activity builder it hands out.
   */
  public static final class ServiceSubcomponentImpl extends RetainedComponent {
    public final ServiceSubcomponentImpl self = this;

    public final AppComponentImpl appComponent;

    public Provider serviceProvider;

    public ServiceSubcomponentImpl(AppComponentImpl appComponent, SavedStateHandleHolder serviceModuleParam) {
      this.appComponent = appComponent;

      initialize(serviceModuleParam);

    }

    public final void initialize(final SavedStateHandleHolder serviceModuleParam) {
      // Because of DoubleCheck, b() returns the same lifecycle object for the whole life of this
      // component.
      this.serviceProvider = DoubleCheck.provider(new ServiceProvider(appComponent, self, 0));
    }

    @Override
    public ActivityComponentBuilder a() {
      // Returns a new activity builder on each call, carrying both the root and this retained
      // component so activity and fragment code can reach root providers.
      return new ActivitySubcomponentBuilder(appComponent, self);
    }

    @Override
    public ActivityRetainedLifecycle b() {
      // Casts the cached result of the id 0 provider; the first call triggers Hilt's lifecycle
      // factory.
      return (ActivityRetainedLifecycle) serviceProvider.get();
    }

    /**
     * Accepts any int but serves only id 0, and initialize creates no other id.
     */
    public static final class ServiceProvider implements Provider {
      public final AppComponentImpl appComponent;

      public final ServiceSubcomponentImpl serviceComponent;

      public final int providerId;

      public ServiceProvider(AppComponentImpl appComponent, ServiceSubcomponentImpl serviceComponent,
          int providerId) {
        this.appComponent = appComponent;
        this.serviceComponent = serviceComponent;
        this.providerId = providerId;

      }

      @Override
      public Object get() {
        // Any other id throws AssertionError with the id as its message.
        if (providerId != 0) {
          throw new AssertionError(providerId);
        }
        // Takes no arguments and, because of the wrapper, runs once per retained component.
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
      }
    }
  }

  /**
   * The Activity must be set before build; it is checked for null both in the setter and in build.
   */
  public static final class ActivitySubcomponentBuilder implements ActivityComponentBuilder {
    public final AppComponentImpl appComponent;

    public final ServiceSubcomponentImpl serviceComponent;

    public Activity activity;

    public ActivitySubcomponentBuilder(AppComponentImpl appComponent,
        ServiceSubcomponentImpl serviceComponent) {
      this.appComponent = appComponent;
      this.serviceComponent = serviceComponent;
    }

    @Override
    public ActivitySubcomponentBuilder activity(Activity activity) {
      this.activity = (Activity) Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // Throws IllegalStateException when activity(...) was not called. Each build gives a fresh
      // activity component, so its SettingsInteractor is not shared with other activities.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivitySubcomponentImpl(appComponent, serviceComponent, activity);
    }
  }

  /**
   * Per-activity component: its inject helpers copy cached root services into the activity through
   * static injector classes. activityDataProvider supplies a SettingsInteractor scoped to this
   * component and shared with its fragments.
   */
  public static final class ActivitySubcomponentImpl extends ActivityComponent {
    public final AppComponentImpl appComponent;

    public final ServiceSubcomponentImpl serviceComponent;

    public final ActivitySubcomponentImpl self = this;

    /**
     * Id 0 of ActivityProvider, DoubleCheck-wrapped: one SettingsInteractor per activity
     * component. Read by AdvancedSettingActivity and, through FragmentSubcomponentImpl, by
     * HomeFragment, AdvancedSettingsFragment, SettingsFragment and SettingsFragment2.
     */
    public Provider activityDataProvider;

    public ActivitySubcomponentImpl(AppComponentImpl appComponent,
        ServiceSubcomponentImpl serviceComponent, Activity activityParam) {
      this.appComponent = appComponent;
      this.serviceComponent = serviceComponent;


      initialize(activityParam);

    }

    public final void initialize(final Activity activityParam) {
      this.activityDataProvider = DoubleCheck.provider(new ActivityProvider(appComponent, serviceComponent, self, 0));
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory a() {
      // Builds a new injector map and a new ViewModelSubcomponentBuilder on each call. The builder
      // receives only the root and retained components, not this one, so view models cannot reach
      // activityDataProvider.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(createInjectorMap(), new ViewModelSubcomponentBuilder(appComponent, serviceComponent));
    }

    /**
     * Like every other empty inject override in this class, this assigns nothing. Only the
     * overrides that call an inject helper set members on the activity.
     */
    @Override
    public void inject(GamuScannedGamesActivity activity) {

    }

    @Override
    public void inject(BIOSActivity activity) {

    }

    @Override
    public void inject(ChangeCoreActivity activity) {

    }

    @Override
    public void inject(NotificationActivity activity) {

    }

    @Override
    public void inject(SelectionActivity activity) {

    }

    @Override
    public void inject(SubscriptionActivity activity) {

    }

    @Override
    public void inject(PlayDemoActivity activity) {

    }

    @Override
    public void inject(GameBySystemActivity activity) {
      // Delegates to injectGameBySystemActivity, which sets the launch helper, interactor and
      // cover loader.
      injectGameBySystemActivity(activity);
    }

    @Override
    public void inject(AllGameActivity activity) {
      injectAllGameActivity(activity);
    }

    @Override
    public void inject(GamuGuideActivity activity) {

    }

    @Override
    public void inject(SearchGameActivity activity) {
      injectSearchGameActivity(activity);
    }

    @Override
    public void inject(LauncherActivity activity) {

    }

    @Override
    public void inject(AccessWarningActivity activity) {

    }

    @Override
    public void inject(LanguageActivity activity) {

    }

    @Override
    public void inject(GamePadBindingActivity activity) {
      injectGamePadBindingActivity(activity);
    }

    @Override
    public void inject(AdvancedSettingActivity activity) {
      injectAdvancedSettingActivity(activity);
    }

    @Override
    public void inject(TutorialVideoActivity activity) {

    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    @Override
    public void inject(StartedActivity activity) {

    }

    @Override
    public void inject(GameMenuActivity activity) {

    }

    @Override
    public void inject(GuideActivity activity) {

    }

    @Override
    public void inject(GamuGameInfoActivity activity) {
      injectGamuGameInfoActivity(activity);
    }

    @Override
    public void inject(TimeZoneActivity activity) {

    }

    @Override
    public void inject(ImportGameActivity activity) {

    }

    @Override
    public void inject(ExternalGameLauncherActivity activity) {
      injectExternalGameLauncherActivity(activity);
    }

    @Override
    public FragmentComponentBuilder D() {
      // Returns a new fragment builder per call. It passes this activity component along so
      // fragments reach its SettingsInteractor and view-model factory.
      return new FragmentSubcomponentBuilder(appComponent, serviceComponent, self);
    }

    public Map createInjectorMap() {
      // 39 entries keyed by class-name strings, with values from each key module's provide method
      // or from a flag method. LazyClassKeyMap lets lookups by Class match these string keys by
      // name. ImmutableMap.build throws IllegalArgumentException on a duplicate key, and the check
      // runs on every call to a(), not just once.
      return LazyClassKeyMap.of(ImmutableMap.<String, Object>builderWithExpectedSize(39)
          .put(app.accesswarning.AccessWarningProvideKey.className, app.accesswarning.AccessWarningKeyModule.provide())
          .put(app.advancedsetting.AdvancedSettingProvideKey.className, app.advancedsetting.AdvancedSettingKeyModule.provide())
          .put(game.discover.AllGameProvideKey.className, game.discover.AllGameKeyModule.provide())
          .put(app.bios.BiosProvideKey.className, app.bios.BiosKeyModule.provide())
          .put(LegacyAdClassNames.className, AdFeatureFlag.isEnabled())
          .put(app.core.activity.ActivityClassRefs.className, app.core.activity.FeatureFlags.isEnabled())
          .put(app.download.DownloadKeysAlt.className, app.download.Availability.isAvailable())
          .put(app.favorites.FavoritesProvideKey.className, app.favorites.FavoritesKeyModule.provide())
          .put(app.systemgames.GameBySystemProvideKey.className, app.systemgames.GameBySystemKeyModule.provide())
          .put(app.games.GamesProvideKey.className, app.games.GamesKeyModule.provide())
          .put(app.garvorix.ClassNameHolderB.className, app.garvorix.FeatureGate.isEnabled())
          .put(app.garvorix.GamuScanNames.scanActivityName, app.garvorix.GamuSupportFlag.isSupported())
          .put(GamuActivityNamesAlt.activityClassNameAlt, GamuEnabledFlag.isEnabled())
          .put(GamuReceiverNamesAlt.receiverClassNameAlt, GamuAvailableFlag.isAvailable())
          .put(app.guide.GuideProvideKey.className, app.guide.GuideKeyModule.provide())
          .put(app.home.HomeFeedProvideKey.className, app.home.HomeFeedKeyModule.provide())
          .put(app.homepage.HomeProvideKey.className, app.homepage.HomeKeyModule.provide())
          .put(app.home2.HomeLogTags.TAG, app.home2.FeatureFlags.isEnabled())
          .put(app.intro.IntroProvideKey.className, app.intro.IntroKeyModule.provide())
          .put(app.language.ads.LanguageProvideKey.className, app.language.ads.LanguageKeyModule.provide())
          .put(app.network.StubProvideKey.className, app.network.StubKeyModule.provide())
          .put(app.ads.TagNamesAlt.className, app.ads.FeatureToggles.isEnabled())
          .put(app.main.MainProvideKey.className, app.main.MainKeyModule.provide())
          .put(app.systems.MetaSystemsProvideKey.className, app.systems.MetaSystemsKeyModule.provide())
          .put(app.notification.NotificationProvideKey.className, app.notification.NotificationKeyModule.provide())
          .put(app.playdemo.PlayDemoProvideKey.className, app.playdemo.PlayDemoKeyModule.provide())
          .put(app.search.SearchProvideKey.className, app.search.SearchKeyModule.provide())
          .put(app.search.SearchGameProvideKey.className, app.search.SearchGameKeyModule.provide())
          .put(app.emulators.CacheKeys.key, app.emulators.FeatureFlags.isEnabled())
          .put(app.settings.SettingsProvideKey.className, app.settings.SettingsKeyModule.provide())
          .put(app.prefs.PrefsProvideKey.className, app.prefs.PrefsKeyModule.provide())
          .put(app.started.StartedProvideKey.className, app.started.StartedKeyModule.provide())
          .put(app.billing.ui.BillingProvideKey.className, app.billing.ui.BillingKeyModule.provide())
          .put(app.tv.favorites.TVFavoritesProvideKey.className, app.tv.favorites.TVFavoritesKeyModule.provide())
          .put(app.tv.games.TVGamesProvideKey.className, app.tv.games.TVGamesKeyModule.provide())
          .put(app.tv.home.TVHomeProvideKey.className, app.tv.home.TVHomeKeyModule.provide())
          .put(app.tv.inject.ClassNameConstantsAlt.className, app.tv.inject.TvSearchFlags.isEnabled())
          .put(app.timezone.FallbackClassNames.className, app.timezone.FeatureFlags.isEnabled())
          .put(app.tutorialvideo.TutorialVideoProvideKey.className, app.tutorialvideo.TutorialVideoKeyModule.provide())
          .build());
    }

    public final AllGameActivity injectAllGameActivity(AllGameActivity instance) {
      // Each line pulls a cached root service. The launch-helper line first caches cases 34 and 5,
      // so on a cold component the interactor line then builds 31, 32, 33, 6, 10 and 2.
      game.discover.AllGameActivityInjector.injectGameLaunchHelper(instance, (GameLaunchTaskHandler) appComponent.gameLaunchTaskHandlerProvider.get());
      game.discover.AllGameActivityInjector.injectGameInteractor(instance, (GameInteractor) appComponent.gameInteractorProvider.get());
      game.discover.AllGameActivityInjector.injectCoverLoader(instance, (CoverLoader) appComponent.coverLoaderProvider.get());
      return instance;
    }

    public final ExternalGameLauncherActivity injectExternalGameLauncherActivity(
        ExternalGameLauncherActivity instance) {
      // The launcher fetched last reads cases 10 and 34, both already cached by the two lines
      // before it, so only case 33 itself is new here.
      ExternalGameLauncherInjector.injectDatabase(instance, (RetrogradeDatabase) appComponent.retrogradeDatabaseProvider.get());
      ExternalGameLauncherInjector.injectGameLaunchTaskHandler(instance, (GameLaunchTaskHandler) appComponent.gameLaunchTaskHandlerProvider.get());
      ExternalGameLauncherInjector.injectCoreSelector(instance, (CoreSelector) appComponent.coreSelectorProvider.get());
      ExternalGameLauncherInjector.injectGameLauncher(instance, (GameLauncher) appComponent.gameLauncherProvider.get());
      return instance;
    }

    public final GameActivity injectGameActivity(GameActivity instance) {
      // Ten setters, the most of any helper here. When the GameLoader line runs, the
      // SaveFileStore, SaveStateStore and core settings store set above it are already cached, so
      // case 27 reuses them.
      GameActivityInjector.injectPrefsRepository(instance, (PrefsRepository) appComponent.prefsRepositoryProvider.get());
      GameActivityInjector.injectSaveManager(instance, (SaveFileStore) appComponent.saveFileStoreProvider.get());
      GameActivityInjector.injectSlotPreviewStore(instance, (SlotPreviewStore) appComponent.slotPreviewStoreProvider.get());
      GameActivityInjector.injectSaveStateStore(instance, (SaveStateStore) appComponent.saveStateStoreProvider.get());
      GameActivityInjector.injectCoreSettingsStore(instance, (CoreSettingsStore) appComponent.coreSettingsStoreProvider.get());
      GameActivityInjector.injectInputDeviceManager(instance, (InputDeviceManager) appComponent.inputDeviceManagerProvider.get());
      GameActivityInjector.injectGameLoader(instance, (GameLoader) appComponent.gameLoaderProvider.get());
      GameActivityInjector.injectGamePreferences(instance, (GamePreferences) appComponent.gamePreferencesProvider.get());
      GameActivityInjector.injectGameInputHandler(instance, (GameInputHandler) appComponent.gameInputHandlerProvider.get());
      // A separate injector class sets the raw SharedPreferences, the same cached object that
      // PrefsRepository and GamePreferences were built from.
      app.game.GameActivityPreferencesInjector.injectSharedPreferences(instance, (SharedPreferences) appComponent.sharedPreferencesProvider.get());
      return instance;
    }

    public final GameBySystemActivity injectGameBySystemActivity(GameBySystemActivity instance) {
      app.systemgames.GameBySystemActivityInjector.injectGameLaunchHelper(instance, (GameLaunchTaskHandler) appComponent.gameLaunchTaskHandlerProvider.get());
      app.systemgames.GameBySystemActivityInjector.injectGameInteractor(instance, (GameInteractor) appComponent.gameInteractorProvider.get());
      app.systemgames.GameBySystemActivityInjector.injectCoverLoader(instance, (CoverLoader) appComponent.coverLoaderProvider.get());
      return instance;
    }

    public final GamePadBindingActivity injectGamePadBindingActivity(GamePadBindingActivity instance) {
      // Receives only the shared InputDeviceManager, the same one GameActivity and the gamepad
      // settings fragment get.
      app.input.GamePadBindingActivityInjector.injectInputDeviceManager(instance, (InputDeviceManager) appComponent.inputDeviceManagerProvider.get());
      return instance;
    }

    public final GamuGameInfoActivity injectGamuGameInfoActivity(GamuGameInfoActivity instance) {
      // Sets four services. Apart from this activity, the reward repository set below is injected
      // only into RecentGamesFragment.
      GameInfoActivityInjector.injectGameInteractor(instance, (GameInteractor) appComponent.gameInteractorProvider.get());
      GameInfoActivityInjector.injectGameLaunchHelper(instance, (GameLaunchTaskHandler) appComponent.gameLaunchTaskHandlerProvider.get());
      GameInfoActivityInjector.injectCoverLoader(instance, (CoverLoader) appComponent.coverLoaderProvider.get());
      // rewardRepositoryProvider is id 36, the RewardRepository.
      GameInfoActivityInjector.injectRewardRepository(instance, (RewardRepository) appComponent.rewardRepositoryProvider.get());
      return instance;
    }

    public final AdvancedSettingActivity injectAdvancedSettingActivity(AdvancedSettingActivity instance) {
      // Unlike the other activity helpers, this reads the activity-scoped SettingsInteractor
      // instead of a root provider.
      app.advancedsetting.AdvancedSettingActivityInjector.injectSettingsInteractor(instance, (SettingsInteractor) activityDataProvider.get());
      return instance;
    }

    public final MainActivity injectMainActivity(MainActivity instance) {
      // Sets three services; unlike the other game-list screens, no cover loader is set.
      app.main.MainActivityInjector.injectGameLaunchHelper(instance, (GameLaunchTaskHandler) appComponent.gameLaunchTaskHandlerProvider.get());
      // saveSyncManagerProvider is id 21, the SaveSyncManager.
      app.main.MainActivityInjector.injectSaveSyncManager(instance, (SaveSyncManager) appComponent.saveSyncManagerProvider.get());
      app.main.MainActivityInjector.injectGameInteractor(instance, (GameInteractor) appComponent.gameInteractorProvider.get());
      return instance;
    }

    public final SearchGameActivity injectSearchGameActivity(SearchGameActivity instance) {
      app.search.SearchGameActivityInjector.injectGameLaunchHelper(instance, (GameLaunchTaskHandler) appComponent.gameLaunchTaskHandlerProvider.get());
      app.search.SearchGameActivityInjector.injectGameInteractor(instance, (GameInteractor) appComponent.gameInteractorProvider.get());
      app.search.SearchGameActivityInjector.injectCoverLoader(instance, (CoverLoader) appComponent.coverLoaderProvider.get());
      return instance;
    }

    /**
     * Reached through inject(StorageFrameworkPickerLauncher) on the activity component, even
     * though the only value it sets is a root service.
     */
    public final StorageFrameworkPickerLauncher injectStorageFrameworkPickerLauncher(
        StorageFrameworkPickerLauncher instance) {
      // directoriesManagerProvider is id 9, the DirectoriesManager.
      StorageFrameworkPickerLauncherInjector.injectDirectoriesManager(instance, (DirectoriesManager) appComponent.directoriesManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(IntroActivity activity) {

    }

    @Override
    public void inject(GameActivity activity) {
      injectGameActivity(activity);
    }

    @Override
    public void inject(GamuImportOptionsActivity activity) {

    }

    @Override
    public void inject(StorageFrameworkPickerLauncher launcher) {
      injectStorageFrameworkPickerLauncher(launcher);
    }

    /**
     * Single-id provider like ServiceProvider. The per-activity scope comes from the DoubleCheck
     * wrapper in initialize, not from this class.
     */
    public static final class ActivityProvider implements Provider {
      public final AppComponentImpl appComponent;

      public final ServiceSubcomponentImpl serviceComponent;

      public final ActivitySubcomponentImpl activityComponent;

      public final int providerId;

      public ActivityProvider(AppComponentImpl appComponent, ServiceSubcomponentImpl serviceComponent,
          ActivitySubcomponentImpl activityComponent, int providerId) {
        this.appComponent = appComponent;
        this.serviceComponent = serviceComponent;
        this.activityComponent = activityComponent;
        this.providerId = providerId;

      }

      @Override
      public Object get() {
        if (providerId != 0) {
          throw new AssertionError(providerId);
        }
        // Built from ViewModelDependencyFactory.provide() and the root DirectoriesManager. Because
        // of the wrapper it runs once per activity component, so all fragments of one activity
        // share the result.
        return new SettingsInteractor(ViewModelDependencyFactory.provide(), (DirectoriesManager) appComponent.directoriesManagerProvider.get());
      }
    }
  }

  /**
   * Both a SavedStateHandle and a ViewModelLifecycle are required: lifecycleOwner stores the
   * handle and savedStateOwner stores the lifecycle. The builder carries no activity component.
   */
  public static final class ViewModelSubcomponentBuilder implements ViewModelComponentBuilder {
    public final AppComponentImpl appComponent;

    public final ServiceSubcomponentImpl serviceComponent;

    public SavedStateHandle lifecycleOwner;

    public ViewModelLifecycle savedStateOwner;

    public ViewModelSubcomponentBuilder(AppComponentImpl appComponent,
        ServiceSubcomponentImpl serviceComponent) {
      this.appComponent = appComponent;
      this.serviceComponent = serviceComponent;
    }

    @Override
    public ViewModelSubcomponentBuilder savedStateHandle(SavedStateHandle lifecycleOwner) {
      this.lifecycleOwner = (SavedStateHandle) Preconditions.checkNotNull(lifecycleOwner);
      return this;
    }

    @Override
    public ViewModelSubcomponentBuilder viewModelLifecycle(ViewModelLifecycle savedStateOwner) {
      // Null is rejected with NullPointerException here, so build only ever finds a value missing,
      // never set to null.
      this.savedStateOwner = (ViewModelLifecycle) Preconditions.checkNotNull(savedStateOwner);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // The handle is checked first, so when both are missing the IllegalStateException names
      // SavedStateHandle.
      Preconditions.checkBuilderRequirement(lifecycleOwner, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(savedStateOwner, ViewModelLifecycle.class);
      return new ViewModelSubcomponentImpl(appComponent, serviceComponent, lifecycleOwner, savedStateOwner);
    }
  }

  /**
   * Its 39 providers are bare ViewModelProvider objects with no caching wrapper, so each get
   * builds a new view model and any reuse must come from whoever holds the result. They are
   * exposed through a() as a map keyed by class-name strings.
   */
  public static final class ViewModelSubcomponentImpl extends ViewModelComponent {
    public final ViewModelSubcomponentImpl self = this;

    public final AppComponentImpl appComponent;

    public final ServiceSubcomponentImpl serviceComponent;

    public Provider accessWarningViewModelProvider;

    public Provider advancedSettingViewModelProvider;

    public Provider discoverGameViewModelProvider;

    public Provider biosViewModelProvider;

    public Provider adViewModelProvider;

    public Provider coreActivityViewModelProvider;

    public Provider downloadViewModelProvider;

    public Provider favoritesViewModelProvider;

    public Provider gameBySystemViewModelProvider;

    public Provider gamesViewModelProvider;

    public Provider gameViewModelProvider;

    public Provider gameLibraryViewModelProvider;

    public Provider gameLoaderViewModelProvider;

    public Provider libraryBaseProvider;

    public Provider guideViewModelProvider;

    public Provider homeFeedViewModelProvider;

    public Provider homeViewModelProvider;

    public Provider importGameViewModelProvider;

    public Provider introViewModelProvider;

    public Provider languageAdViewModelProvider;

    public Provider stubViewModelProvider;

    public Provider adsViewModelProvider;

    public Provider mainViewModelProvider;

    public Provider metaSystemsViewModelProvider;

    public Provider notificationViewModelProvider;

    public Provider playDemoViewModelProvider;

    public Provider searchViewModelProvider;

    public Provider searchGameViewModelProvider;

    public Provider romEmulatorCatalogProvider;

    public Provider appSettingsProvider;

    public Provider settingsViewModelProvider;

    public Provider startedViewModelProvider;

    public Provider billingViewModelProvider;

    public Provider tvFavoritesViewModelProvider;

    public Provider tvGamesViewModelProvider;

    public Provider tvHomeViewModelProvider;

    public Provider tvSearchViewModelProvider;

    public Provider timeZoneListProvider;

    public Provider tutorialVideoViewModelProvider;

    public ViewModelSubcomponentImpl(AppComponentImpl appComponent,
        ServiceSubcomponentImpl serviceComponent, SavedStateHandle lifecycleOwnerParam,
        ViewModelLifecycle savedStateOwnerParam) {
      this.appComponent = appComponent;
      this.serviceComponent = serviceComponent;


      initialize(lifecycleOwnerParam, savedStateOwnerParam);
      // Between them the two methods fill ids 0 to 38 in order, matching the case numbers in
      // ViewModelProvider.get and the entry order in a().
      initialize2(lifecycleOwnerParam, savedStateOwnerParam);

    }

    public final void initialize(final SavedStateHandle lifecycleOwnerParam,
        final ViewModelLifecycle savedStateOwnerParam) {
      // Each field is a bare ViewModelProvider; the id's case decides what it builds.
      this.accessWarningViewModelProvider = new ViewModelProvider(appComponent, serviceComponent, self, 0);
      this.advancedSettingViewModelProvider = new ViewModelProvider(appComponent, serviceComponent, self, 1);
      this.discoverGameViewModelProvider = new ViewModelProvider(appComponent, serviceComponent, self, 2);
      this.biosViewModelProvider = new ViewModelProvider(appComponent, serviceComponent, self, 3);
      this.adViewModelProvider = new ViewModelProvider(appComponent, serviceComponent, self, 4);
      this.coreActivityViewModelProvider = new ViewModelProvider(appComponent, serviceComponent, self, 5);
      this.downloadViewModelProvider = new ViewModelProvider(appComponent, serviceComponent, self, 6);
      this.favoritesViewModelProvider = new ViewModelProvider(appComponent, serviceComponent, self, 7);
      this.gameBySystemViewModelProvider = new ViewModelProvider(appComponent, serviceComponent, self, 8);
      this.gamesViewModelProvider = new ViewModelProvider(appComponent, serviceComponent, self, 9);
      this.gameViewModelProvider = new ViewModelProvider(appComponent, serviceComponent, self, 10);
      this.gameLibraryViewModelProvider = new ViewModelProvider(appComponent, serviceComponent, self, 11);
      this.gameLoaderViewModelProvider = new ViewModelProvider(appComponent, serviceComponent, self, 12);
      this.libraryBaseProvider = new ViewModelProvider(appComponent, serviceComponent, self, 13);
      this.guideViewModelProvider = new ViewModelProvider(appComponent, serviceComponent, self, 14);
      this.homeFeedViewModelProvider = new ViewModelProvider(appComponent, serviceComponent, self, 15);
      this.homeViewModelProvider = new ViewModelProvider(appComponent, serviceComponent, self, 16);
      this.importGameViewModelProvider = new ViewModelProvider(appComponent, serviceComponent, self, 17);
      this.introViewModelProvider = new ViewModelProvider(appComponent, serviceComponent, self, 18);
      this.languageAdViewModelProvider = new ViewModelProvider(appComponent, serviceComponent, self, 19);
      this.stubViewModelProvider = new ViewModelProvider(appComponent, serviceComponent, self, 20);
      this.adsViewModelProvider = new ViewModelProvider(appComponent, serviceComponent, self, 21);
      this.mainViewModelProvider = new ViewModelProvider(appComponent, serviceComponent, self, 22);
      this.metaSystemsViewModelProvider = new ViewModelProvider(appComponent, serviceComponent, self, 23);
      this.notificationViewModelProvider = new ViewModelProvider(appComponent, serviceComponent, self, 24);
    }

    public final void initialize2(final SavedStateHandle lifecycleOwnerParam,
        final ViewModelLifecycle savedStateOwnerParam) {
      this.playDemoViewModelProvider = new ViewModelProvider(appComponent, serviceComponent, self, 25);
      this.searchViewModelProvider = new ViewModelProvider(appComponent, serviceComponent, self, 26);
      this.searchGameViewModelProvider = new ViewModelProvider(appComponent, serviceComponent, self, 27);
      this.romEmulatorCatalogProvider = new ViewModelProvider(appComponent, serviceComponent, self, 28);
      this.appSettingsProvider = new ViewModelProvider(appComponent, serviceComponent, self, 29);
      this.settingsViewModelProvider = new ViewModelProvider(appComponent, serviceComponent, self, 30);
      this.startedViewModelProvider = new ViewModelProvider(appComponent, serviceComponent, self, 31);
      this.billingViewModelProvider = new ViewModelProvider(appComponent, serviceComponent, self, 32);
      this.tvFavoritesViewModelProvider = new ViewModelProvider(appComponent, serviceComponent, self, 33);
      this.tvGamesViewModelProvider = new ViewModelProvider(appComponent, serviceComponent, self, 34);
      this.tvHomeViewModelProvider = new ViewModelProvider(appComponent, serviceComponent, self, 35);
      this.tvSearchViewModelProvider = new ViewModelProvider(appComponent, serviceComponent, self, 36);
      this.timeZoneListProvider = new ViewModelProvider(appComponent, serviceComponent, self, 37);
      this.tutorialVideoViewModelProvider = new ViewModelProvider(appComponent, serviceComponent, self, 38);
    }

    /**
     * Worked lookup: the entry keyed by DownloadKeys.className yields downloadViewModelProvider,
     * whose get runs case 6 and returns a new DownloadViewModel every time. The map itself is
     * rebuilt on each call.
     */
    @Override
    public Map a() {
      // 39 entries mapping a class-name key to a provider, not to an instance. The order matches
      // createInjectorMap entry for entry.
      return LazyClassKeyMap.of(ImmutableMap.<String, Object>builderWithExpectedSize(39)
          .put(app.accesswarning.AccessWarningBindsKey.className, accessWarningViewModelProvider)
          .put(app.advancedsetting.AdvancedSettingBindsKey.className, advancedSettingViewModelProvider)
          .put(game.discover.AllGameBindsKey.className, discoverGameViewModelProvider)
          .put(app.bios.BiosBindsKey.className, biosViewModelProvider)
          .put(AdClassNames.targetClassName, adViewModelProvider)
          .put(app.core.activity.ActivityClassNames.className, coreActivityViewModelProvider)
          .put(DownloadKeys.className, downloadViewModelProvider)
          .put(app.favorites.FavoritesBindsKey.className, favoritesViewModelProvider)
          .put(app.systemgames.GameBySystemBindsKey.className, gameBySystemViewModelProvider)
          .put(app.games.GamesBindsKey.className, gamesViewModelProvider)
          .put(app.garvorix.ClassNameHolderA.className, gameViewModelProvider)
          .put(app.garvorix.GamuImportNames.importActivityName, gameLibraryViewModelProvider)
          .put(GamuActivityNames.activityClassName, gameLoaderViewModelProvider)
          .put(GamuReceiverNames.receiverClassName, libraryBaseProvider)
          .put(app.guide.GuideBindsKey.className, guideViewModelProvider)
          .put(app.home.HomeFeedBindsKey.className, homeFeedViewModelProvider)
          .put(app.homepage.HomeBindsKey.className, homeViewModelProvider)
          .put(app.home2.ImportGameLogTags.TAG, importGameViewModelProvider)
          .put(app.intro.IntroBindsKey.className, introViewModelProvider)
          .put(app.language.ads.LanguageBindsKey.className, languageAdViewModelProvider)
          .put(app.network.StubBindsKey.className, stubViewModelProvider)
          .put(app.ads.TagNames.className, adsViewModelProvider)
          .put(app.main.MainBindsKey.className, mainViewModelProvider)
          .put(app.systems.MetaSystemsBindsKey.className, metaSystemsViewModelProvider)
          .put(app.notification.NotificationBindsKey.className, notificationViewModelProvider)
          .put(app.playdemo.PlayDemoBindsKey.className, playDemoViewModelProvider)
          .put(app.search.SearchBindsKey.className, searchViewModelProvider)
          .put(app.search.SearchGameBindsKey.className, searchGameViewModelProvider)
          .put(app.emulators.SettingsKeys.key, romEmulatorCatalogProvider)
          .put(app.settings.SettingsBindsKey.className, appSettingsProvider)
          .put(app.prefs.PrefsBindsKey.className, settingsViewModelProvider)
          .put(app.started.StartedBindsKey.className, startedViewModelProvider)
          .put(app.billing.ui.BillingBindsKey.className, billingViewModelProvider)
          .put(app.tv.favorites.TVFavoritesBindsKey.className, tvFavoritesViewModelProvider)
          .put(app.tv.games.TVGamesBindsKey.className, tvGamesViewModelProvider)
          .put(app.tv.home.TVHomeBindsKey.className, tvHomeViewModelProvider)
          .put(app.tv.inject.ClassNameConstants.className, tvSearchViewModelProvider)
          .put(app.timezone.ProcessorClassNames.className, timeZoneListProvider)
          .put(app.tutorialvideo.TutorialVideoBindsKey.className, tutorialVideoViewModelProvider)
          .build());
    }

    @Override
    public Map b() {
      // Always an empty map; no provider stands behind it.
      return ImmutableMap.of();
    }

    /**
     * The id picks one of 39 cases. Every case reads root providers through appComponent only,
     * never through serviceComponent or viewModelComponent.
     */
    public static final class ViewModelProvider implements Provider {
      public final AppComponentImpl appComponent;

      public final ServiceSubcomponentImpl serviceComponent;

      public final ViewModelSubcomponentImpl viewModelComponent;

      public final int providerId;

      public ViewModelProvider(AppComponentImpl appComponent, ServiceSubcomponentImpl serviceComponent,
          ViewModelSubcomponentImpl viewModelComponent, int providerId) {
        this.appComponent = appComponent;
        this.serviceComponent = serviceComponent;
        this.viewModelComponent = viewModelComponent;
        this.providerId = providerId;

      }

      @Override
      public Object get() {
        // Inputs come from the cached root database, SharedPreferences, BIOS manager or
        // SampleInstaller, and from ViewModelDependencyFactory.provide(), which each case calls
        // afresh. The remaining cases take no arguments.
        switch (providerId) {
          case 0: // app.accesswarning.AccessWarningViewModel
          return new app.accesswarning.AccessWarningViewModel();

          case 1: // app.advancedsetting.AdvancedSettingViewModel
          // Uses the shared SharedPreferences, as view-model cases 5 and 29 do.
          return new app.advancedsetting.AdvancedSettingViewModel(ViewModelDependencyFactory.provide(), (SharedPreferences) appComponent.sharedPreferencesProvider.get());

          case 2: // game.discover.GameViewModel
          return new game.discover.GameViewModel(ViewModelDependencyFactory.provide(), (RetrogradeDatabase) appComponent.retrogradeDatabaseProvider.get());

          case 3: // app.bios.BiosViewModel
          // Gets the same cached BIOS manager as the library, GameLoader and BiosPreferences.
          return new app.bios.BiosViewModel((BiosManager) appComponent.biosManagerProvider.get());

          case 4: // ads3.AdViewModel
          return new AdViewModel();

          case 5: // app.core.activity.CoreActivityViewModel
          return new app.core.activity.CoreActivityViewModel(ViewModelDependencyFactory.provide(), (SharedPreferences) appComponent.sharedPreferencesProvider.get());

          case 6: // app.download.DownloadViewModel
          return new app.download.DownloadViewModel();

          case 7: // app.favorites.FavoritesViewModel
          return new app.favorites.FavoritesViewModel((RetrogradeDatabase) appComponent.retrogradeDatabaseProvider.get());

          case 8: // com.pelreno.lemuroid.app.mobile.feature.systems.games.GameBySystemViewModel
          return new com.pelreno.lemuroid.app.mobile.feature.systems.games.GameBySystemViewModel((RetrogradeDatabase) appComponent.retrogradeDatabaseProvider.get());

          case 9: // app.games.GamesViewModel
          return new app.games.GamesViewModel((RetrogradeDatabase) appComponent.retrogradeDatabaseProvider.get());

          case 10: // app.garvorix.GameViewModel
          // Cases 10, 11 and 12 all take the SampleInstaller from sampleInstallerProvider, id 39.
          return new app.garvorix.GameViewModel((SampleInstaller) appComponent.sampleInstallerProvider.get());

          case 11: // com.pelreno.lemuroid.app.mobile.feature.gamu.GameLibraryViewModel
          return new com.pelreno.lemuroid.app.mobile.feature.gamu.GameLibraryViewModel((SampleInstaller) appComponent.sampleInstallerProvider.get());

          case 12: // com.pelreno.lemuroid.app.mobile.feature.gamu.GameLoaderViewModel
          return new com.pelreno.lemuroid.app.mobile.feature.gamu.GameLoaderViewModel((SampleInstaller) appComponent.sampleInstallerProvider.get());

          case 13: // app.garvorix.LibraryBase
          // Listed in a() under GamuReceiverNames.receiverClassName and built with no arguments.
          return new LibraryBase();

          case 14: // app.guide.GuideViewModel
          return new app.guide.GuideViewModel();

          case 15: // app.home.HomeFeedViewModel
          return new app.home.HomeFeedViewModel(ViewModelDependencyFactory.provide(), (RetrogradeDatabase) appComponent.retrogradeDatabaseProvider.get());

          case 16: // com.pelreno.lemuroid.app.mobile.feature.home.HomeViewModel
          return new com.pelreno.lemuroid.app.mobile.feature.home.HomeViewModel(ViewModelDependencyFactory.provide(), (RetrogradeDatabase) appComponent.retrogradeDatabaseProvider.get());

          case 17: // app.home2.ImportGameViewModel
          return new app.home2.ImportGameViewModel();

          case 18: // app.intro.IntroViewModel
          return new app.intro.IntroViewModel();

          case 19: // app.language.ads.LanguageAdViewModel
          return new app.language.ads.LanguageAdViewModel();

          case 20: // app.network.StubViewModel
          return new app.network.StubViewModel();

          case 21: // app.ads.AdsViewModel
          return new app.ads.AdsViewModel(ViewModelDependencyFactory.provide());

          case 22: // app.main.MainViewModel
          return new app.main.MainViewModel(ViewModelDependencyFactory.provide(), (RetrogradeDatabase) appComponent.retrogradeDatabaseProvider.get());

          case 23: // app.systems.MetaSystemsViewModel
          return new app.systems.MetaSystemsViewModel(ViewModelDependencyFactory.provide(), (RetrogradeDatabase) appComponent.retrogradeDatabaseProvider.get());

          case 24: // app.notification.NotificationViewModel
          return new app.notification.NotificationViewModel();

          case 25: // app.playdemo.PlayDemoViewModel
          return new app.playdemo.PlayDemoViewModel();

          case 26: // app.search.SearchViewModel
          return new app.search.SearchViewModel(ViewModelDependencyFactory.provide(), (RetrogradeDatabase) appComponent.retrogradeDatabaseProvider.get());

          case 27: // app.search.SearchGameViewModel
          return new app.search.SearchGameViewModel((RetrogradeDatabase) appComponent.retrogradeDatabaseProvider.get());

          case 28: // app.emulators.RomEmulatorCatalog
          return new app.emulators.RomEmulatorCatalog();

          case 29: // app.settings.AppSettings
          return new app.settings.AppSettings(ViewModelDependencyFactory.provide(), (SharedPreferences) appComponent.sharedPreferencesProvider.get());

          case 30: // app.prefs.SettingsViewModel
          return new app.prefs.SettingsViewModel(ViewModelDependencyFactory.provide());

          case 31: // app.started.StartedViewModel
          return new app.started.StartedViewModel();

          case 32: // app.billing.ui.BillingViewModel
          return new app.billing.ui.BillingViewModel();

          case 33: // app.tv.favorites.TVFavoritesViewModel
          return new app.tv.favorites.TVFavoritesViewModel((RetrogradeDatabase) appComponent.retrogradeDatabaseProvider.get());

          case 34: // app.tv.games.TVGamesViewModel
          return new app.tv.games.TVGamesViewModel((RetrogradeDatabase) appComponent.retrogradeDatabaseProvider.get());

          case 35: // com.pelreno.lemuroid.app.tv.home.TVHomeViewModel
          // Argument order here is database first, then the ViewModelDependencyFactory result, the
          // reverse of cases 15, 16, 22, 23 and 26.
          return new com.pelreno.lemuroid.app.tv.home.TVHomeViewModel((RetrogradeDatabase) appComponent.retrogradeDatabaseProvider.get(), ViewModelDependencyFactory.provide());

          case 36: // app.tv.inject.TVSearchViewModel
          return new app.tv.inject.TVSearchViewModel((RetrogradeDatabase) appComponent.retrogradeDatabaseProvider.get());

          case 37: // app.timezone.TimeZoneList
          return new app.timezone.TimeZoneList();

          case 38: // app.tutorialvideo.TutorialVideoViewModel
          return new app.tutorialvideo.TutorialVideoViewModel();

          // Any id outside 0 to 38 throws AssertionError carrying the id.
          default: throw new AssertionError(providerId);
        }
      }
    }
  }

  /**
   * The fragment must be set before build. The builder also carries the owning activity component
   * so fragment helpers can read its SettingsInteractor.
   */
  public static final class FragmentSubcomponentBuilder implements FragmentComponentBuilder {
    public final AppComponentImpl appComponent;

    public final ServiceSubcomponentImpl serviceComponent;

    public final ActivitySubcomponentImpl activityComponent;

    public Fragment fragment;

    public FragmentSubcomponentBuilder(AppComponentImpl appComponent,
        ServiceSubcomponentImpl serviceComponent, ActivitySubcomponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.serviceComponent = serviceComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public FragmentSubcomponentBuilder fragment(Fragment fragment) {
      this.fragment = (Fragment) Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // Throws IllegalStateException when fragment(...) was not called.
      return new FragmentSubcomponentImpl(appComponent, serviceComponent, activityComponent, fragment);
    }
  }

  /**
   * Holds no providers of its own: each inject helper reads root services through appComponent,
   * and four helpers read the activity's SettingsInteractor through activityComponent.
   */
  public static final class FragmentSubcomponentImpl extends FragmentComponent {
    public final AppComponentImpl appComponent;

    public final ServiceSubcomponentImpl serviceComponent;

    public final ActivitySubcomponentImpl activityComponent;

    public final FragmentSubcomponentImpl self = this;

    public FragmentSubcomponentImpl(AppComponentImpl appComponent,
        ServiceSubcomponentImpl serviceComponent, ActivitySubcomponentImpl activityComponent,
        Fragment fragmentParam) {
      this.appComponent = appComponent;
      this.serviceComponent = serviceComponent;
      this.activityComponent = activityComponent;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory a() {
      // Delegates to the owning activity component, so a fragment's view-model factory uses the
      // same key map contents and builder kind; each call still builds a new map and builder.
      return activityComponent.a();
    }

    @Override
    public void inject(FavoritesFragment fragment) {
      injectFavoritesFragment(fragment);
    }

    @Override
    public void inject(TVHomeFragment fragment) {
      injectTVHomeFragment(fragment);
    }

    @Override
    public void inject(CoresSelectionFragment fragment) {
      injectCoresSelectionFragment(fragment);
    }

    @Override
    public void inject(HomeFragment2 fragment) {
      // The helper named injectRecentFragment handles HomeFragment2 and sets only the interactor
      // and cover loader.
      injectRecentFragment(fragment);
    }

    @Override
    public void inject(BiosSettingsFragment fragment) {
      injectBiosSettingsFragment(fragment);
    }

    @Override
    public void inject(MetaSystemsFragment fragment) {
      injectMetaSystemsFragment(fragment);
    }

    @Override
    public void inject(GameMenuSaveFragment fragment) {
      injectGameMenuSaveFragment(fragment);
    }

    @Override
    public void inject(GameMenuCoreOptionsFragment fragment) {
      injectGameMenuCoreOptionsFragment(fragment);
    }

    @Override
    public void inject(DownloadFragment fragment) {

    }

    @Override
    public void inject(GameMenuLoadFragment fragment) {
      injectGameMenuLoadFragment(fragment);
    }

    @Override
    public void inject(TVGamesFragment fragment) {
      injectTVGamesFragment(fragment);
    }

    @Override
    public void inject(RecentGamesFragment fragment) {
      // RecentGamesFragment goes through injectGamuFragment, which also sets the reward
      // repository.
      injectGamuFragment(fragment);
    }

    @Override
    public void inject(GameMenuFragment fragment) {

    }

    @Override
    public void inject(TVFavoritesFragment fragment) {
      injectTVFavoritesFragment(fragment);
    }

    @Override
    public void inject(SettingsFragment2 fragment) {
      // SettingsFragment2 goes through injectLibraryFragment.
      injectLibraryFragment(fragment);
    }

    @Override
    public void inject(AdvancedSettingsFragment fragment) {
      injectAdvancedSettingsFragment(fragment);
    }

    @Override
    public void inject(GuidePageFragment fragment) {

    }

    @Override
    public void inject(GamesFragment fragment) {
      injectGamesFragment(fragment);
    }

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    @Override
    public void inject(SaveSyncFragment fragment) {
      injectSaveSyncFragment(fragment);
    }

    @Override
    public void inject(TVSearchFragment fragment) {
      injectTVSearchFragment(fragment);
    }

    @Override
    public void inject(SearchFragment fragment) {
      injectSearchFragment(fragment);
    }

    @Override
    public void inject(GamepadSettingsFragment fragment) {
      injectGamepadSettingsFragment(fragment);
    }

    @Override
    public void inject(HomeFragment fragment) {
      injectHomeFragment(fragment);
    }

    @Override
    public void inject(GuideFragment fragment) {

    }

    /**
     * Sets database, interactor and cover loader, the same trio used by the Games, TV and search
     * fragments.
     */
    public final FavoritesFragment injectFavoritesFragment(FavoritesFragment instance) {
      app.favorites.FavoritesFragmentInjector.injectDatabase(instance, (RetrogradeDatabase) appComponent.retrogradeDatabaseProvider.get());
      app.favorites.FavoritesFragmentInjector.injectGameInteractor(instance, (GameInteractor) appComponent.gameInteractorProvider.get());
      app.favorites.FavoritesFragmentInjector.injectCoverLoader(instance, (CoverLoader) appComponent.coverLoaderProvider.get());
      return instance;
    }

    public final GameMenuCoreOptionsFragment injectGameMenuCoreOptionsFragment(
        GameMenuCoreOptionsFragment instance) {
      // inputDeviceManagerProvider is id 26, the InputDeviceManager.
      GameMenuCoreOptionsFragmentInjector.injectInputDeviceManager(instance, (InputDeviceManager) appComponent.inputDeviceManagerProvider.get());
      return instance;
    }

    public final GamesFragment injectGamesFragment(GamesFragment instance) {
      app.games.GamesFragmentInjector.injectDatabase(instance, (RetrogradeDatabase) appComponent.retrogradeDatabaseProvider.get());
      app.games.GamesFragmentInjector.injectGameInteractor(instance, (GameInteractor) appComponent.gameInteractorProvider.get());
      app.games.GamesFragmentInjector.injectCoverLoader(instance, (CoverLoader) appComponent.coverLoaderProvider.get());
      return instance;
    }

    public final HomeFragment2 injectRecentFragment(HomeFragment2 instance) {
      app.home.HomeFragment2Injector.injectGameInteractor(instance, (GameInteractor) appComponent.gameInteractorProvider.get());
      app.home.HomeFragment2Injector.injectCoverLoader(instance, (CoverLoader) appComponent.coverLoaderProvider.get());
      return instance;
    }

    public final RecentGamesFragment injectGamuFragment(RecentGamesFragment instance) {
      GamuFieldInjector.injectGameInteractor(instance, (GameInteractor) appComponent.gameInteractorProvider.get());
      GamuFieldInjector.injectCoverLoader(instance, (CoverLoader) appComponent.coverLoaderProvider.get());
      GamuFieldInjector.injectRewardAccessRepository(instance, (RewardRepository) appComponent.rewardRepositoryProvider.get());
      return instance;
    }

    public final HomeFragment injectHomeFragment(HomeFragment instance) {
      app.homepage.HomeFragmentInjector.injectDatabase(instance, (RetrogradeDatabase) appComponent.retrogradeDatabaseProvider.get());
      app.homepage.HomeFragmentInjector.injectGameInteractor(instance, (GameInteractor) appComponent.gameInteractorProvider.get());
      app.homepage.HomeFragmentInjector.injectCoverLoader(instance, (CoverLoader) appComponent.coverLoaderProvider.get());
      // The SettingsInteractor comes from the activity component, so this fragment shares one
      // instance with any other fragment of the same activity that takes it.
      app.homepage.HomeFragmentInjector.injectSettingsInteractor(instance, (SettingsInteractor) activityComponent.activityDataProvider.get());
      return instance;
    }

    public final CoresSelectionFragment injectCoresSelectionFragment(CoresSelectionFragment instance) {
      // coresSelectionPreferencesProvider is id 38, the CoresSelectionPreferences.
      app.prefs.CoresSelectionFragmentInjector.injectCoresSelectionPreferences(instance, (CoresSelectionPreferences) appComponent.coresSelectionPreferencesProvider.get());
      return instance;
    }

    public final BiosSettingsFragment injectBiosSettingsFragment(BiosSettingsFragment instance) {
      // biosPreferencesProvider is id 37, the BiosPreferences.
      app.prefs.BiosSettingsFragmentInjector.injectBiosPreferences(instance, (BiosPreferences) appComponent.biosPreferencesProvider.get());
      return instance;
    }

    public final MetaSystemsFragment injectMetaSystemsFragment(MetaSystemsFragment instance) {
      app.systems.MetaSystemsFragmentInjector.injectDatabase(instance, (RetrogradeDatabase) appComponent.retrogradeDatabaseProvider.get());
      return instance;
    }

    public final GameMenuSaveFragment injectGameMenuSaveFragment(GameMenuSaveFragment instance) {
      // Both game-menu fragments get the same two cached stores through separate binding classes,
      // so the save and load menus work on the same SaveFileStore and SlotPreviewStore as
      // GameActivity.
      GameMenuSaveFragmentBindings.bindSaveManager(instance, (SaveFileStore) appComponent.saveFileStoreProvider.get());
      GameMenuSaveFragmentBindings.bindSaveCallback(instance, (SlotPreviewStore) appComponent.slotPreviewStoreProvider.get());
      return instance;
    }

    public final GameMenuLoadFragment injectGameMenuLoadFragment(GameMenuLoadFragment instance) {
      GameMenuLoadFragmentBindings.bindSaveManager(instance, (SaveFileStore) appComponent.saveFileStoreProvider.get());
      GameMenuLoadFragmentBindings.bindSaveCallback(instance, (SlotPreviewStore) appComponent.slotPreviewStoreProvider.get());
      return instance;
    }

    public final AdvancedSettingsFragment injectAdvancedSettingsFragment(
        AdvancedSettingsFragment instance) {
      app.prefs.AdvancedSettingsFragmentInjector.injectSettingsInteractor(instance, (SettingsInteractor) activityComponent.activityDataProvider.get());
      return instance;
    }

    public final SaveSyncFragment injectSaveSyncFragment(SaveSyncFragment instance) {
      app.prefs.SaveSyncFragmentInjector.injectDirectoriesManager(instance, (DirectoriesManager) appComponent.directoriesManagerProvider.get());
      app.prefs.SaveSyncFragmentInjector.injectSaveSyncManager(instance, (SaveSyncManager) appComponent.saveSyncManagerProvider.get());
      return instance;
    }

    public final SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      // Mixes scopes: the SettingsInteractor is per activity, while the DirectoriesManager and
      // SaveSyncManager are root singletons.
      app.prefs.SettingsFragmentInjector.injectSettingsInteractor(instance, (SettingsInteractor) activityComponent.activityDataProvider.get());
      app.prefs.SettingsFragmentInjector.injectDirectoriesManager(instance, (DirectoriesManager) appComponent.directoriesManagerProvider.get());
      app.prefs.SettingsFragmentInjector.injectSaveSyncManager(instance, (SaveSyncManager) appComponent.saveSyncManagerProvider.get());
      return instance;
    }

    public final SettingsFragment2 injectLibraryFragment(SettingsFragment2 instance) {
      // Sets four members, adding the PrefsRepository to what SettingsFragment receives.
      app.settings.SettingsFragment2Injector.injectPrefsRepository(instance, (PrefsRepository) appComponent.prefsRepositoryProvider.get());
      app.settings.SettingsFragment2Injector.injectSettingsInteractor(instance, (SettingsInteractor) activityComponent.activityDataProvider.get());
      app.settings.SettingsFragment2Injector.injectDirectoriesManager(instance, (DirectoriesManager) appComponent.directoriesManagerProvider.get());
      app.settings.SettingsFragment2Injector.injectSaveSyncManager(instance, (SaveSyncManager) appComponent.saveSyncManagerProvider.get());
      return instance;
    }

    public final GamepadSettingsFragment injectGamepadSettingsFragment(GamepadSettingsFragment instance) {
      app.prefs.GamepadSettingsFragmentInjector.injectInputDeviceManager(instance, (InputDeviceManager) appComponent.inputDeviceManagerProvider.get());
      return instance;
    }

    public final TVFavoritesFragment injectTVFavoritesFragment(TVFavoritesFragment instance) {
      app.tv.favorites.TVFavoritesFragmentInjector.injectDatabase(instance, (RetrogradeDatabase) appComponent.retrogradeDatabaseProvider.get());
      app.tv.favorites.TVFavoritesFragmentInjector.injectGameInteractor(instance, (GameInteractor) appComponent.gameInteractorProvider.get());
      app.tv.favorites.TVFavoritesFragmentInjector.injectCoverLoader(instance, (CoverLoader) appComponent.coverLoaderProvider.get());
      return instance;
    }

    public final TVGamesFragment injectTVGamesFragment(TVGamesFragment instance) {
      app.tv.games.TVGamesFragmentInjector.injectDatabase(instance, (RetrogradeDatabase) appComponent.retrogradeDatabaseProvider.get());
      app.tv.games.TVGamesFragmentInjector.injectGameInteractor(instance, (GameInteractor) appComponent.gameInteractorProvider.get());
      app.tv.games.TVGamesFragmentInjector.injectCoverLoader(instance, (CoverLoader) appComponent.coverLoaderProvider.get());
      return instance;
    }

    public final TVHomeFragment injectTVHomeFragment(TVHomeFragment instance) {
      app.tv.home.TVHomeFragmentInjector.injectDatabase(instance, (RetrogradeDatabase) appComponent.retrogradeDatabaseProvider.get());
      app.tv.home.TVHomeFragmentInjector.injectGameInteractor(instance, (GameInteractor) appComponent.gameInteractorProvider.get());
      app.tv.home.TVHomeFragmentInjector.injectCoverLoader(instance, (CoverLoader) appComponent.coverLoaderProvider.get());
      // TVHomeFragment is the only TV fragment that also receives the SaveSyncManager.
      app.tv.home.TVHomeFragmentInjector.injectSaveSyncManager(instance, (SaveSyncManager) appComponent.saveSyncManagerProvider.get());
      return instance;
    }

    public final TVSearchFragment injectTVSearchFragment(TVSearchFragment instance) {
      // Sets the same trio as the other list fragments, through setter-named helpers on
      // TvSearchFragmentFields.
      app.tv.inject.TvSearchFragmentFields.setDatabase(instance, (RetrogradeDatabase) appComponent.retrogradeDatabaseProvider.get());
      app.tv.inject.TvSearchFragmentFields.setGameInteractor(instance, (GameInteractor) appComponent.gameInteractorProvider.get());
      app.tv.inject.TvSearchFragmentFields.setCoverLoader(instance, (CoverLoader) appComponent.coverLoaderProvider.get());
      return instance;
    }

    public final SearchFragment injectSearchFragment(SearchFragment instance) {
      // Sets the same three root services as TVSearchFragment, so the mobile and TV search screens
      // share one database, interactor and cover loader.
      app.search.SearchFragmentInjector.injectDatabase(instance, (RetrogradeDatabase) appComponent.retrogradeDatabaseProvider.get());
      app.search.SearchFragmentInjector.injectGameInteractor(instance, (GameInteractor) appComponent.gameInteractorProvider.get());
      app.search.SearchFragmentInjector.injectCoverLoader(instance, (CoverLoader) appComponent.coverLoaderProvider.get());
      return instance;
    }
  }
}
