/*
 * Queued operation that pushes a Location to the connected client and then completes with a fixed
 * status.
 */
package location.internal;

import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class SetLocationOp extends ApiOp {
    final Location location;

    SetLocationOp(RequestTransitionsCall locationApiImpl, com.google.android.gms.common.api.c_2 client, Location location) {
        super(client);
        this.location = location;
    }

    @Override
    protected final void w(com.google.android.gms.common.api.a_2.b_2 client) throws RemoteException {
        ((ActivityRecognitionApiImpl) client).setLocation(location);
        // Runs right after setLocation returns, without a service reply; if setLocation throws
        // RemoteException, this line is skipped.
        a(Status.i);
    }
}
