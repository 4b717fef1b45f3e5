/*
 * Reads a LocationRequestUpdateData from a Parcel, collecting its six numbered fields in any order
 * until the data position reaches the value in data. It then passes them to the constructor, which
 * turns the three raw binders into callback interfaces.
 */
package location.internal;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LocationRequestUpdateDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        int data = SafeParcelReader.i0(source);

        // Missing fields keep these defaults: operation 1, the same value forPendingIntent uses,
        // and null for everything else, which the constructor keeps as null.
        int operation = 1;
        LocationRequestInternal request = null;
        IBinder locationListener = null;
        PendingIntent pendingIntent = null;
        IBinder locationCallback = null;
        IBinder fusedCallback = null;

        while (source.dataPosition() < data) {
            int header = SafeParcelReader.X(source);

            // Ids match writeToParcel. Ids 2 and 4 are read as Parcelables with their CREATORs,
            // while 3, 5 and 6 stay as IBinder here. A repeated id overwrites the earlier value,
            // and other ids go to the default branch.
            switch (SafeParcelReader.O(header)) {
                case 1:
                    operation = SafeParcelReader.Z(source, header);
                    continue;
                case 2:
                    request = SafeParcelReader.C(source, header, LocationRequestInternal.CREATOR);
                    continue;
                case 3:
                    locationListener = SafeParcelReader.Y(source, header);
                    continue;
                case 4:
                    pendingIntent = SafeParcelReader.C(source, header, PendingIntent.CREATOR);
                    continue;
                case 5:
                    locationCallback = SafeParcelReader.Y(source, header);
                    continue;
                case 6:
                    fusedCallback = SafeParcelReader.Y(source, header);
                    continue;
                default:
                    SafeParcelReader.h0(source, header);
                    continue;
            }
        }

        SafeParcelReader.N(source, data);
        // Constructing the object after the loop is what lets fields arrive in any order or not at
        // all.
        return new LocationRequestUpdateData(operation, request, locationListener, pendingIntent, locationCallback, fusedCallback);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationRequestUpdateData[size];
    }
}
