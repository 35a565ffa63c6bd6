package app.util.ordering;

import kb.t_2;

public abstract class ComparableMax extends ComparableBase {
  
  /**
   * On a tie this returns a, the first argument.
   */
  public static Comparable max(Comparable a, Comparable b) {
    t_2.f(a, "a");
    t_2.f(b, "b");
    if (a.compareTo(b) < 0) return b; 
    return a;
  }
}
