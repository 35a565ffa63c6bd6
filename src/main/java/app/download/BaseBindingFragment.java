/*
 * Adds Hilt injection to a view-binding native-ad fragment. It wraps the host context in a
 * component context, lazily builds one FragmentComponentManager, and injects itself once on attach
 * through DownloadListener.onSelected. getContext and the layout inflater both hand out the
 * wrapped context, so views and lookups resolve through the fragment's component.
 */
package app.download;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import ads3.AdViewModel;
import ads3.BaseNativeAdFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseBindingFragment<ViewBindingType extends ViewBinding, ViewModelType extends AdViewModel> extends BaseNativeAdFragment<ViewBindingType, ViewModelType> implements GeneratedComponentManager {
   public ContextWrapper componentContext;
   /**
    * volatile together with the locked re-check in getComponentManager, so concurrent callers end
    * up with a single manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean contextCreated;
   /**
    * Both onAttach overloads call inject; this flag lets only the first call do the injection.
    */
   public boolean injected = false;

   private void initContext() {
      // The wrapper is built once, and later calls keep the first one.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public Context getContext() {
      // Returns null only when the host context is absent and contextCreated is false. In every
      // other case it ensures the wrapper exists and returns it.
      if (super.getContext() == null && !this.contextCreated) {
         return null;
      } else {
         this.initContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so view models are created through Hilt.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final FragmentComponentManager getComponentManager() {
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized (lock) {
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
      this.initContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater onto the component context, so views inflated here see the fragment's
      // bindings.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((DownloadListener)this.generatedComponent()).onSelected((DownloadFragment)UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      boolean sameActivity;
      // A re-attach is accepted only for the activity the existing wrapper was built on. A
      // fragment with no wrapper yet always passes.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      // Throws with this message when the fragment is attached to a different activity.
      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.inject();
   }
}
