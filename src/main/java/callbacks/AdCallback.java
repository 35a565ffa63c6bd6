/*
 * Kotlin one-argument function type; invoke takes and returns plain Object values.
 */
package callbacks;

import kotlin.jvm.functions.Function1;

public interface AdCallback extends Function1<Object, Object> {
    Object invoke(Object view);
}
