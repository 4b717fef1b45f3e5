/*
 * Rebuilds a ModuleInstallResponse by scanning headers to the object's end, taking the session id
 * from field 1 and the unregister flag from field 2, and skipping any other id.
 */
package app.modules;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ModuleInstallResponseCreator implements Parcelable.Creator 
{
    @Override
    public final Object createFromParcel(Parcel parcel) 
    {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults apply when a field is missing, so a parcel without field 1 gives a session id
        // of 0, and isAlreadyInstalled then returns true.
        int sessionId = 0;
        boolean shouldUnregisterListener = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    shouldUnregisterListener = SafeParcelReader.readBoolean(parcel, header);
                }
            } else {
                sessionId = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ModuleInstallResponse(sessionId, shouldUnregisterListener);
    }

    @Override
    public final Object[] newArray(int size) 
    {
        return new ModuleInstallResponse[size];
    }
}
