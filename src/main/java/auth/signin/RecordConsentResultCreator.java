/*
 * Rebuilds a RecordConsentResult by walking field headers up to the end position. It takes field 1
 * as the scope list and field 2 as the token, and passes other ids to SafeParcelReader.h0.
 */
package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class RecordConsentResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        // Both values stay null if their field is missing; a missing field 2 gives a result whose
        // getStatus is Status.m.
        String str = null;
        ArrayList<String> list = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.X(parcel);
            int fieldId = SafeParcelReader.O(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.h0(parcel, header);
                } else {
                    str = SafeParcelReader.G(parcel, header);
                }
            } else {
                list = SafeParcelReader.I(parcel, header);
            }
        }
        SafeParcelReader.N(parcel, end);
        return new RecordConsentResult(list, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new RecordConsentResult[i];
    }
}
