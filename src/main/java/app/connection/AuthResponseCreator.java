/*
 * Rebuilds a ResolveAccountResponse from a safe-parcel Parcel. The loop reads field headers until
 * the object's end offset and maps ids 1 to 5 onto an int, a binder, a ConnectionResult and two
 * booleans; any other id is skipped. Absent fields stay 0, null or false, and the values are
 * passed to the constructor in id order.
 */
package app.connection;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.common.ConnectionResult;

public final class AuthResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        boolean saveDefaultAccount = false;
        boolean fromCrossClientAuth = false;
        IBinder binder = null;
        ConnectionResult connectionResult = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // The nested ifs act as a switch on fieldId: each level peels off one id, and only ids
            // outside 1 to 5 reach the skip in the innermost branch.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            if (fieldId != 5) {
                                SafeParcelReader.skipUnknownField(parcel, header);
                            } else {
                                fromCrossClientAuth = SafeParcelReader.readBoolean(parcel, header);
                            }
                        } else {
                            saveDefaultAccount = SafeParcelReader.readBoolean(parcel, header);
                        }
                    } else {
                        connectionResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    }
                } else {
                    binder = SafeParcelReader.readIBinder(parcel, header);
                }
            } else {
                version = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Throws unless the reads ended exactly at the declared end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ResolveAccountResponse(version, binder, connectionResult, saveDefaultAccount, fromCrossClientAuth);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResolveAccountResponse[size];
    }
}
