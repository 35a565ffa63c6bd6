/*
 * Adds Hilt injection to a native-ad base fragment. On attach it wraps the host context, lazily
 * builds one component manager and asks the generated component, as a PageListener, to inject the
 * fragment as a GuideStepFragment. getContext and layout inflation both hand out that wrapper, and
 * the default view model factory goes through Hilt. Injection runs at most once per instance. The
 * wrapper is kept for the fragment's lifetime, so reattaching to another activity fails a
 * precondition.
 */
package app.guide;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import ads3.AdViewModel;
import ads3.BaseNativeAdFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Extension of a Fragment so it can be used with Hilt.
 */
public abstract class HiltFragment<ViewBindingType extends ViewBinding, ViewModelType extends AdViewModel> extends BaseNativeAdFragment<ViewBindingType, ViewModelType> implements GeneratedComponentManager<Object> {
    /**
     * Built on first attach and never cleared, not even on detach.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read from the host context when the wrapper is first built. When true, getContext keeps
     * returning the wrapper after detach instead of null.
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

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            // Double-checked locking on the volatile field ensures that only one manager is ever
            // built, even under concurrent calls.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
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
        // Views inflated through this inflater see the Hilt-aware wrapper rather than the plain
        // host context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }


    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the call, so when both attach callbacks run only the first
            // one injects. The unchecked cast requires the concrete class to be a
            // GuideStepFragment.
            injected = true;
            ((PageListener) generatedComponent()).injectPage((GuideStepFragment) UnsafeCasts.unsafeCast(this));
        }
    }
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // contextWrapper is null only before the first attach, so only reattachments are compared
        // against the current activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
