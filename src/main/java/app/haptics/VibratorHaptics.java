/*
 * Plays feedback through the system vibrator, using two predefined effects built once in the
 * constructor. Type 1 plays the tick effect and type 2 the click effect. Any other type, or a
 * missing vibrator service, produces nothing.
 */
package app.haptics;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class VibratorHaptics implements Haptics {
    public final VibrationEffect clickEffect;
    public final VibrationEffect tickEffect;
    public final Vibrator vibrator;

    public VibratorHaptics(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // This can be null when the service is unavailable, and performFeedback then returns
        // without vibrating.
        this.vibrator = (Vibrator) ContextCompat.getSystemService(context, Vibrator.class);
        // The effects are created once here and reused on every call instead of being rebuilt each
        // time.
        VibrationEffect createPredefined = VibrationEffect.createPredefined(0);
        Intrinsics.checkNotNullExpressionValue(createPredefined, "createPredefined(VibrationEffect.EFFECT_CLICK)");
        this.clickEffect = createPredefined;
        VibrationEffect createPredefined2 = VibrationEffect.createPredefined(2);
        Intrinsics.checkNotNullExpressionValue(createPredefined2, "createPredefined(VibrationEffect.EFFECT_TICK)");
        this.tickEffect = createPredefined2;
    }

    @Override
    public void performFeedback(int i) {
        VibrationEffect vibrationEffect = i != 1 ? i != 2 ? null : this.clickEffect : this.tickEffect;
        if (vibrationEffect != null) {
            Vibrator vibrator = this.vibrator;
            if (vibrator == null) {
                return;
            }
            vibrator.vibrate(vibrationEffect);
        }
    }
}
