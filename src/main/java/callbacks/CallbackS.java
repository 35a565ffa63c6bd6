/*
 * Kotlin five-argument function type; invoke takes five Object values and returns an Object.
 */
package callbacks;

import kotlin.jvm.functions.Function5;

public interface CallbackS extends Function5<Object, Object, Object, Object, Object, Object> {
    Object invoke(Object first, Object second, Object third, Object fourth, Object fifth);
}
