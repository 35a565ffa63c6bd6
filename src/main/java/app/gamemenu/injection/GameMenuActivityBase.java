/*
 * Wires dependency injection into the game menu activity. The constructor registers a context
 * listener, so the activity component is built lazily the first time a context exists and injects
 * the subclass through GameMenuActivityInjector. After super.onCreate, injectViewModels points the
 * saved state holder at the activity's creation extras, and onDestroy clears that holder.
 * ViewModels come from a factory built around the superclass default.
 */
package app.gamemenu.injection;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.pelreno.lemuroid.app.mobile.feature.gamemenu.GameMenuActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class GameMenuActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Set only by injectViewModels, and only when the Application is a component manager;
     * otherwise it stays null, which onDestroy checks for.
     */
    public SavedStateHandleHolder viewModelHandle;

    /**
     * Volatile so the double-checked lock in getComponentManager hands other threads a fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Guards injectActivity so the subclass is injected at most once per instance.
     */
    public boolean injected = false;

    public GameMenuActivityBase() {
      super();
      Hilt_GameMenuActivity_setupInjection();
    }

    private void Hilt_GameMenuActivity_setupInjection() {
      // The listener fires inside the androidx activity's creation, before injectViewModels runs
      // after super.onCreate, so the component already exists by then.
      addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          injectActivity();
        }
      });
    }

    // Hands the creation extras to the saved state holder when it has not been set up yet.
    private void injectViewModels() {
      final Application application = getApplication();
      // When the Application is not a component manager this whole step is skipped and
      // viewModelHandle stays null.
      if (application instanceof GeneratedComponentManager) {
        viewModelHandle = getComponentManager().getSavedStateHandleHolder();
        if (viewModelHandle.isInvalid()) {
          viewModelHandle.setExtras(getDefaultViewModelCreationExtras());
        }
      }
    }

    public final ActivityComponentManager getComponentManager() {
      // The first check skips locking once the manager exists; the second, under componentLock,
      // stops two threads from each building one.
      if (componentManager == null) {
        synchronized (componentLock) {
          if (componentManager == null) {
            componentManager = createComponentManager();
          }
        }
      }
      return componentManager;
    }

    /**
     * Overridable, unlike getComponentManager, so a subclass can supply its own manager;
     * getComponentManager calls it only while the field is null.
     */
    public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
    }

    /**
     * The flag is set before injecting so a second call does nothing; the cast of this to
     * GameMenuActivity requires the concrete subclass to be that activity.
     */
    public void injectActivity() {
      if (!injected) {
        injected = true;
        ((GameMenuActivityInjector) generatedComponent()).inject(((GameMenuActivity) UnsafeCasts.unsafeCast(this)));
      }
    }

    @Override
    public final Object generatedComponent() {
      return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(
          this,
          super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      injectViewModels();
    }

    @Override
    public void onDestroy() {
      super.onDestroy();
      if(viewModelHandle!=null){
        viewModelHandle.clear();
      }
    }
}
