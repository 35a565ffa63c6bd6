/*
 * Base activity that wires a Hilt ActivityComponentManager into an ad-hosting activity. The
 * manager is created lazily and at most once, under componentLock. The constructor registers a
 * context-available listener that triggers injectActivity once. onCreate fetches the manager's
 * SavedStateHandleHolder when the Application is itself a component manager, and onDestroy clears
 * that holder. The default ViewModel factory is wrapped by Hilt's activity factory around the
 * superclass factory.
 */
package app.core.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.pelreno.lemuroid.app.mobile.feature.setting_new.core.ChangeCoreActivity;

import ads3.AdHostActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseCoreActivity<B extends ViewBinding> extends AdHostActivity<B> implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the unlocked null check in getComponentManager sees a fully built manager; it is
   * only assigned under componentLock.
   */
  public volatile ActivityComponentManager cachedComponentManager;
  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  public final Object componentLock = new Object();
  
  public SavedStateHandleHolder lifecycleHelper;
  
  /**
   * Makes injectActivity act at most once, even if the context-available listener fires more than
   * once.
   */
  public boolean injected;
  
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
  
  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops two racing threads from each creating one.
    if (cachedComponentManager == null)
    {
      Object object;
      object = componentLock;
      synchronized(object)
      {
        if (cachedComponentManager == null)
          cachedComponentManager = createComponentManager();
      }
    }
	return cachedComponentManager;
  }
  
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
  
  public void injectActivity() {
    if (!injected) {
      injected = true;
      // The object returned by generatedComponent() must implement CoreSelectionListener, or this cast throws
      // ClassCastException.
      CoreSelectionListener coreSelectionListener = (CoreSelectionListener)generatedComponent();
      // The activity itself must be a ChangeCoreActivity at runtime, otherwise this cast throws
      // ClassCastException.
      coreSelectionListener.onCoreSelected((ChangeCoreActivity)UnsafeCasts.unsafeCast(this));
    } 
  }
  
  private void registerOnContextAvailable() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectActivity();
          }
        });
  }
  
  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    initViewModel();
  }
  
  private void initViewModel() {
    // Skipped unless the Application implements GeneratedComponentManager. lifecycleHelper then stays null, which
    // onDestroy allows for.
    if (!(getApplication() instanceof GeneratedComponentManager))
      return; 
    SavedStateHandleHolder componentHandle = getComponentManager().getSavedStateHandleHolder();
    this.lifecycleHelper = componentHandle;
    // Extras are supplied only when the holder reports itself invalid; a valid holder is left as
    // it is.
    if (componentHandle.isInvalid()) {
      componentHandle.setExtras(getDefaultViewModelCreationExtras());
    } 
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
    SavedStateHandleHolder componentHandle = lifecycleHelper;
    if (componentHandle != null)
      componentHandle.clear(); 
  }
  
  public BaseCoreActivity() {
    // Registered in the constructor so the listener is in place before any context is attached.
    registerOnContextAvailable();
  }
}
