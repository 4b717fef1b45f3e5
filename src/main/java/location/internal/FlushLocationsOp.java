/*
 * Queued operation that, when run against the connected client, asks it to flush locations and
 * gets the outcome back through a ResultCallback wrapping this op.
 */
package location.internal;

import android.os.RemoteException;

final class FlushLocationsOp extends ApiOp {
    FlushLocationsOp(RequestTransitionsCall locationApiImpl, com.google.android.gms.common.api.c_2 client) {
        super(client);
    }

    @Override
    protected final void w(com.google.android.gms.common.api.a_2.b_2 client) throws RemoteException {
        ((ActivityRecognitionApiImpl) client).flushLocations(new ResultCallback(this));
    }
}
