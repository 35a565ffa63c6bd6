/*
 * Application base wired for Hilt. The component manager holds a supplier that it calls on the
 * first generatedComponent call, and then it keeps serving that component. injectApplication casts
 * the component to AppComponent and fills LemuroidApplication's fields. CallSuper marks onCreate,
 * so a subclass must call it before relying on injected fields.
 */
package injection;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.pelreno.lemuroid.app.LemuroidApplication;

import app.injection.AppComponent;
import app.injection.AppInjector;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of the application: builds the app component from AppInjector on first use and injects
 * the application before its own onCreate runs.
 */
public abstract class InjectApplication extends Application implements GeneratedComponentManager<Object> {
   /**
    * The flag is public and checked on every injectApplication call.
    */
   public boolean injected = false;

   public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
      @Override
      public Object get() {
         // Runs once, on the first generatedComponent call. The application itself is the context
         // module's context.
         return AppInjector.builder().applicationContextModule(new ApplicationContextModule(InjectApplication.this)).build();
      }
   });

   public final ApplicationComponentManager getComponentManager() {
      return this.componentManager;
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @CallSuper
   @Override
   public void onCreate() {
      // Injection comes before super.onCreate, so the fields are filled before anything that
      // onCreate runs.
      this.injectApplication();
      super.onCreate();
   }

   public void injectApplication() {
      // The flag keeps injection to a single run.
      if (!this.injected) {
         // The flag is raised before injecting, so a nested call made during injection returns at
         // once.
         this.injected = true;
         ((AppComponent) this.generatedComponent()).inject((LemuroidApplication) UnsafeCasts.unsafeCast(this));
      }
   }
}
