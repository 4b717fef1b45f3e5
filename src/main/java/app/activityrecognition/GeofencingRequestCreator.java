/*
 * Rebuilds a GeofencingRequest from a SafeParcelable Parcel by scanning field headers up to the
 * object's end. Id 1 is a typed list of GeofenceInternal, id 2 is an int, and ids 3 and 4 are
 * strings; unknown ids are skipped.
 */
package app.activityrecognition;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

import location.internal.GeofenceInternal;

public final class GeofencingRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {

        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A missing field 3 yields an empty string, while a missing field 4 or list stays null, so
        // the constructor receives those nulls.
        String field3 = "";
        String field4 = null;
        ArrayList geofences = null;
        int field2 = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                geofences = SafeParcelReader.createTypedList(parcel, header, GeofenceInternal.CREATOR);
            } else if (fieldId == 2) {
                field2 = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 3) {
                field3 = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                field4 = SafeParcelReader.createString(parcel, header);
            }
        }
        // Fails with a parse exception unless the reads ended exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GeofencingRequest(geofences, field2, field3, field4);
    }

    @Override
    public final Object[] newArray(int length) {
        return new GeofencingRequest[length];
    }
}
