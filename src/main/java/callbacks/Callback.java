/*
 * Kotlin no-argument function type; invoke returns a plain Object value.
 */
package callbacks;

import kotlin.jvm.functions.Function0;

public interface Callback extends Function0<Object> {
    Object invoke();
}
