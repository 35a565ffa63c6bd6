/*
 * Adds Hilt injection to a native-ad base fragment that the generated component treats as a
 * GuideFragment through ComponentListener. Attaching wraps the host context once, builds a single
 * component manager on demand and injects once, guarded by a flag. That wrapper then serves
 * getContext and layout inflation, and view models are created through Hilt's fragment factory.
 * Because the wrapper outlives detach, attaching the same instance to a different activity trips
 * the precondition.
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
public abstract class HiltFragmentBase<ViewBindingType extends ViewBinding, ViewModelType extends AdViewModel> extends BaseNativeAdFragment<ViewBindingType, ViewModelType> implements GeneratedComponentManager<Object> {
    /**
     * Created lazily by initContext and kept for the whole life of the instance.
     */
    public ContextWrapper contextWrapper;
    /**
     * Fixed when the wrapper is created. It decides whether getContext still returns the wrapper
     * once the platform context is gone.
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
            // The second null check inside the lock stops two threads that both saw null from each
            // building a manager.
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
        // Cloning the inflater with the wrapper gives inflated views the injection-aware context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }


    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        // Setting injected first makes a repeat call, such as from the second onAttach overload, a
        // no-op. The cast to GuideFragment is unchecked, so subclasses must be GuideFragment.
        if (!injected) {
            injected = true;
            ((ComponentListener) generatedComponent()).injectGuide((GuideFragment) UnsafeCasts.unsafeCast(this));
        }
    }
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The check is skipped on the first attach, when the wrapper is still null, and fails if a
        // later attach brings a different activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
