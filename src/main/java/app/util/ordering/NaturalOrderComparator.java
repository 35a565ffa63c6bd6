package app.util.ordering;

import java.util.Comparator;

import kb.t_2;

/**
 * Stateless singleton. compare casts both arguments to Comparable, so non-Comparable input throws
 * ClassCastException.
 */
public final class NaturalOrderComparator implements Comparator {
	
  public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();
  
  @Override
  public int compare(Object a, Object b) {
    return compareNatural((Comparable) a, (Comparable) b);
  }  
  
  public int compareNatural(Comparable a, Comparable b) {
    t_2.f(a, "a");
    t_2.f(b, "b");
    return a.compareTo(b);
  }  
  
  @Override
  public final Comparator reversed() {
    return ReverseOrderComparator.INSTANCE;
  }
}
