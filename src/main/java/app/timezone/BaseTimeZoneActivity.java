/*
 * Abstract Hilt base activity that injects the concrete TimeZoneActivity once and manages its
 * SavedStateHandleHolder. The constructor registers a context-available listener, and that
 * listener triggers injectActivity. injectActivity casts the generated component of a lazily built
 * ActivityComponentManager to ActivityInjector and injects this activity. onCreate fetches the
 * holder and hands it the creation extras, and onDestroy clears it.
 */
package app.timezone;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import ads3.AdHostActivity;


import com.pelreno.lemuroid.app.mobile.feature.time_zone.TimeZoneActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseTimeZoneActivity<B extends ViewBinding> extends AdHostActivity<B> implements GeneratedComponentManager<Object> {

    /**
     * Monitor used only by the double-checked creation in getActivityComponent.
     */
    public final Object componentLock = new Object();
    /**
     * Volatile so the unlocked first check in getActivityComponent sees a fully published manager.
     */
    public volatile ActivityComponentManager activityComponent;
    /**
     * After the first injectActivity call this is true, so later calls do nothing.
     */
    public boolean injected = false;
    /**
     * Set in injectIfNeeded and cleared in onDestroy.
     */
    public SavedStateHandleHolder viewModelComponent;

    public BaseTimeZoneActivity() {
        // Registered in the constructor so the listener is in place before any context is
        // delivered.
        initInjection();
    }

    /**
     * Initializes injection for the Activity.
     */
    private void initInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void injectIfNeeded() {
        // If the application is not a GeneratedComponentManager, no handle is created and
        // viewModelComponent stays null, which onDestroy checks for.
        if (!(getApplication() instanceof GeneratedComponentManager)) {
            return;
        }
        viewModelComponent = getActivityComponent().getSavedStateHandleHolder();
        // The handle is given the creation extras only while it reports invalid.
        if (viewModelComponent.isInvalid()) {
            viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
        }

    }

    public final ActivityComponentManager getActivityComponent() {
        // The first check skips the lock once the manager exists. The second check, inside the
        // lock, stops two threads from each creating a manager.
        if (activityComponent == null) {
            synchronized (componentLock) {
                if (activityComponent == null) {
                    activityComponent = createActivityComponent();
                }
            }
        }
        return activityComponent;
    }

    /**
     * Public and not final, so a subclass can supply a different manager. getActivityComponent
     * calls it at most once per activity.
     */
    public ActivityComponentManager createActivityComponent() {
        return new ActivityComponentManager(this);
    }

    /**
     * Injects the activity using the provided ActivityInjector.
     */
    public void injectActivity() {
        if (!injected) {
            injected = true;
            // A generated component that does not implement ActivityInjector causes a
            // ClassCastException here.
            ActivityInjector injector = (ActivityInjector) this.generatedComponent();
            // Unchecked cast: it assumes the runtime instance is a TimeZoneActivity.
            TimeZoneActivity activity = (TimeZoneActivity) UnsafeCasts.unsafeCast(this);
            injector.inject(activity);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's activity factory, so the view models this
        // activity creates go through it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the holder is fetched from the activity component once the
        // base activity has done its creation work.
        injectIfNeeded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when injectIfNeeded returned early, so there is nothing to clear.
        if (viewModelComponent != null) {
            viewModelComponent.clear();
        }
    }

    /**
     * Returns the generated component for the Activity.
     *
     * @return The generated component for the Activity.
     */
    @Override
    public final Object generatedComponent() {
        // Goes through getActivityComponent, so the first call creates the manager.
        return getActivityComponent().generatedComponent();
    }
}
