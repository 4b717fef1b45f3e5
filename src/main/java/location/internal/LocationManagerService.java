/*
 * Binder interface for the location manager service, listing the remote calls a client can make:
 * adding and removing geofences, location and availability queries, update registration with
 * PendingIntents and callbacks, a settings check, and mock-mode control. LocationManagerProxy
 * implements it by marshalling each call into a parcel. Every method throws RemoteException, which
 * callers must handle when the remote side fails.
 */
package location.internal;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;

import com.google.android.gms.location.GeofencingRequest;

public interface LocationManagerService extends IInterface {
    /**
     * Geofences can be added in three forms, a request with an intent, an id array with a tag, or
     * an intent with a tag; each form reports through a GeofencerCallback.
     */
    void addGeofences(GeofencingRequest geofencingRequest, PendingIntent pendingIntent, GeofencerCallback geofencerCallback) throws RemoteException;

    void addGeofencesByIds(String[] ids, GeofencerCallback geofencerCallback, String tag) throws RemoteException;

    void addGeofencesWithIntent(PendingIntent pendingIntent, GeofencerCallback geofencerCallback, String tag) throws RemoteException;

    void flushLocations(DeviceOrientationRequestUpdateData locationRequestUpdateData) throws RemoteException;

    /**
     * Takes no package; getLastLocationForPackage is the variant that names one and accepts null.
     */
    @Deprecated
    Location getLastLocation() throws RemoteException;

    Location getLastLocationForPackage(@androidx.annotation.Nullable String packageName) throws RemoteException;

    /**
     * Returns whatever availability the service reply contains for the package.
     */
    LocationAvailability getLocationAvailability(String packageName) throws RemoteException;

    void registerGnssStatus(sg.t1_2 gnssStatusRequest, GeofencerCallback geofencerCallback) throws RemoteException;

    void removeGeofences(PendingIntent pendingIntent) throws RemoteException;

    void removeLocationUpdatesWithIntent(PendingIntent pendingIntent, com.google.android.gms.common.api.internal.e_2 callback) throws RemoteException;

    void requestActivityUpdates(PendingIntent pendingIntent, com.google.android.gms.common.api.internal.e_2 callback) throws RemoteException;

    /**
     * The request may be null; the proxy still writes it in its slot between the intent and the
     * callback.
     */
    void requestGeofenceUpdates(PendingIntent pendingIntent, @androidx.annotation.Nullable com.google.android.gms.location.SleepSegmentRequest geofenceUpdateRequest, com.google.android.gms.common.api.internal.e_2 callback) throws RemoteException;

    void requestLocationUpdatesWithGeofence(com.google.android.gms.location.ActivityTransitionRequest geofenceTransitionRequest, PendingIntent pendingIntent, com.google.android.gms.common.api.internal.e_2 callback) throws RemoteException;

    void requestSettingsCheck(com.google.android.gms.location.LocationSettingsRequest locActivityTransitionRequest, SettingsCallback settingsCallback, String tag) throws RemoteException;

    /**
     * Registers a ClientCallback binder that the service can call later.
     */
    void setCallbackListener(ClientCallback callback) throws RemoteException;

    void setLocation(Location location) throws RemoteException;

    void setMockLocationCallback(LocationRequestUpdateData locationRequestUpdateData) throws RemoteException;

    void setMockMode(boolean enabled) throws RemoteException;

    void setMockModeWithIntent(long time, boolean enabled, PendingIntent pendingIntent) throws RemoteException;
}
