/*
 * Comparator for ascending natural order that delegates to a.compareTo(b). Arguments must be
 * non-null Comparables, otherwise the cast or null check throws.
 */
package app.util.ordering;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class NaturalOrderComparator implements Comparator {
	
  public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();
  
  @Override
  public int compare(Object a, Object b) {
    return compareNatural((Comparable) a, (Comparable) b);
  }  
  
  public int compareNatural(Comparable a, Comparable b) {
    Intrinsics.checkNotNullParameter(a, "a");
    Intrinsics.checkNotNullParameter(b, "b");
    return a.compareTo(b);
  }  
  
  @Override
  public final Comparator reversed() {
    return ReverseOrderComparator.INSTANCE;
  }
}
