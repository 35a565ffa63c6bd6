/*
 * Adds Hilt injection to a leanback search fragment, which the generated component injects as a
 * TVSearchFragment through TvSearchFragmentInjector. On attach it wraps the host context, creates
 * the single component manager lazily and injects once per instance. The wrapper then backs
 * getContext and the inflater, and the default view model factory is routed through Hilt. The
 * wrapper is kept after detach, so a later attach to a different activity fails the precondition
 * check.
 */
package app.tv.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.app.SearchSupportFragment;
import androidx.lifecycle.ViewModelProvider;

import com.pelreno.lemuroid.app.tv.search.TVSearchFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Extension of a Fragment so it can be used with Hilt.
 */
public abstract class HiltTvSearchFragment extends SearchSupportFragment implements GeneratedComponentManager<Object> {
    /**
     * Built on first attach and never reset, so it ties the instance to its first activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * When true, getContext returns the saved wrapper even while the platform reports no context.
     */
    public boolean needsContextCheck;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextCheck = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            // The volatile field plus the re-check under the lock means only one manager is
            // created, whichever thread asks first.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            // The flag goes up before injecting so that repeat attach callbacks do nothing. The
            // unchecked cast means the concrete subclass must be a TVSearchFragment.
            injected = true;
            ((TvSearchFragmentInjector) generatedComponent()).injectFragment((TVSearchFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @Nullable
    public Context getContext() {
        if (super.getContext() == null && !needsContextCheck) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
         return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the Hilt-aware wrapper instead of the bare host context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }


    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Only reattachments are tested, because the wrapper is null before the first attach.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
