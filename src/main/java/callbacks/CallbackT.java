/*
 * Kotlin six-argument function type; invoke takes six Object values and returns one Object value.
 */
package callbacks;

import kotlin.jvm.functions.Function6;

public interface CallbackT extends Function6<Object, Object, Object, Object, Object, Object, Object> {
    Object invoke(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth);
}
