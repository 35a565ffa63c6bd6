/*
 * Base for tasks run through Runnable. Subclasses put their work in execute, and run routes any
 * Exception into an optional TaskCompletionSource.
 */
package app.playcore;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskRunnable implements Runnable {
    public final TaskCompletionSource completionSource;

    public TaskRunnable() {
        this.completionSource = null;
    }

    public TaskRunnable(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    public final TaskCompletionSource getCompletionSource() {
        return this.completionSource;
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            this.execute();
        } catch (Exception e) {
            // With no completion source the exception is dropped; trySetException does nothing if
            // the source is already completed.
            this.fail(e);
        }

    }

    public final void fail(Exception e) {
        if (this.completionSource != null) {
            this.completionSource.trySetException(e);
        }

    }
}
