/*
 * Marker interface extending Kotlin Function with an Object result and no methods.
 */
package callbacks;

import kotlin.Function;

public interface CallbackU extends Function<Object> {
}
