/*
 * Suspends a coroutine until a Play services Task finishes, then returns its result or rethrows
 * its failure. A task that is already complete is unwrapped at once without suspending. Otherwise
 * a completion listener running through DirectExecutor resumes a CancellableContinuation. If a
 * CancellationTokenSource is given, cancelling the coroutine also cancels that source.
 */
package app.tasks;

import kotlin.ResultKt;
import kotlin.Unit;

import callbacks.AdCallback;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugProbesKt;

import java.util.concurrent.CancellationException;

import kotlin.jvm.internal.Lambda;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class TaskAwait {
    public static final Object await(Task task, Continuation continuation) {
        // With no source, cancelling the coroutine ends the wait but leaves the task running.
        return awaitImpl(task, null, continuation);
    }

    public static final Object awaitImpl(Task task, CancellationTokenSource source, Continuation continuation) {
        try {
            if (task.isComplete()) {
                Exception exception = task.getException();
                // The exception is checked first and leaves as-is, checked types included, through
                // the catch below.
                if (exception != null) {
                    throw exception;
                }
                if (task.isCanceled()) {
                    throw new CancellationException("Task " + task + " was cancelled normally.");
                }
                return task.getResult();
            }
            CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
            CancellableContinuation cont = cancellable;
            // Links the continuation to the caller's Job, so cancelling the caller cancels the
            // wait; this is done before the listener can resume it.
            cancellable.initCancellability();
            task.addOnCompleteListener(DirectExecutor.INSTANCE, new OnCompleteListener() {
                @Override
                public final void onComplete(Task completed) {
                    Exception failure = completed.getException();
                    if (failure == null) {
                        if (completed.isCanceled()) {
                            // A cancelled task cancels the continuation, so the caller sees a
                            // CancellationException.
                            cont.cancel(null);
                        } else {
                            cont.resumeWith(completed.getResult());
                        }
                    } else {
                        // createFailure wraps the exception in Kotlin's Result encoding so the
                        // resumed caller throws it; a success value is passed unwrapped.
                        cont.resumeWith(ResultKt.createFailure(failure));
                    }
                }
            });
            if (source != null) {
                // Cancels the task's token when the coroutine is cancelled.
                final class CancelSource extends Lambda<Object> implements AdCallback {
                    public CancelSource() {
                        super(1);
                    }

                    public final void onCancelled(Throwable cause) {
                        source.cancel();
                    }

                    @Override
                    public Object invoke(Object o) {
                        onCancelled((Throwable) o);
                        return Unit.INSTANCE;
                    }
                }
                cancellable.invokeOnCancellation(new CancelSource());
            }
            // Returns COROUTINE_SUSPENDED while the listener has not fired. If the task finished
            // between isComplete and addOnCompleteListener, the listener has already resumed, and
            // the value comes back directly.
            Object result = cancellable.getResult();
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                DebugProbesKt.probeCoroutineSuspended(continuation);
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is erased, so the cast never fails and the original throwable, checked or not,
        // propagates unchanged.
        throw (T) thrown;
    }
}
