/*
 * Rebuilds a SignInRequest by reading field headers until the end position. It takes field 1 as
 * the version and field 2 as a ResolveAccountRequest through that type's CREATOR, and hands any
 * other id to SafeParcelReader.h0.
 */
package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import app.connection.ResolveAccountRequest;

public final class SignInRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        // A missing field leaves version 0 or a null request, and the constructor stores them as
        // given.
        int versionCode = 0;
        ResolveAccountRequest resolveAccountRequest = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.X(parcel);
            int fieldId = SafeParcelReader.O(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.h0(parcel, header);
                } else {
                    resolveAccountRequest = SafeParcelReader.C(parcel, header, ResolveAccountRequest.CREATOR);
                }
            } else {
                versionCode = SafeParcelReader.Z(parcel, header);
            }
        }
        SafeParcelReader.N(parcel, end);
        return new SignInRequest(versionCode, resolveAccountRequest);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SignInRequest[i];
    }
}
