/*
 * Rebuilds a ConnectionTelemetryConfiguration from a safe-parcel Parcel. createFromParcel reads
 * the object header to find where the object ends, then reads one field header at a time and
 * dispatches on its id (1 to 6) to the matching typed reader, skipping any other id. Fields absent
 * from the parcel keep their defaults of null, false or 0, and the values reach the constructor in
 * id order.
 */
package app.connection;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AuthConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Offset just past this object's payload; the loop below must stop exactly there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        RootTelemetryConfiguration account = null;
        int[] firstIds = null;
        int[] secondIds = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        int count = 0;
        while (parcel.dataPosition() < end) {
            int pos = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(pos)) {
                case 1:
                    account = SafeParcelReader.createParcelable(parcel, pos, RootTelemetryConfiguration.CREATOR);
                    break;
                case 2:
                    firstFlag = SafeParcelReader.readBoolean(parcel, pos);
                    break;
                case 3:
                    secondFlag = SafeParcelReader.readBoolean(parcel, pos);
                    break;
                case 4:
                    firstIds = SafeParcelReader.createIntArray(parcel, pos);
                    break;
                case 5:
                    count = SafeParcelReader.readInt(parcel, pos);
                    break;
                case 6:
                    secondIds = SafeParcelReader.createIntArray(parcel, pos);
                    break;
                default:
                    // Unknown ids are skipped by their encoded size, so parcels carrying extra
                    // fields still decode.
                    SafeParcelReader.skipUnknownField(parcel, pos);
                    break;
            }
        }
        // Throws if the read position does not land exactly on end, so a corrupt field size is not
        // silently accepted.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ConnectionTelemetryConfiguration(account, firstFlag, secondFlag, firstIds, count, secondIds);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConnectionTelemetryConfiguration[size];
    }
}
