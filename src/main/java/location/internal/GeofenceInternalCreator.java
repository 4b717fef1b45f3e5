/*
 * Reads a GeofenceInternal from a Parcel, collecting up to nine numbered fields in any order. It
 * stops once the data position reaches the value in data and then builds the object. Fields absent
 * from the parcel keep the starting values set before the loop.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class GeofenceInternalCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        int data = SafeParcelReader.i0(source);

        String requestId = null;
        int transitionType = 0;
        short geofenceType = 0;
        double latitude = 0.0;
        double longitude = 0.0;
        float radius = 0.0F;
        long expirationWallClockTime = 0L;
        int initialTrigger = 0;
        // Every default is zero or null except notificationResponsiveness, which is -1 when field
        // 9 is absent.
        int notificationResponsiveness = -1;

        while (source.dataPosition() < data) {
            int header = SafeParcelReader.X(source);

            // Parcel ids do not follow the constructor order: id 2 holds the expiration time
            // passed seventh, id 3 the geofence type passed third, and ids 7 to 9 the transition
            // type, initial trigger and responsiveness; a repeated id overwrites the earlier
            // value.
            switch (SafeParcelReader.O(header)) {
                case 1:
                    requestId = SafeParcelReader.G(source, header);
                    continue;
                case 2:
                    expirationWallClockTime = SafeParcelReader.c0(source, header);
                    continue;
                case 3:
                    geofenceType = SafeParcelReader.f0(source, header);
                    continue;
                case 4:
                    latitude = SafeParcelReader.T(source, header);
                    continue;
                case 5:
                    longitude = SafeParcelReader.T(source, header);
                    continue;
                case 6:
                    radius = SafeParcelReader.V(source, header);
                    continue;
                case 7:
                    transitionType = SafeParcelReader.Z(source, header);
                    continue;
                case 8:
                    initialTrigger = SafeParcelReader.Z(source, header);
                    continue;
                case 9:
                    notificationResponsiveness = SafeParcelReader.Z(source, header);
                    continue;
                default:
                    // Unlike the other cases there is no continue here, but leaving the switch
                    // reaches the end of the loop body anyway, so the loop goes on the same way.
                    SafeParcelReader.h0(source, header);
            }
        }

        SafeParcelReader.N(source, data);
        return new GeofenceInternal(requestId, transitionType, geofenceType, latitude, longitude, radius, expirationWallClockTime, initialTrigger, notificationResponsiveness);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GeofenceInternal[size];
    }
}
