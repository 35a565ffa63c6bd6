/*
 * Request flagged as one-way that counts a response as success only when its bundle carries a true
 * "ack" flag, and otherwise fails with error code 4.
 */
package request;

import android.os.Bundle;

public final class OneWayRequest
extends Request {
    public OneWayRequest(int requestId, int type, Bundle bundle) {
        super(requestId, type, bundle);
    }

    @Override
    public final void onResponse(Bundle bundle) {
        // A missing "ack" key counts as false and fails the request.
        if (bundle.getBoolean("ack", false)) {
            this.complete(null);
            return;
        }
        this.fail(new RequestError(4, "Invalid response to one way request", null));
    }

    @Override
    public final boolean isOneWay() {
        return true;
    }
}
