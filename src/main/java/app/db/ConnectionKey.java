/*
 * Stateless marker type that implements CoroutineContext.Key with no members.
 */
package app.db;

import kotlin.coroutines.CoroutineContext;

public final class ConnectionKey implements CoroutineContext.Key {}
