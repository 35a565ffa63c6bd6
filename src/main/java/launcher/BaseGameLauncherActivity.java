package launcher;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ads.listener.ActivityComponents;
import app.ads.listener.ComponentProvider;
import app.context.ContextListener;

import com.pelreno.lemuroid.app.shared.game.ExternalGameLauncherActivity;

import viewmodel.HiltViewModelFactory;

import base.BaseActivity;

import componentmanager.ComponentHandle;
import componentmanager.ComponentManager;

public abstract class BaseGameLauncherActivity extends BaseActivity implements ComponentProvider {
  /**
   * Volatile lets the double-checked creation in getComponentManager hand a fully built manager to
   * other threads.
   */
  public volatile ComponentManager componentManager;
  public ComponentHandle viewModelHolder;
  public final Object componentLock = new Object();
  public boolean injected = false;

  /** Create a new instance of the component manager for this Activity. */
  public ComponentManager createComponentManager() {
    return new ComponentManager(this);
  }

  public final ComponentManager getComponentManager() {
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
    // The flag is set before inject runs, so a repeated context callback does not inject a second
    // time.
    if (!injected) {
      injected = true;
      ((GameLauncherInjector) generatedComponent())
              .inject((ExternalGameLauncherActivity) ActivityComponents.unwrap(BaseGameLauncherActivity.this));
    }
  }

  public BaseGameLauncherActivity() {
    // Injection is triggered from the context callback, not from onCreate.
    registerContextCallback();
  }

  private void registerContextCallback() {
    addContextListener(new ContextListener() {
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
    return HiltViewModelFactory.create(this, super.getDefaultViewModelProviderFactory());
  }

  /** Hands the creation extras to the component handle when it asks for them. */
  private void injectViewModel() {
    // The handle is taken only when the application itself is a ComponentProvider. Otherwise
    // viewModelHolder stays null and onDestroy skips release.
    if (getApplication() instanceof ComponentProvider) {
      viewModelHolder = getComponentManager().getHandle();
      if (viewModelHolder.needsExtras()) {
        viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    injectViewModel();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // This is null when injectViewModel did not take a handle.
    if (viewModelHolder != null) {
      viewModelHolder.release();
    }
  }
}
