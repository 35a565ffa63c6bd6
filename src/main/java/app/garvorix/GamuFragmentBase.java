/*
 * Gives an ad-showing fragment, which must be a RecentGamesFragment at run time, Hilt injection
 * and a Hilt-aware context. Attaching wraps the host context once in contextWrapper and calls
 * injectFragment. injectFragment has the lazily built fragment component inject the fragment
 * through GamuActivityInjector. getContext and onGetLayoutInflater expose wrapped contexts, and
 * view models come from Hilt's fragment factory around the superclass default.
 */
package app.garvorix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import ads3.AdViewModel;
import ads3.BaseNativeAdFragment;

import com.pelreno.lemuroid.app.mobile.feature.gamu.RecentGamesFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class GamuFragmentBase<ViewBindingType extends ViewBinding, ViewModelType extends AdViewModel>
      extends BaseNativeAdFragment<ViewBindingType, ViewModelType> implements GeneratedComponentManager<Object> {
   public ContextWrapper contextWrapper;
   public boolean parentContextReady;
   /**
    * volatile plus the locked recheck in getComponentManager give every thread one fully built
    * manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   private void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // True when FragmentGetContextFix is disabled; getContext then keeps returning the
         // wrapper even once the base context is null.
         this.parentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public Context getContext() {
      // When the base context is gone and the fix is enabled, null is returned instead of the
      // wrapper.
      if (super.getContext() == null && !this.parentContextReady) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final FragmentComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // Both onAttach overloads can run for one attach; the wrapper's null check and the injected
      // flag make the second pass a no-op.
      this.ensureContextWrapper();
      this.injectFragment();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflation uses a clone whose context wraps the inflater's, so views inflated here see a
      // context that wraps this fragment.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   public void injectFragment() {
      if (!this.injected) {
         // Set before injecting. The component must implement GamuActivityInjector and this must
         // be a RecentGamesFragment, or a cast throws.
         this.injected = true;
         ((GamuActivityInjector)this.generatedComponent()).injectInto((RecentGamesFragment)UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      // A wrapper made for another activity means the fragment was re-attached, and the check
      // rejects that with the given message.
      ContextWrapper wrapper = this.contextWrapper;
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.injectFragment();
   }
}
