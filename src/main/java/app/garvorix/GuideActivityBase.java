/*
 * Hilt injection base for an ad-hosting activity that must be a GamuGuideActivity at run time. A
 * listener added in the constructor fires when the activity gains a context and runs
 * injectActivity, which passes this object to the component's GamuGuideInjector.inject. The
 * component comes from getComponentManager, created on first call. onCreate stores its
 * SavedStateHandleHolder in lifecycleHandle, and onDestroy clears that holder if one was stored.
 */
package app.garvorix;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import ads3.AdHostActivity;

import com.pelreno.lemuroid.app.mobile.feature.gamu.GamuGuideActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class GuideActivityBase<B extends ViewBinding> extends AdHostActivity<B> implements GeneratedComponentManager<Object> {
   public SavedStateHandleHolder lifecycleHandle;
   /**
    * Published through volatile; only the locked branch of getComponentManager assigns it.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public GuideActivityBase() {
      this.setupInjection();
   }

   private void setupInjection() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            GuideActivityBase.this.injectActivity();
         }
      });
   }

   private void initViewModel() {
      // If the application isn't a GeneratedComponentManager, the holder is never fetched,
      // lifecycleHandle stays null and onDestroy's null check skips clear. Creation extras go only
      // into a holder that reports itself invalid.
      if (this.getApplication() instanceof GeneratedComponentManager && (this.lifecycleHandle = this.getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
         this.lifecycleHandle.setExtras(this.getDefaultViewModelCreationExtras());
      }
   }

   public final ActivityComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            // The second null check under the lock keeps racing callers to one manager.
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   public void injectActivity() {
      if (!this.injected) {
         // Setting the flag first makes repeat calls no-ops. A component lacking
         // GamuGuideInjector, or a subclass other than GamuGuideActivity, fails with
         // ClassCastException.
         this.injected = true;
         ((GamuGuideInjector)this.generatedComponent()).inject((GamuGuideActivity)UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.initViewModel();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      SavedStateHandleHolder handle = this.lifecycleHandle;
      if (handle != null) {
         handle.clear();
      }
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }
}
