package location.internal;

import app.activityrecognition.GeofenceRemovalRequest;

import android.os.RemoteException;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.c_2;

/**
 * Represents a removal operation for geofencing.
 */
final class GeofenceRemovalOperation extends StatusResultCall {
    /**
     * The request to remove geofences.
     */
    final GeofenceRemovalRequest request;

    /**
     * Constructs a removal operation.
     *
     * @param request The removal request
     */
    GeofenceRemovalOperation(GeofencingClientImpl geofencingApi, c_2 client, GeofenceRemovalRequest request) {
        super(client);
        this.request = request;
    }

    @Override
    protected final void doExecute(a_2.b_2 baseClient) throws RemoteException {
        // The client handed in must be an ActivityRecognitionApiImpl. Any other implementation
        // fails here with ClassCastException.
        ActivityRecognitionApiImpl myClient = (ActivityRecognitionApiImpl)baseClient;
        myClient.removeGeofences(this.request, this);
    }
}
