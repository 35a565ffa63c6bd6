/*
 * Runs a recursive suspend block as a trampoline, so nested start calls suspend rather than grow
 * the JVM stack. This object is its own outermost continuation, and runLoop calls the block again
 * with each saved argument and caller. A result equal to UndefinedResult.value() means no result
 * is stored yet.
 */
package ads

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class BlockCoroutine(
    var block: suspend ContinuationBase.(Any?) -> Any?,
    var receiver: Any?
) : ContinuationBase(null), Continuation<Any?> {

    /**
     * Starts as this, so the first block call completes into this object; start later swaps in the
     * suspended caller.
     */
    var completion: Continuation<Any?>? = this
    var result: Any? = UndefinedResult.value()

    // Stores the caller and the new value, then suspends so that runLoop performs the call.
    override suspend fun start(receiver: Any?): Any? = suspendCoroutineUninterceptedOrReturn { completion ->
        this.completion = completion
        this.receiver = receiver
        COROUTINE_SUSPENDED
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun resumeWith(value: Result<Any?>) {
        // A null completion is what makes runLoop stop and unwrap the stored Result.
        completion = null
        result = value
    }

    // Runs pending calls until the outermost continuation has been resumed.
    fun runLoop(): Any? {
        while (true) {
            val outcome: Any? = result
            val completion = completion ?: return (outcome as Result<Any?>).getOrThrow()

            if (UndefinedResult.value() == outcome) {
                val value = try {
                    // COROUTINE_SUSPENDED here means the block called start, which left a new
                    // receiver and caller for the next pass.
                    block.startCoroutineUninterceptedOrReturn(this, receiver, completion)
                } catch (th: Throwable) {
                    completion.resumeWith(Result.failure(th))
                    continue
                }
                if (value !== COROUTINE_SUSPENDED) {
                    // Resuming the caller directly lets it run until it calls start again or
                    // completes.
                    completion.resumeWith(Result.success(value))
                }
            } else {
                result = UndefinedResult.value()
                completion.resumeWith(outcome as Result<Any?>)
            }
        }
    }
}
