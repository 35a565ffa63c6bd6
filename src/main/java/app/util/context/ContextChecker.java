/*
 * Only checks that the context is non-null, throwing when it is null; nothing else is done with
 * it.
 */
package app.util.context;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ContextChecker {
   public static final ContextChecker INSTANCE = new ContextChecker();

   public final void validateContext(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
   }
}
