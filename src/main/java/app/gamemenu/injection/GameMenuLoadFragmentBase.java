/*
 * Supplies dependency injection to the load-state preference fragment. On attach the host context
 * is wrapped once, the fragment component is built lazily, and the subclass is injected a single
 * time through GameMenuLoadFragmentInjector. getContext and the layout inflater return wrapped
 * contexts so lookups and views see this fragment's component. A state check in the Activity
 * overload of onAttach rejects attaching to an activity other than the one already wrapped.
 */
package app.gamemenu.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceFragmentCompat;

import com.pelreno.lemuroid.app.mobile.feature.gamemenu.GameMenuLoadFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class GameMenuLoadFragmentBase extends PreferenceFragmentCompat implements GeneratedComponentManager<Object> {
  /**
   * Built from the first non-null host context and reused afterwards; getContext returns this
   * instead of the unwrapped context.
   */
  public ContextWrapper baseContext;

  /**
   * Fixed when the wrapper is created; when true, getContext keeps returning the wrapper even once
   * the host context is null.
   */
  public boolean disableGetContext;

  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;


  private void Hilt_GameMenuLoadFragment_initializeContext() {
    // Any call after the first keeps the wrapper and flag it already has.
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: after detach super.getContext() is null, and with the flag false the method returns
    // null rather than the earlier wrapper.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    Hilt_GameMenuLoadFragment_initializeContext();
    return baseContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = baseContext;
    // With no wrapper yet the check passes; otherwise the activity inside the wrapper must be the
    // very one now being attached.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    Hilt_GameMenuLoadFragment_initializeContext();
    injectFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    Hilt_GameMenuLoadFragment_initializeContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapper so views inflated by this fragment get a context bound
    // to its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager getComponentManager() {
    // Locks only while no manager exists; the second null check under the lock ensures just one is
    // created.
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void injectFragment() {
    // The flag goes up before injection so the second onAttach overload or a reattach skips it;
    // the cast assumes a GameMenuLoadFragment.
    if (!injected) {
      injected = true;
      ((GameMenuLoadFragmentInjector) generatedComponent()).inject(((GameMenuLoadFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
