/*
 * Marks the callback type that the rewarded-ad load task is given; it adds no members to e_2.
 */
package ads2;

import Q3.e_2;

public abstract class AdLoaderBase extends e_2 {
}
