/*
 * Rebuilds a ModuleInstallStatusUpdate from a parcel. It walks field headers up to the object's
 * end, routes ids 1 to 5 into local values and skips other ids. It checks that reading stopped
 * exactly at the end, then calls the constructor, which also derives the progress.
 */
package app.modules;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ModuleInstallStatusUpdateCreator implements Parcelable.Creator 
{
    @Override
    public final Object createFromParcel(Parcel parcel) 
    {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults for absent fields: ids and codes 0 and byte counts null, so an update without
        // counts gets no progress.
        int sessionId = 0;
        int errorCode = 0;
        Long bytesDownloaded = null;
        Long totalBytesToDownload = null;
        int installState = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // Fields are matched by id rather than position, so they may appear in any order, and
            // a repeated id keeps the last value read.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            if (fieldId != 5) {
                                SafeParcelReader.skipUnknownField(parcel, header);
                            } else {
                                errorCode = SafeParcelReader.readInt(parcel, header);
                            }
                        } else {
                            totalBytesToDownload = SafeParcelReader.readLongObject(parcel, header);
                        }
                    } else {
                        bytesDownloaded = SafeParcelReader.readLongObject(parcel, header);
                    }
                } else {
                    installState = SafeParcelReader.readInt(parcel, header);
                }
            } else {
                sessionId = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow the constructor's order, not the order of the field ids: the error code
        // from id 5 goes last, after the byte counts.
        return new ModuleInstallStatusUpdate(sessionId, installState, bytesDownloaded, totalBytesToDownload, errorCode);
    }

    @Override
    public final Object[] newArray(int size) 
    {
        return new ModuleInstallStatusUpdate[size];
    }
}
