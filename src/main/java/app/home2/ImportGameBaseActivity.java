/*
 * Connects the import-game activity to Hilt injection before its own code runs. The constructor
 * registers a context listener that injects once; the component manager is created lazily and
 * shared by generatedComponent and initComponent. onCreate links the saved-state holder to the
 * default view model creation extras, and onDestroy clears it.
 */
package app.home2;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import ads3.AdHostActivity;

import com.pelreno.lemuroid.app.mobile.feature.importgame.ImportGameActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ImportGameBaseActivity<B extends ViewBinding> extends AdHostActivity<B> implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder activityComponent;
    /**
     * Lock for the double-checked creation in getComponentManager; volatile on componentManager
     * makes the published instance visible to other threads.
     */
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    /**
     * Guards injectActivity so the listener and any later call inject only once.
     */
    public boolean injected = false;

    public ImportGameBaseActivity() {
        setupInjection();
    }

    private void setupInjection() {
        // Inject the activity as soon as its context becomes available.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void initComponent() {
        Application app = this.getApplication();
        // Skipped when the application is not a component manager, leaving activityComponent null
        // for the check in onDestroy.
        if (app instanceof GeneratedComponentManager) {
            activityComponent = getComponentManager().getSavedStateHandleHolder();
            // Extras are set only while the holder is invalid, so a holder already set up keeps
            // its own.
            if (activityComponent.isInvalid()) {
                activityComponent.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectActivity() {
        if (!injected) {
            injected = true;
            // The generated component must implement ImportGameInjector, or this cast fails.
            ImportGameInjector injector = (ImportGameInjector) generatedComponent();
            injector.inject((ImportGameActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so view models are created through Hilt's factory for this
        // activity.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (activityComponent != null) {
            activityComponent.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
