/*
 * Registers itself on the given Lifecycle when constructed and relays start, stop and destroy to a
 * Callbacks object. On destroy it unregisters before asking for dismissal, so no lifecycle event
 * reaches the callbacks after that request.
 */
package observer;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/** Passes the host's lifecycle to a dialog: start and stop, and a dismissal when the host is destroyed. */
public final class DialogLifecycleObserver implements DefaultLifecycleObserver {
    public interface Callbacks {
        void onShowRequested(boolean visible);

        void onDismissRequested();

        void onStart();

        void onStop();
    }

    public final Context appContext;
    private final Callbacks callbacks;

    public DialogLifecycleObserver(Context appContext, Lifecycle lifecycle, Callbacks callbacks) {
        this.appContext = appContext;
        this.callbacks = callbacks;
        // Lifecycle replays the states already reached, so an observer built on a started host
        // gets onStart right away.
        lifecycle.addObserver(this);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        callbacks.onStart();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        callbacks.onStop();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Removing the observer first means the destroyed owner's lifecycle holds no reference to
        // this observer.
        owner.getLifecycle().removeObserver(this);
        callbacks.onDismissRequested();
    }
}
