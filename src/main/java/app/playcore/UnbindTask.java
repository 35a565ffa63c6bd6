/*
 * Releases one use of a ServiceManager's connection under its lock, and unbinds once no users
 * remain.
 */
package app.playcore;

public final class UnbindTask extends TaskRunnable {
    public final ServiceManager manager;

    public UnbindTask(ServiceManager manager) {
        this.manager = manager;
    }

    @Override
    public final void execute() {
        synchronized(ServiceManager.getLock(this.manager)) {
            // Example: a count of 2 drops to 1 and the connection stays open. A count of 1 drops
            // to 0 and the teardown runs. A count already at 0 is not decremented, so it stays 0
            // and the teardown runs.
            if (ServiceManager.getConnectionCount(this.manager).get() <= 0 || ServiceManager.getConnectionCount(this.manager).decrementAndGet() <= 0) {
                ServiceManager manager = this.manager;
                if (ServiceManager.getService(manager) != null) {
                    ServiceManager.getLogger(manager).debug("Unbind from service.");
                    ServiceManager boundManager = this.manager;
                    ServiceManager.getContext(boundManager).unbindService(ServiceManager.getConnection(boundManager));
                    ServiceManager.setBound(this.manager, false);
                    ServiceManager.setService(this.manager, null);
                    ServiceManager.setConnection(this.manager, null);
                }

                // finish runs whenever the teardown branch is taken, even if no service was set.
                ServiceManager.finish(this.manager);
            } else {
                ServiceManager.getLogger(this.manager).debug("Leaving the connection open for other ongoing calls.");
            }

        }
    }
}
