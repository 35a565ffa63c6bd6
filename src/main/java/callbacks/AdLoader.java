/*
 * Kotlin three-argument function type; invoke takes three Objects and returns an Object.
 */
package callbacks;

import kotlin.jvm.functions.Function3;

public interface AdLoader extends Function3<Object, Object, Object, Object> {
    Object invoke(Object first, Object second, Object third);
}
