/*
 * Makes a fragment a Hilt entry point. The context and layout inflater it hands out are wrapped so
 * that views and children resolve the fragment's component. Attaching triggers a one-time inject
 * through the lazily built component, and view models always come from Hilt's factory. The wrapper
 * comes from the first attached context and must stay tied to that activity.
 */
package app.injection;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt's generated base for the pages whose own base the first commit lacks: ties the
 * fragment's context to its component, injects it once on attach and gives it Hilt's view-model
 * factory.
 */
public abstract class EntryPointFragment<B extends ViewBinding, VM extends AdViewModel> extends BaseNativeAdFragment<B, VM> implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper contextWrapper;
    private boolean injected = false;

    @Override
    @Nullable
    public Context getContext() {
        // A detached fragment still returns null. The wrapper is built once from the first
        // attached context and reused afterwards.
        if (super.getContext() == null) {
            return null;
        }
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        return contextWrapper;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        inject();
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The androidx onAttach(Context) also calls this overload, so both paths reach inject. The
        // check rejects a re-attach whose activity differs from the one the cached wrapper came
        // from, as with a retained fragment.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    private void inject() {
        if (!injected) {
            // The flag is set before injecting, so the second onAttach call, or any later attach,
            // skips injection.
            injected = true;
            ((FragmentComponent) generatedComponent()).injectScreen(this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the Hilt wrapper, so views inflated through it can reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Unlike the activity base, this wraps the default factory unconditionally.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // This is the same double-checked lazy creation as the activity base, so there is at most
        // one FragmentComponentManager per fragment.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
