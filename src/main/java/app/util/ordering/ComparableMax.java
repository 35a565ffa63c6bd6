/*
 * Returns the larger of two non-null Comparables; when they compare equal, the first argument a is
 * returned.
 */
package app.util.ordering;

import kotlin.jvm.internal.Intrinsics;

public abstract class ComparableMax extends ComparableBase {
  
  public static Comparable max(Comparable a, Comparable b) {
    Intrinsics.checkNotNullParameter(a, "a");
    Intrinsics.checkNotNullParameter(b, "b");
    if (a.compareTo(b) < 0) return b; 
    return a;
  }
}
