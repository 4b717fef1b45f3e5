/*
 * Rebuilds a ModuleAvailabilityResponse from a parcel. It reads field headers until the object's
 * end position, fills the value for ids 1 and 2, skips any other id, and checks that reading
 * stopped exactly at the end before constructing the result.
 */
package app.modules;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ModuleAvailabilityResponseCreator implements Parcelable.Creator 
{
    @Override
    public final Object createFromParcel(Parcel parcel) 
    {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean modulesAvailable = false;
        // Defaults used when a field is missing: false and 0, which is STATUS_UNKNOWN.
        int availabilityStatus = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    // Unknown ids are skipped, so a parcel that carries extra fields still reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    availabilityStatus = SafeParcelReader.readInt(parcel, header);
                }
            } else {
                modulesAvailable = SafeParcelReader.readBoolean(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ModuleAvailabilityResponse(modulesAvailable, availabilityStatus);
    }

    @Override
    public final Object[] newArray(int size) 
    {
        return new ModuleAvailabilityResponse[size];
    }
}
