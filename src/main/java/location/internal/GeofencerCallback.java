/*
 * Binder callback interface through which geofence results arrive: each call carries a status code
 * plus either the affected ids or the PendingIntent.
 */
package location.internal;

import android.app.PendingIntent;
import android.os.IInterface;
import android.os.RemoteException;

public interface GeofencerCallback extends IInterface {

    void onAddGeofences(int statusCode, String[] ids) throws RemoteException;

    void onRemoveGeofencesByIds(int statusCode, String[] ids) throws RemoteException;

    void onRemoveGeofencesByIntent(int statusCode, PendingIntent pendingIntent) throws RemoteException;
}
