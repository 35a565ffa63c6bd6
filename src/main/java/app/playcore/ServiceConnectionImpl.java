/*
 * Receives bind callbacks from Android and hands each one to the ServiceManager's handler as a
 * task object. Connect and disconnect work therefore happens in that handler's queue.
 */
package app.playcore;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServiceConnectionImpl implements ServiceConnection {
    public final ServiceManager client;

    public ServiceConnectionImpl(ServiceManager client, GameInstaller installer) {
        this.client = client;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        ServiceManager.getLogger(this.client).debug("ServiceConnectionImpl.onServiceConnected(%s)", name);
        ServiceManager manager = this.client;
        ServiceConnectedTask task = new ServiceConnectedTask(this, binder);
        // Posting here instead of acting directly keeps state changes in the handler's first-in,
        // first-out order with its other posted tasks.
        manager.getHandler().post((Runnable)task);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        ServiceManager.getLogger(this.client).debug("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
        ServiceManager manager = this.client;
        ServiceDisconnectedTask task = new ServiceDisconnectedTask(this);
        manager.getHandler().post((Runnable)task);
    }
}
