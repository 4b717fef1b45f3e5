/*
 * Rebuilds a SignInResponse by reading field headers until the end position and branching on the
 * field id. Id 1 is the version, 2 is a ConnectionResult and 3 is a ResolveAccountResponse; any
 * other id goes to SafeParcelReader.h0.
 */
package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import app.connection.ResolveAccountResponse;

import com.google.android.gms.common.ConnectionResult;

public final class SignInResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        // Each value starts at a default so that a missing field still yields a response, with
        // version 0 and null objects.
        int versionCode = 0;
        ConnectionResult connectionResult = null;
        ResolveAccountResponse resolveAccountResponse = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.X(parcel);
            int fieldId = SafeParcelReader.O(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        SafeParcelReader.h0(parcel, header);
                    } else {
                        resolveAccountResponse = SafeParcelReader.C(parcel, header, ResolveAccountResponse.CREATOR);
                    }
                } else {
                    connectionResult = SafeParcelReader.C(parcel, header, ConnectionResult.CREATOR);
                }
            } else {
                versionCode = SafeParcelReader.Z(parcel, header);
            }
        }
        SafeParcelReader.N(parcel, end);
        // Built only after the loop and the final SafeParcelReader.N call with the same end
        // position.
        return new SignInResponse(versionCode, connectionResult, resolveAccountResponse);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SignInResponse[i];
    }
}
