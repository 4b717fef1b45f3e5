/*
 * Rebuilds a GeofenceBatch from a SafeParcelable Parcel up to the header's end position. Field 1
 * is a typed list of GeofenceEntry built with its CREATOR, field 2 is an int, and other ids are
 * skipped.
 */
package app.activityrecognition;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ParcelableListCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {

        int end = SafeParcelReader.validateObjectHeader(parcel);
        // If field 1 is absent the list stays null, and if field 2 is absent field2 stays 0.
        ArrayList entries = null;
        int field2 = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                entries = SafeParcelReader.createTypedList(parcel, header, GeofenceEntry.CREATOR);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                field2 = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Throws a parse exception when reading stopped short of end or went past it.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GeofenceBatch(entries, field2);
    }

    @Override
    public final Object[] newArray(int length) {
        return new GeofenceBatch[length];
    }
}
