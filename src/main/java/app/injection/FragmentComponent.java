/*
 * Holds one injection entry per fragment type as abstract inject methods, which a concrete
 * subclass supplies, and routes the app's injector interfaces onto them. Pages reach it in three
 * ways. EntryPointFragment calls injectScreen, which picks an overload by runtime type. Other
 * pages call a named interface method such as injectFragment, injectGuide, onSelected or
 * injectInto. Hilt's view-model factory arrives through getHiltInternalFactoryFactory. No method
 * here keeps state; each one only forwards.
 */
package app.injection;

import app.download.DownloadFragment;
import app.guide.GuideFragment;
import app.guides.GuidePageFragment;
import app.home.HomeFragment2;
import app.settings.SettingsFragment2;
import com.pelreno.lemuroid.app.mobile.feature.favorites.FavoritesFragment;
import com.pelreno.lemuroid.app.mobile.feature.gamemenu.GameMenuCoreOptionsFragment;
import com.pelreno.lemuroid.app.mobile.feature.gamemenu.GameMenuFragment;
import com.pelreno.lemuroid.app.mobile.feature.gamemenu.GameMenuLoadFragment;
import com.pelreno.lemuroid.app.mobile.feature.gamemenu.GameMenuSaveFragment;
import com.pelreno.lemuroid.app.mobile.feature.games.GamesFragment;
import com.pelreno.lemuroid.app.mobile.feature.gamu.RecentGamesFragment;
import com.pelreno.lemuroid.app.mobile.feature.home.HomeFragment;
import com.pelreno.lemuroid.app.mobile.feature.search.SearchFragment;
import com.pelreno.lemuroid.app.mobile.feature.settings.AdvancedSettingsFragment;
import com.pelreno.lemuroid.app.mobile.feature.settings.BiosSettingsFragment;
import com.pelreno.lemuroid.app.mobile.feature.settings.CoresSelectionFragment;
import com.pelreno.lemuroid.app.mobile.feature.settings.GamepadSettingsFragment;
import com.pelreno.lemuroid.app.mobile.feature.settings.SaveSyncFragment;
import com.pelreno.lemuroid.app.mobile.feature.settings.SettingsFragment;
import com.pelreno.lemuroid.app.mobile.feature.systems.MetaSystemsFragment;
import com.pelreno.lemuroid.app.tv.favorites.TVFavoritesFragment;
import com.pelreno.lemuroid.app.tv.games.TVGamesFragment;
import com.pelreno.lemuroid.app.tv.home.TVHomeFragment;
import com.pelreno.lemuroid.app.tv.search.TVSearchFragment;

import app.download.DownloadListener;
import app.garvorix.GamuActivityInjector;
import app.gamemenu.injection.GameMenuCoreOptionsInjector;
import app.gamemenu.injection.GameMenuFragmentInjector;
import app.gamemenu.injection.GameMenuLoadFragmentInjector;
import app.gamemenu.injection.GameMenuSaveFragmentInjector;
import app.guide.ComponentListener;
import app.guide.GuideStepFragment;
import app.guide.PageListener;
import app.tv.inject.TvSearchFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * One per fragment: gives the fragment its view-model factories and fills its fields. The
 * fragments' Hilt bases reach inject(X) under their own names.
 */
public abstract class FragmentComponent implements dagger.hilt.android.components.FragmentComponent,
        GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, GameMenuCoreOptionsInjector,
        GameMenuFragmentInjector, GameMenuLoadFragmentInjector, GameMenuSaveFragmentInjector,
        TvSearchFragmentInjector, PageListener, ComponentListener,
        DownloadListener, GamuActivityInjector {

    public abstract DefaultViewModelFactories.InternalFactoryFactory a();

    /**
     * Each overload fills one fragment type's fields. Java picks an overload from the static type,
     * which is why injectScreen casts before every call.
     */
    public abstract void inject(FavoritesFragment fragment);

    public abstract void inject(TVHomeFragment fragment);

    public abstract void inject(CoresSelectionFragment fragment);

    public abstract void inject(HomeFragment2 fragment);

    public abstract void inject(BiosSettingsFragment fragment);

    public abstract void inject(MetaSystemsFragment fragment);

    public abstract void inject(GameMenuSaveFragment fragment);

    public abstract void inject(GameMenuCoreOptionsFragment fragment);

    public abstract void inject(DownloadFragment fragment);

    public abstract void inject(GameMenuLoadFragment fragment);

    public abstract void inject(TVGamesFragment fragment);

    public abstract void inject(RecentGamesFragment fragment);

    public abstract void inject(GameMenuFragment fragment);

    public abstract void inject(TVFavoritesFragment fragment);

    public abstract void inject(SettingsFragment2 fragment);

    public abstract void inject(AdvancedSettingsFragment fragment);

    public abstract void inject(GuidePageFragment fragment);

    public abstract void inject(GamesFragment fragment);

    public abstract void inject(SettingsFragment fragment);

    public abstract void inject(SaveSyncFragment fragment);

    public abstract void inject(TVSearchFragment fragment);

    public abstract void inject(SearchFragment fragment);

    public abstract void inject(GamepadSettingsFragment fragment);

    public abstract void inject(HomeFragment fragment);

    public abstract void inject(GuideFragment fragment);

    /** EntryPointFragment's inject, and the TV pages' (on leanback bases): the inject(X) of the page's own class. */
    public void injectScreen(Object page) {
        // The tests run top to bottom and the first match wins, so a subclass of a listed page
        // must come before its parent to get its own overload. Only six types are dispatched. Any
        // other page passes through with nothing injected and no error. For example, a
        // FavoritesFragment matches the first test and gets inject(FavoritesFragment), while a
        // SearchFragment matches none and returns untouched.
        if (page instanceof FavoritesFragment) {
            inject((FavoritesFragment) page);
        } else if (page instanceof MetaSystemsFragment) {
            inject((MetaSystemsFragment) page);
        } else if (page instanceof SettingsFragment2) {
            inject((SettingsFragment2) page);
        } else if (page instanceof TVHomeFragment) {
            inject((TVHomeFragment) page);
        } else if (page instanceof TVGamesFragment) {
            inject((TVGamesFragment) page);
        } else if (page instanceof TVFavoritesFragment) {
            inject((TVFavoritesFragment) page);
        }
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Hilt's fragment view-model factory asks for this; the answer is whatever a() supplies.
        return a();
    }

    @Override
    public void injectFragment(TVSearchFragment fragment) {
        // Reached through TvSearchFragmentInjector, this forwards to the TVSearchFragment
        // overload, which injectScreen does not dispatch.
        inject(fragment);
    }

    /** A guide page has no injected fields, and the graph has no inject for it. */
    @Override
    public void injectPage(GuideStepFragment fragment) {
    }

    @Override
    public void injectGuide(GuideFragment fragment) {
        // GuideFragment is not among injectScreen's cases, so this forward is its way into its
        // overload.
        inject(fragment);
    }

    @Override
    public void onSelected(DownloadFragment fragment) {
        // onSelected forwards to inject(DownloadFragment). It is the only path in this class to
        // that overload, since injectScreen does not list DownloadFragment.
        inject(fragment);
    }

    @Override
    public void injectInto(RecentGamesFragment fragment) {
        // RecentGamesFragment is likewise absent from injectScreen, so injectInto is its path to
        // injection here.
        inject(fragment);
    }
}
