/*
 * Receiving side of the geofencer callback interface: it registers under the IGeofencerCallbacks
 * descriptor and decodes incoming transactions into calls on the abstract methods, which
 * subclasses implement.
 */
package location.internal;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class GeofencerCallbackStub extends AbstractStub implements GeofencerCallback {
    public GeofencerCallbackStub() {
        super("com.google.android.gms.location.internal.IGeofencerCallbacks");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // Codes 1 and 2 both read a status int, then a string array; code 3 reads a status, then a
        // PendingIntent.
        if (code == 1) {
            onAddGeofences(parcel.readInt(), parcel.createStringArray());
        } else if (code == 2) {
            onRemoveGeofencesByIds(parcel.readInt(), parcel.createStringArray());
        } else if (code != 3) {
            // Any other code returns false, meaning this stub did not handle it.
            return false;
        } else {
            onRemoveGeofencesByIntent(parcel.readInt(), ParcelUtil.readParcelable(parcel, PendingIntent.CREATOR));
        }
        return true;
    }
}
