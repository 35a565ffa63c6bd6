/*
 * Keeps one current Context and a set of OnContextAvailableListener callbacks, and notifies
 * listeners when a context arrives. A listener added after onContextAvailable is called at once
 * with the stored context, then kept for later deliveries. clearContext only forgets the context;
 * registered listeners stay.
 */
package app.context;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.internal.Intrinsics;

/**
 * ContextListenerRegistry는 컨텍스트 리스너를 관리하고 컨텍스트가 준비되면 알립니다.
 */
public final class ContextListenerRegistry {
    /**
     * Volatile so addListener on another thread sees the latest value set by onContextAvailable or
     * clearContext.
     */
    public volatile Context appContext;
    /**
     * CopyOnWriteArraySet ignores duplicate adds. Iteration runs over a snapshot, so a listener
     * added during a notification pass is not called in that pass.
     */
    public final Set listeners = new CopyOnWriteArraySet();

    public final void addListener(OnContextAvailableListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Context available = this.appContext;
        if (available != null) {
            listener.onContextAvailable(available);
        }

        this.listeners.add(listener);
    }

    public final void clearContext() {
        this.appContext = null;
    }

    public final void onContextAvailable(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.appContext = context;
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            OnContextAvailableListener listener = (OnContextAvailableListener) iterator.next();
            listener.onContextAvailable(context);
        }
    }
}
