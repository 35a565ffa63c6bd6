package app.core.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.i0_2;

import com.pelreno.lemuroid.app.mobile.feature.setting_new.core.ChangeCoreActivity;

import ads3.AdHostActivity;

/**
 * The component manager is created lazily on first use and then reused for the activity's
 * lifetime.
 */
public abstract class BaseCoreActivity extends AdHostActivity implements ja.b_2 {
  /**
   * volatile so that the unlocked null check in getComponentManager sees a fully published
   * reference.
   */
  public volatile ha.a_2 cachedComponentManager;
  
  @Override
  public i0_2.c_2 getDefaultViewModelProviderFactory() {
    return ga.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }
  
  public final Object componentLock = new Object();
  
  public ha.g_2 lifecycleHelper;
  
  public boolean injected;
  
  @Override
  public final Object u() {
    return getComponentManager().u();
  }
  
  /**
   * Double-checked locking: the outer check skips the lock once the manager is set, and the inner
   * check under componentLock stops two threads from each creating a manager.
   */
  public final ha.a_2 getComponentManager() {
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
  
  public ha.a_2 createComponentManager() {
    return new ha.a_2(this);
  }
  
  public void injectActivity() {
    // The flag makes injection run at most once, even if the callback fires again.
    if (!injected) {
      injected = true;
      // The object returned by u() must implement CoreSelectionListener, or this cast throws
      // ClassCastException.
      CoreSelectionListener coreSelectionListener = (CoreSelectionListener)u();
      coreSelectionListener.onCoreSelected((ChangeCoreActivity)ja.d_2.a(this));
    } 
  }
  
  private void registerOnContextAvailable() {
    // Registered from the constructor, so the callback is in place before any lifecycle method
    // runs.
    W(new f.b_2() {
          @Override
          public void a(Context context) {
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
    // Skipped unless the Application implements ja.b_2. lifecycleHelper then stays null, which
    // onDestroy allows for.
    if (!(getApplication() instanceof ja.b_2))
      return; 
    ha.g_2 componentHandle = getComponentManager().b();
    this.lifecycleHelper = componentHandle;
    if (componentHandle.b()) {
      componentHandle.c(getDefaultViewModelCreationExtras());
    } 
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when initViewModel returned early.
    ha.g_2 componentHandle = lifecycleHelper;
    if (componentHandle != null)
      componentHandle.a(); 
  }
  
  public BaseCoreActivity() {
    registerOnContextAvailable();
  }
}
