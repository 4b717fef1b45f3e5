/*
 * Rebuilds a LocationRequestParams from a SafeParcelable Parcel. It reads the header to learn the
 * end offset, then dispatches each field header by id: ids 1 to 7 and 9 are ints, id 8 is a
 * boolean, and anything else is skipped, so parcels carrying extra fields still parse. Fields that
 * are not present keep 0 or false.
 */
package app.activityrecognition;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LocationRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {

        int end = SafeParcelReader.validateObjectHeader(parcel);
        int field1 = 0;
        int field2 = 0;
        int field3 = 0;
        int field4 = 0;
        int field5 = 0;
        int field6 = 0;
        int field7 = 0;
        boolean field8 = false;
        int field9 = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Example: a parcel holding only ids 2 and 8 gives field2 and field8 their stored
            // values and leaves the other seven at their defaults.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    field1 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    field2 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    field3 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    field4 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    field5 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    field6 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    field7 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    field8 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    field9 = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Skipping uses the size encoded in the header, which keeps the position
                    // aligned on the next field.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws a parse exception if the position is not exactly at end after the loop.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order follows field ids 1 to 9, so reordering here would silently swap values.
        return new LocationRequestParams(field1, field2, field3, field4, field5, field6, field7, field8, field9);
    }

    @Override
    public final Object[] newArray(int length) {
        return new LocationRequestParams[length];
    }
}
