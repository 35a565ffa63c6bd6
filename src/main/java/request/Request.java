/*
 * Holds one request's id, type and payload together with its outcome. The first call to complete
 * or fail wins.
 */
package request;

import android.os.Bundle;

/** A request sent to the messaging service; its response completes or fails it once. */
public abstract class Request {
    public final int requestId;
    public final int type;
    public final Bundle data;
    /**
     * After a failure, result stays null. After a success, error stays null.
     */
    public Object result;
    public RequestError error;
    public boolean done;

    public Request(int requestId, int type, Bundle data) {
        this.requestId = requestId;
        this.type = type;
        this.data = data;
    }

    public abstract void onResponse(Bundle bundle);

    public abstract boolean isOneWay();

    /**
     * Later complete or fail calls are ignored, so a late response cannot replace a recorded
     * result or error.
     */
    public void complete(Object value) {
        if (!done) {
            done = true;
            result = value;
        }
    }

    public void fail(RequestError failure) {
        if (!done) {
            done = true;
            error = failure;
        }
    }
}
