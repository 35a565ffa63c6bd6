/*
 * Gives an activity its Hilt component and injection. The listener registered in the constructor
 * runs inject, which creates the component lazily through generatedComponent and records what
 * injectScreen returns. That flag then decides whether view models come from Hilt's factory and
 * whether a saved-state holder is set up in onCreate and cleared in onDestroy.
 */
package app.injection;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt's generated base for the screens whose own base the first commit lacks: builds the activity
 * component, injects the screen once as soon as its context exists, and gives it Hilt's view-model
 * factory. A screen whose first-commit base already does this is left to that base.
 */
public abstract class EntryPointActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Guards the one-time creation of componentManager; the volatile field lets other threads see
     * the manager once it is set.
     */
    private final Object componentLock = new Object();
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder savedStateHandleHolder;
    private boolean injected = false;

    public EntryPointActivity() {
        // The listener fires when the context becomes available, inside super.onCreate, so
        // injected is already set when onCreate's own body reads it.
        addOnContextAvailableListener(context -> inject());
    }

    private void inject() {
        injected = ((ActivityComponent) generatedComponent()).injectScreen(this);
    }

    @Override
    public Object generatedComponent() {
        // This is a double-checked lock: at most one ActivityComponentManager is created, even
        // when two threads arrive at once.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        // Until injection has succeeded, the plain framework factory is used unchanged.
        return injected ? DefaultViewModelFactories.getActivityFactory(this, factory) : factory;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (injected) {
            // componentManager is non-null here, because inject went through generatedComponent
            // first. An invalid holder is given the default creation extras so saved-state handles
            // can still be made.
            savedStateHandleHolder = componentManager.getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            // Clearing on destroy releases the holder's extras; the null test covers screens that
            // were never injected.
            savedStateHandleHolder.clear();
        }
    }
}
