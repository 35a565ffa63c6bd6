/*
 * Adds Hilt injection to an ad-hosting activity whose concrete class must be
 * GamuImportOptionsActivity. Construction registers an OnContextAvailableListener; when it fires,
 * injectActivity hands this object to ImportOptionsInjector.injectImportOptions on the activity
 * component. That component is reached through getComponentManager, which builds the manager on
 * first use. The same manager supplies the SavedStateHandleHolder set up in onCreate and cleared
 * in onDestroy.
 */
package app.garvorix;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import ads3.AdHostActivity;

import com.pelreno.lemuroid.app.mobile.feature.gamu.GamuImportOptionsActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ImportOptionsActivityBase<B extends ViewBinding> extends AdHostActivity<B> implements GeneratedComponentManager<Object> {
   public SavedStateHandleHolder lifecycleHandle;
   /**
    * Read without locking; volatile makes the manager built under componentLock fully visible to
    * other threads.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public ImportOptionsActivityBase() {
      this.setupInjection();
   }

   private void setupInjection() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            ImportOptionsActivityBase.this.injectActivity();
         }
      });
   }

   private void initViewModel() {
      // Short-circuit: with an application that isn't a GeneratedComponentManager, no holder is
      // fetched and lifecycleHandle remains null for onDestroy. A fetched holder gets the default
      // creation extras only when isInvalid is true.
      if (this.getApplication() instanceof GeneratedComponentManager && (this.lifecycleHandle = this.getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
         this.lifecycleHandle.setExtras(this.getDefaultViewModelCreationExtras());
      }
   }

   public final ActivityComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               // Checked again inside the lock, so concurrent first calls create a single manager.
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
         // Marked before injecting so that the listener can fire again harmlessly. Both casts
         // throw unless the component implements ImportOptionsInjector and this is a
         // GamuImportOptionsActivity.
         this.injected = true;
         ((ImportOptionsInjector)this.generatedComponent()).injectImportOptions((GamuImportOptionsActivity)UnsafeCasts.unsafeCast(this));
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
