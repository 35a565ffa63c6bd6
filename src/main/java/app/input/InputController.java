/*
 * Turns a list of events into one feedback call: ScoreSelector reduces the events to an int score,
 * and that score is passed to Haptics.performFeedback. Both collaborators are fixed at
 * construction, and no state is kept between calls.
 */
package app.input;

import java.util.List;

import app.ads.score.ScoreSelector;

import app.haptics.Haptics;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InputController {
   public static final Companion companion = new Companion((DefaultConstructorMarker)null);
   public final Haptics actuator;
   public final ScoreSelector selector;

   public InputController(ScoreSelector selector, Haptics actuator) {
      Intrinsics.checkNotNullParameter(selector, "selector");
      Intrinsics.checkNotNullParameter(actuator, "actuator");
      this.selector = selector;
      this.actuator = actuator;
   }

   public final void performFeedback(int score) {
      this.actuator.performFeedback(score);
   }

   public final void onEvents(List events) {
      Intrinsics.checkNotNullParameter(events, "events");
      // Selects the score first, then sends it straight to the actuator.
      this.performFeedback(this.selector.selectScore(events));
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
