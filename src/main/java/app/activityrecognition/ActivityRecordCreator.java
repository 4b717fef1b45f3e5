/*
 * Rebuilds an ActivityRecord from a SafeParcelable-format Parcel. It reads the object header to
 * find where the record ends, then walks field headers up to that position, storing two longs (ids
 * 1 and 2) and three ints (ids 3 to 5). Fields absent from the parcel keep their zero defaults,
 * and ids it does not know are skipped.
 */
package app.activityrecognition;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ActivityRecordCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {

        // The returned value is the absolute end position of this object's payload, which bounds
        // the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long field1 = 0L;
        long field2 = 0L;
        int field3 = 0;
        int field4 = 0;
        int field5 = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                field1 = SafeParcelReader.readLong(parcel, header);
            } else if (fieldId == 2) {
                field2 = SafeParcelReader.readLong(parcel, header);
            } else if (fieldId == 3) {
                field3 = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 4) {
                field4 = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 5) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                field5 = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Fails with a parse exception unless the reads finished exactly at the declared end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ActivityRecord(field1, field2, field3, field4, field5);
    }

    @Override
    public final Object[] newArray(int length) {
        // Parcelable.Creator needs this to build typed arrays; every element starts as null.
        return new ActivityRecord[length];
    }
}
