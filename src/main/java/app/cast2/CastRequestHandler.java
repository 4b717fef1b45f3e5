package app.cast2;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

/**
 * API method that runs its request against a {@link RadioModule} client and uses the
 * status itself as the failed result.
 */
public class CastRequestHandler extends CastApiMethod {

    public CastRequestHandler(GoogleApiClient client) {
        super(client);
    }

    /**
     * Runs the request against the client; subclasses provide the implementation.
     * @param request the client to run the request against
     * @throws RemoteException if it was not possible to send the request
     */
    public void sendRequest(RadioModule request) throws RemoteException {
        throw null;
    }

    @Override
    public void w(Api.AnyClient request) throws RemoteException {
        // Every client passed to w must be a RadioModule, or this cast throws ClassCastException.
        sendRequest((RadioModule) request);
    }

    @Override
    public final com.google.android.gms.common.api.Result k(Status status) {
        return status;
    }
}
