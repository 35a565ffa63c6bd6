/*
 * Kotlin two-argument function type; invoke takes productId and retailer as Objects and returns an
 * Object.
 */
package callbacks;

import kotlin.jvm.functions.Function2;

public interface OnProductClickListener extends Function2<Object, Object, Object> {
    Object invoke(Object productId, Object retailer);
}
