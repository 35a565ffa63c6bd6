/*
 * Kotlin four-argument function type; invoke takes four Objects and returns an Object.
 */
package callbacks;

import kotlin.jvm.functions.Function4;

public interface CallbackR extends Function4<Object, Object, Object, Object, Object> {
    Object invoke(Object first, Object second, Object third, Object fourth);
}
