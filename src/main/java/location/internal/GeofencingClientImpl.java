/*
 * Implements GeofencingApi by turning each call into an operation object and passing it to the
 * client's m method, whose return value is given back as the PendingResult. Adding geofences uses
 * ActivityRetainedComponentImpl. Removing them goes through submitRequest and
 * GeofenceRemovalOperation, which calls removeGeofences on ActivityRecognitionApiImpl.
 */
package location.internal;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.c_2;

import java.util.List;

import com.google.android.gms.location.Geofence;
import app.activityrecognition.GeofenceRemovalRequest;
import com.google.android.gms.location.GeofencingApi;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.common.api.PendingResult;

/**
 * Implementation of the geofencing API.
 */
public final class GeofencingClientImpl implements GeofencingApi {
    @Override
    public final PendingResult<Status> addGeofences(c_2 baseClient, GeofencingRequest request, PendingIntent pendingIntent) {
        return baseClient.m(new ActivityRetainedComponentImpl(this, baseClient, request, pendingIntent));
    }

    @Override
    @Deprecated
    public final PendingResult<Status> addGeofencesLegacy(c_2 baseClient, List<Geofence> geofenceList, PendingIntent pendingIntent) {
        // The legacy list form is converted to a GeofencingRequest so it follows the same path as
        // addGeofences; its initial trigger is fixed at 5 rather than chosen by the caller.
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        builder.addGeofences(geofenceList);
        builder.setInitialTrigger(5);
        GeofencingRequest request = builder.build();
        return baseClient.m(new ActivityRetainedComponentImpl(this, baseClient, request, pendingIntent));
    }

    @Override
    public final PendingResult<Status> removeGeofencesByIntent(c_2 baseClient, PendingIntent pendingIntent) {
        // Both removal forms build a GeofenceRemovalRequest, by pending intent here or by request
        // ids below, and share submitRequest.
        return this.submitRequest(baseClient, GeofenceRemovalRequest.forPendingIntent(pendingIntent));
    }

    @Override
    public final PendingResult<Status> removeGeofencesByIds(c_2 baseClient, List<String> requestIds) {
        return this.submitRequest(baseClient, GeofenceRemovalRequest.forIds(requestIds));
    }

    /**
     * Submit a request to remove geofences accordingly.
     *
     * @param baseClient The api client
     * @param removeRequest the removal parameters
     *
     * @return The result of the asynchronous operation
     */
    public final PendingResult<Status> submitRequest(c_2 baseClient, GeofenceRemovalRequest removeRequest) {
        // GeofenceRemovalOperation keeps the removal request and, when executed, casts the client
        // it is given to ActivityRecognitionApiImpl, so that client must be of that type.
        return baseClient.m(new GeofenceRemovalOperation(this, baseClient, removeRequest));
    }
}
