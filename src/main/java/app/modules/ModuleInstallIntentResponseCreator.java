/*
 * Rebuilds a ModuleInstallIntentResponse by scanning field headers up to the object's end, keeping
 * field 1 as a PendingIntent, skipping any other id and checking that reading ended exactly at the
 * end.
 */
package app.modules;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ModuleInstallIntentResponseCreator implements Parcelable.Creator 
{
    @Override
    public final Object createFromParcel(Parcel parcel) 
    {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null when the parcel has no field 1.
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ModuleInstallIntentResponse(pendingIntent);
    }

    @Override
    public final Object[] newArray(int size) 
    {
        return new ModuleInstallIntentResponse[size];
    }
}
