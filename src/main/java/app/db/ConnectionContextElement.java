/*
 * A coroutine context element that carries one ConnectionWrapper under a key chosen by the caller.
 * Lookup, removal, folding and combining all delegate to Kotlin's default Element behaviour. That
 * behaviour compares keys, so whether get or minusKey matches this element depends only on the key
 * given to the constructor.
 */
package app.db;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * ConnectionContextElement는 CoroutineContext 요소를 나타냅니다.
 * ConnectionWrapper 객체를 소유하고 CoroutineContext.Key를 통해 접근할 수 있습니다.
 */
public final class ConnectionContextElement implements CoroutineContext.Element {
    public final CoroutineContext.Key key;
    public final ConnectionWrapper connectionWrapper;

    /**
     * Both arguments are checked for null, so the wrapper and key are always present.
     */
    public ConnectionContextElement(CoroutineContext.Key key, ConnectionWrapper connectionWrapper) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(connectionWrapper, "connectionWrapper");
        this.key = key;
        this.connectionWrapper = connectionWrapper;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        // Returns the empty context when the key equals this element's key; otherwise returns this
        // element unchanged.
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    /**
     * ConnectionWrapper 객체를 반환합니다.
     *
     * @return ConnectionWrapper 객체
     */
    public final ConnectionWrapper getConnectionWrapper() {
        return this.connectionWrapper;
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        // Yields this element when the keys match and null otherwise.
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        // Applies the operation once, to initial and this element.
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public CoroutineContext.Key getKey() {
        return this.key;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        // Merges the element with the other context, and entries with the same key are replaced.
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}
