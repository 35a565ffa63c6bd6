/*
 * Base activity for the external game launcher that wires Hilt injection: it lazily creates one
 * ActivityComponentManager, injects the subclass once when the androidx context becomes available,
 * and ties a SavedStateHandleHolder to the onCreate/onDestroy pair. The listener registered in the
 * constructor fires during super.onCreate, so fields are injected before injectViewModel runs.
 */
package launcher;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.pelreno.lemuroid.app.shared.game.ExternalGameLauncherActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import base.BaseActivity;

public abstract class BaseGameLauncherActivity extends BaseActivity {
  /**
   * Volatile so the unlocked null check in getComponentManager sees a fully published manager.
   */
  public volatile ActivityComponentManager componentManager;
  public SavedStateHandleHolder viewModelHolder;
  public final Object componentLock = new Object();
  public boolean injected = false;

  /** Create a new instance of the component manager for this Activity. */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the re-check under componentLock keeps two racing threads from
    // creating two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Injects the Activity if this was not injected before. */
  public void injectActivity() {
    if (!injected) {
      // The flag is set first, so a later context callback does nothing; the cast that follows
      // requires the concrete activity to be an ExternalGameLauncherActivity.
      injected = true;
      ((GameLauncherInjector) generatedComponent())
              .inject((ExternalGameLauncherActivity) UnsafeCasts.unsafeCast(BaseGameLauncherActivity.this));
    }
  }

  public BaseGameLauncherActivity() {
    // Registering in the constructor ensures the listener exists before onCreate dispatches
    // context availability.
    registerContextCallback();
  }

  private void registerContextCallback() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models are created through Hilt's activity factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /** Hands the creation extras to the component handle when it asks for them. */
  private void injectViewModel() {
    // The handle is taken only when the application itself is a GeneratedComponentManager. Otherwise
    // viewModelHolder stays null and onDestroy skips release.
    if (getApplication() instanceof GeneratedComponentManager) {
      viewModelHolder = getComponentManager().getSavedStateHandleHolder();
      if (viewModelHolder.isInvalid()) {
        viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Runs after super.onCreate, when the default creation extras can be read.
    injectViewModel();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (viewModelHolder != null) {
      // Releases the holder taken in onCreate.
      viewModelHolder.clear();
    }
  }
}
