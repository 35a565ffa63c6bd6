/*
 * Keeps a reference to the activity that most recently started and drops it when that same
 * activity is destroyed. It gets this from the lifecycle callbacks the platform delivers once the
 * tracker is registered on an Application. Start, stop and destroy events are logged. Every
 * callback first checks its activity for null, and the save-state callback also checks its bundle.
 */
package ads4;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import logging.Logger2;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Null until the first start, and null again after the stored activity is destroyed; a stop
     * leaves it set.
     */
    public Activity currentActivity;

    public final Activity getCurrentActivity() {
        return this.currentActivity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Throws if the platform passes a null activity; apart from that check the callback does
        // nothing.
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Logger2.INSTANCE.log("onActivityDestroyed: " + activity);
        // Only the stored activity's destruction clears the field.
        if (this.currentActivity == activity) {
            this.currentActivity = null;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Logger2.INSTANCE.log("onActivityStarted: " + activity);
        // Each start overwrites the field, so the latest start wins: starting A and then B leaves
        // B, and destroying A afterwards keeps B because the identity check fails.
        this.currentActivity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Logger2.INSTANCE.log("onActivityStopped: " + activity);
    }
}
