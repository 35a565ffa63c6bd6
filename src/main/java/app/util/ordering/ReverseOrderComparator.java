/*
 * Comparator for descending natural order: compareReversed calls b.compareTo(a), so compare(1, 2)
 * is positive and 2 sorts before 1.
 */
package app.util.ordering;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class ReverseOrderComparator implements Comparator {
  public static final ReverseOrderComparator INSTANCE = new ReverseOrderComparator();
  
  @Override
  public int compare(Object a, Object b) {
    return compareReversed((Comparable) a, (Comparable) b);
  }  
  
  /**
   * Nulls are rejected before comparing, and non-Comparable arguments already fail at the cast in
   * compare.
   */
  public int compareReversed(Comparable a, Comparable b) {
    Intrinsics.checkNotNullParameter(a, "a");
    Intrinsics.checkNotNullParameter(b, "b");
    return b.compareTo(a);
  }  
  
  @Override
  public final Comparator reversed() { return NaturalOrderComparator.INSTANCE; }
}
