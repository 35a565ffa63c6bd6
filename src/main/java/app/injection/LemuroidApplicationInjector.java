/*
 * A static helper with no instances that writes the application's worker factory field directly.
 */
package app.injection;

import androidx.hilt.work.HiltWorkerFactory;

import com.pelreno.lemuroid.app.LemuroidApplication;

/** Sets the application's members from the app component. */
public final class LemuroidApplicationInjector {
   private LemuroidApplicationInjector() {}

   /**
    * Stores the factory exactly as given, replacing any earlier value.
    */
   public static void injectWorkerFactory(LemuroidApplication instance, HiltWorkerFactory workerFactory) {
      instance.workerFactory = workerFactory;
   }
}
