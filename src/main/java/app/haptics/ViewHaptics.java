/*
 * Plays feedback on a view held only weakly, turning the integer type into a view haptic constant
 * through a static lookup map. The map is built once, when the class is initialized, so the
 * API-level check for type 1 runs only then. Unmapped or null types, and a view already
 * garbage-collected, produce no feedback.
 */
package app.haptics;

import android.os.Build;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ViewHaptics implements Haptics {
    public static final HapticFlags flags = new HapticFlags(null);
    // Feedback type to the View haptic constant; type 0 gives no feedback.
    public static final Map feedbackMap = MapsKt.mapOf(TuplesKt.to(0, null), TuplesKt.to(2, 1), TuplesKt.to(1, flags.computeFeedbackFlag()));
    public final WeakReference viewRef;

    public static final class HapticFlags {
        public HapticFlags(DefaultConstructorMarker marker) {
            this();
        }

        public HapticFlags() {
        }

        // The constant is only available from API 27 on.
        public final Integer computeFeedbackFlag() {
            return Build.VERSION.SDK_INT >= 27 ? 8 : null;
        }
    }

    public ViewHaptics(WeakReference view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.viewRef = view;
    }

    @Override
    public void performFeedback(int i) {
        // Unknown types, type 0, and type 1 below API 27 all give null here, so nothing plays.
        Integer feedbackType = (Integer) feedbackMap.get(i);
        if (feedbackType != null) {
            int intValue = feedbackType.intValue();
            View view = (View) this.viewRef.get();
            if (view != null) {
                // The view is re-read from the weak reference on each call, so feedback stops once
                // the view is collected.
                view.performHapticFeedback(intValue, 3);
            }
        }
    }
}
