/*
 * Handles a newly connected service. It stores the binder's interface on the ServiceManager,
 * notifies it, clears its bound flag, and then runs and discards the tasks that were waiting for
 * the connection.
 */
package app.playcore;

import android.os.IBinder;

import java.util.Iterator;

public final class ServiceConnectedTask extends TaskRunnable {
    public final IBinder binder;
    public final ServiceConnectionImpl connection;

    public ServiceConnectedTask(ServiceConnectionImpl connection, IBinder binder) {
        this.connection = connection;
        this.binder = binder;
    }

    @Override
    public final void execute() {
        ServiceManager.setService(this.connection.client, ServiceInterfaces.asInterface(this.binder));
        ServiceManager.notifyConnected(this.connection.client);
        ServiceManager.setBound(this.connection.client, false);
        Iterator iterator = ServiceManager.getPendingTasks(this.connection.client).iterator();

        // Pending tasks run in the list's iteration order, and the clear below runs after the loop
        // finishes.
        while(iterator.hasNext()) {
            Runnable r = (Runnable)iterator.next();
            r.run();
        }

        ServiceManager.getPendingTasks(this.connection.client).clear();
    }
}
