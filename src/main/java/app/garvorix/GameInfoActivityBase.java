/*
 * Gives an ad-hosting activity, concretely a GamuGameInfoActivity, Dagger Hilt injection. The
 * constructor registers a context-available listener that calls injectActivity, which has the
 * lazily built activity component inject this object. onCreate then takes the component manager's
 * SavedStateHandleHolder, and onDestroy clears it. View models come from Hilt's activity factory
 * wrapped around the superclass default.
 */
package app.garvorix;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import ads3.AdHostActivity;

import com.pelreno.lemuroid.app.mobile.feature.gamu.GamuGameInfoActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class GameInfoActivityBase<B extends ViewBinding> extends AdHostActivity<B> implements GeneratedComponentManager<Object> {
   public SavedStateHandleHolder lifecycleHandle;
   /**
    * volatile, so a thread that reads it as non-null also sees the finished manager; it is written
    * only under componentLock.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public GameInfoActivityBase() {
      this.setupInjection();
   }

   private void setupInjection() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            GameInfoActivityBase.this.injectActivity();
         }
      });
   }

   private void initViewModel() {
      // The assignment sits inside the && test. When the application isn't a
      // GeneratedComponentManager, lifecycleHandle stays null and onDestroy skips clear. Extras
      // are copied only into a holder that reports itself invalid.
      if (this.getApplication() instanceof GeneratedComponentManager && (this.lifecycleHandle = this.getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
         this.lifecycleHandle.setExtras(this.getDefaultViewModelCreationExtras());
      }
   }

   public final ActivityComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            // Rechecked under the lock so that two threads that both saw null build only one
            // manager.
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
         // Set before injecting, so later context callbacks are no-ops. The component must
         // implement GameInfoListener and this object must be a GamuGameInfoActivity, or a cast
         // throws.
         this.injected = true;
         ((GameInfoListener)this.generatedComponent()).onGameInfoReady((GamuGameInfoActivity)UnsafeCasts.unsafeCast(this));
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
