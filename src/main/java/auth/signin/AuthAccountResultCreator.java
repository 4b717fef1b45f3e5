/*
 * Rebuilds an AuthAccountResult from a parcel by reading field headers until the end position. It
 * keeps fields 1, 2 and 3 and hands any other id to SafeParcelReader.h0.
 */
package auth.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AuthAccountResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        // These defaults apply to any field missing from the parcel: version 0, code 0 and a null
        // Intent. A missing code 2 therefore gives Status.i.
        int versionCode = 0;
        Intent intent = null;
        int resultCode = 0;
        // Fields may arrive in any order, and a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.X(parcel);
            int fieldId = SafeParcelReader.O(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        SafeParcelReader.h0(parcel, header);
                    } else {
                        intent = SafeParcelReader.C(parcel, header, Intent.CREATOR);
                    }
                } else {
                    resultCode = SafeParcelReader.Z(parcel, header);
                }
            } else {
                versionCode = SafeParcelReader.Z(parcel, header);
            }
        }
        SafeParcelReader.N(parcel, end);
        return new AuthAccountResult(versionCode, resultCode, intent);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AuthAccountResult[i];
    }
}
