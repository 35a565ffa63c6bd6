/*
 * Records a connect request on a ServiceManager and then runs a follow-up task, all under the
 * manager's lock.
 */
package app.playcore;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ConnectTask extends TaskRunnable {
    public final ServiceManager manager;
    public final TaskCompletionSource connectSource;
    public final TaskRunnable followUp;

    public ConnectTask(ServiceManager manager, TaskCompletionSource completionSource, TaskCompletionSource connectSource, TaskRunnable followUp) {
        super(completionSource);
        this.manager = manager;
        this.connectSource = connectSource;
        this.followUp = followUp;
    }

    @Override
    public final void execute() {
        synchronized(ServiceManager.getLock(this.manager)) {
            ServiceManager.setConnectSource(this.manager, this.connectSource);
            // getAndIncrement returns the count before adding one. From 0 it returns 0 and leaves
            // 1 with no log; from 1 it returns 1 and logs that a connection already exists.
            if (ServiceManager.getConnectionCount(this.manager).getAndIncrement() > 0) {
                ServiceManager.getLogger(this.manager).debug("Already connected to the service.");
            }

            // The follow-up runs whether or not the count was already above 0, still inside the
            // lock.
            ServiceManager.runTask(this.manager, this.followUp);
        }
    }
}
