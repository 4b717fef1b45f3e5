/*
 * Client-side binder proxy for the location manager service: each method packs its arguments into
 * a request parcel in a fixed order and sends it under its own transaction code. Callbacks are
 * written as strong binder interfaces so the service can call back into this process. The three
 * getters call transactForResult, read one parcelable from the reply and recycle it; every other
 * method calls transact and returns nothing. In each method the write order must match what the
 * service reads for that code, or the fields are misread.
 */
package location.internal;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;

import com.google.android.gms.location.GeofencingRequest;

public final class LocationManagerProxy extends AbstractProxy implements LocationManagerService {
    LocationManagerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }


    @Override
    public final void addGeofences(GeofencingRequest geofencingRequest, PendingIntent pendingIntent, GeofencerCallback geofencerCallback) throws RemoteException {
        // Code 57: the geofencing request, then the PendingIntent, then the callback binder.
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeParcelable(obtainParcel, geofencingRequest);
        ParcelUtil.writeParcelable(obtainParcel, pendingIntent);
        ParcelUtil.writeStrongInterface(obtainParcel, geofencerCallback);
        transact(57, obtainParcel);
    }


    @Override
    public final void addGeofencesByIds(String[] ids, GeofencerCallback geofencerCallback, String tag) throws RemoteException {
        // Code 3: the id array, then the callback, then the tag string.
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeStringArray(ids);
        ParcelUtil.writeStrongInterface(obtainParcel, geofencerCallback);
        obtainParcel.writeString(tag);
        transact(3, obtainParcel);
    }

    @Override
    public final void addGeofencesWithIntent(PendingIntent pendingIntent, GeofencerCallback geofencerCallback, String tag) throws RemoteException {
        // Code 2: same layout as addGeofencesByIds, but with a PendingIntent in place of the id
        // array.
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeParcelable(obtainParcel, pendingIntent);
        ParcelUtil.writeStrongInterface(obtainParcel, geofencerCallback);
        obtainParcel.writeString(tag);
        transact(2, obtainParcel);
    }

    @Override
    public final void flushLocations(DeviceOrientationRequestUpdateData locationRequestUpdateData) throws RemoteException {
        // Code 75 with one parcelable and no callback, so no result comes back on this path.
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeParcelable(obtainParcel, locationRequestUpdateData);
        transact(75, obtainParcel);
    }

    @Override
    public final Location getLastLocation() throws RemoteException {
        // Code 7 sends no arguments of its own; the Location is read from the reply before
        // recycle, since a recycled parcel can't be read.
        Parcel transactForResult = transactForResult(7, obtainParcel());
        Location location = ParcelUtil.readParcelable(transactForResult, Location.CREATOR);
        transactForResult.recycle();
        return location;
    }

    @Override
    public final Location getLastLocationForPackage(String packageName) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(packageName);
        Parcel transactForResult = transactForResult(80, obtainParcel);
        Location location = ParcelUtil.readParcelable(transactForResult, Location.CREATOR);
        transactForResult.recycle();
        return location;
    }

    @Override
    public final LocationAvailability getLocationAvailability(String packageName) throws RemoteException {
        // Code 34: same request shape as getLastLocationForPackage, but the reply is decoded with
        // LocationAvailability.CREATOR.
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(packageName);
        Parcel transactForResult = transactForResult(34, obtainParcel);
        LocationAvailability locationAvailability = ParcelUtil.readParcelable(transactForResult, LocationAvailability.CREATOR);
        transactForResult.recycle();
        return locationAvailability;
    }

    @Override
    public final void registerGnssStatus(sg.t1_2 gnssStatusRequest, GeofencerCallback geofencerCallback) throws RemoteException {
        // Code 74: the request parcelable, then the callback binder.
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeParcelable(obtainParcel, gnssStatusRequest);
        ParcelUtil.writeStrongInterface(obtainParcel, geofencerCallback);
        transact(74, obtainParcel);
    }

    @Override
    public final void removeGeofences(PendingIntent pendingIntent) throws RemoteException {
        // Code 6 carries only the PendingIntent.
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeParcelable(obtainParcel, pendingIntent);
        transact(6, obtainParcel);
    }

    @Override
    public final void removeLocationUpdatesWithIntent(PendingIntent pendingIntent, com.google.android.gms.common.api.internal.e_2 callback) throws RemoteException {
        // Code 73: the intent, then the callback binder.
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeParcelable(obtainParcel, pendingIntent);
        ParcelUtil.writeStrongInterface(obtainParcel, callback);
        transact(73, obtainParcel);
    }

    @Override
    public final void requestActivityUpdates(PendingIntent pendingIntent, com.google.android.gms.common.api.internal.e_2 callback) throws RemoteException {
        // Code 69 uses the same intent-then-callback layout as code 73.
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeParcelable(obtainParcel, pendingIntent);
        ParcelUtil.writeStrongInterface(obtainParcel, callback);
        transact(69, obtainParcel);
    }

    @Override
    public final void requestGeofenceUpdates(PendingIntent pendingIntent, com.google.android.gms.location.SleepSegmentRequest geofenceUpdateRequest, com.google.android.gms.common.api.internal.e_2 callback) throws RemoteException {
        // Code 79: intent, then the request, which may be null, then the callback.
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeParcelable(obtainParcel, pendingIntent);
        ParcelUtil.writeParcelable(obtainParcel, geofenceUpdateRequest);
        ParcelUtil.writeStrongInterface(obtainParcel, callback);
        transact(79, obtainParcel);
    }

    @Override
    public final void requestLocationUpdatesWithGeofence(com.google.android.gms.location.ActivityTransitionRequest geofenceTransitionRequest, PendingIntent pendingIntent, com.google.android.gms.common.api.internal.e_2 callback) throws RemoteException {
        // Code 72 writes the request before the intent, the opposite of the order for code 79.
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeParcelable(obtainParcel, geofenceTransitionRequest);
        ParcelUtil.writeParcelable(obtainParcel, pendingIntent);
        ParcelUtil.writeStrongInterface(obtainParcel, callback);
        transact(72, obtainParcel);
    }

    @Override
    public final void requestSettingsCheck(com.google.android.gms.location.LocationSettingsRequest locActivityTransitionRequest, SettingsCallback settingsCallback, String tag) throws RemoteException {
        // Code 63: the settings request, then the callback binder, then a string.
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeParcelable(obtainParcel, locActivityTransitionRequest);
        ParcelUtil.writeStrongInterface(obtainParcel, settingsCallback);
        obtainParcel.writeString(null);
        transact(63, obtainParcel);
    }

    @Override
    public final void setCallbackListener(ClientCallback callback) throws RemoteException {
        // Code 67 carries only the callback binder.
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeStrongInterface(obtainParcel, callback);
        transact(67, obtainParcel);
    }

    @Override
    public final void setLocation(Location location) throws RemoteException {
        // Code 13 carries one Location parcelable.
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeParcelable(obtainParcel, location);
        transact(13, obtainParcel);
    }

    @Override
    public final void setMockLocationCallback(LocationRequestUpdateData locationRequestUpdateData) throws RemoteException {
        // Code 59 carries one parcelable and nothing else.
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeParcelable(obtainParcel, locationRequestUpdateData);
        transact(59, obtainParcel);
    }

    @Override
    public final void setMockMode(boolean enabled) throws RemoteException {
        // Code 12: the flag is written through ParcelUtil.writeBoolean.
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeBoolean(obtainParcel, enabled);
        transact(12, obtainParcel);
    }

    @Override
    public final void setMockModeWithIntent(long time, boolean enabled, PendingIntent pendingIntent) throws RemoteException {
        // Code 5: a long first, then the flag, then the intent.
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeLong(time);
        ParcelUtil.writeBoolean(obtainParcel, enabled);
        ParcelUtil.writeParcelable(obtainParcel, pendingIntent);
        transact(5, obtainParcel);
    }
}
