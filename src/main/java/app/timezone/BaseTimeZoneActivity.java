package app.timezone;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import ads3.AdHostActivity;

import app.ads.listener.ActivityComponents;
import app.ads.listener.ComponentProvider;
import app.component.ComponentHandle;
import app.component.ComponentManager;
import app.context.ContextListener;
import app.viewmodel.HiltViewModelFactory;

import com.pelreno.lemuroid.app.mobile.feature.time_zone.TimeZoneActivity;

public abstract class BaseTimeZoneActivity extends AdHostActivity implements ComponentProvider {

    public final Object componentLock = new Object();
    public volatile ComponentManager activityComponent;
    public boolean injected = false;
    public ComponentHandle viewModelComponent;

    public BaseTimeZoneActivity() {
        initInjection();
    }

    /**
     * Initializes injection for the Activity.
     */
    private void initInjection() {
        // Injection runs when the context listener fires, not directly in the constructor.
        addContextListener(new ContextListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void injectIfNeeded() {
        // If the application is not a ComponentProvider, no handle is created and
        // viewModelComponent stays null, which onDestroy checks for.
        if (!(getApplication() instanceof ComponentProvider)) {
            return;
        }
        viewModelComponent = getActivityComponent().createHandle();
        // The handle is initialized with the creation extras only when it reports ready.
        if (viewModelComponent.isReady()) {
            viewModelComponent.initialize(getDefaultViewModelCreationExtras());
        }

    }

    public final ComponentManager getActivityComponent() {
        // Double-checked locking: with the volatile field and componentLock,
        // createActivityComponent runs at most once even if several threads call this.
        if (activityComponent == null) {
            synchronized (componentLock) {
                if (activityComponent == null) {
                    activityComponent = createActivityComponent();
                }
            }
        }
        return activityComponent;
    }

    public ComponentManager createActivityComponent() {
        return new ComponentManager(this);
    }

    /**
     * Injects the activity using the provided ActivityInjector.
     */
    public void injectActivity() {
        // The flag makes injection run only once, even if the listener fires again.
        if (!injected) {
            injected = true;
            // The object from generatedComponent() must implement ActivityInjector, or this cast
            // throws.
            ActivityInjector injector = (ActivityInjector) this.generatedComponent();
            TimeZoneActivity activity = (TimeZoneActivity) ActivityComponents.get(this);
            injector.inject(activity);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The factory from super is passed in and wrapped rather than replaced.
        return HiltViewModelFactory.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so the handle is created once the activity is set up.
        injectIfNeeded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModelComponent != null) {
            viewModelComponent.release();
        }
    }

    /**
     * Returns the generated component for the Activity.
     *
     * @return The generated component for the Activity.
     */
    @Override
    public final Object generatedComponent() {
        return getActivityComponent().generatedComponent();
    }
}
