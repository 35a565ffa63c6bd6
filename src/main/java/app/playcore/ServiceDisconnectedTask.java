/*
 * Runs on the manager's handler after the service drops: it notifies the manager, then clears the
 * service reference and the bound flag.
 */
package app.playcore;

public final class ServiceDisconnectedTask extends TaskRunnable {
    public final ServiceConnectionImpl connection;

    public ServiceDisconnectedTask(ServiceConnectionImpl connection) {
        this.connection = connection;
    }

    @Override
    public final void execute() {
        ServiceManager.notifyDisconnected(this.connection.client);
        ServiceManager.setService(this.connection.client, null);
        ServiceManager.setBound(this.connection.client, false);
    }
}
