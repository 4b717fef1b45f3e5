/*
 * Rebuilds a StringIntStringHolder from a safe-parcel Parcel. The loop reads field headers until
 * the parcel position reaches the bound obtained at the start, routing id 2 to the first string,
 * id 3 to the int and id 4 to the second string; any other id is passed to h0. Ids that never
 * appear leave null, 0 and null, and a repeated id keeps its last value.
 */
package cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringIntStringCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        String firstValue = null;
        String secondValue = null;
        int n = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.X(parcel);
            int id = SafeParcelReader.O(header);
            switch (id) {
                case 2:
                    firstValue = SafeParcelReader.G(parcel, header);
                    break;
                case 3:
                    int value = SafeParcelReader.Z(parcel, header);
                    n = value;
                    break;
                case 4:
                    secondValue = SafeParcelReader.G(parcel, header);
                    break;
                default:
                    SafeParcelReader.h0(parcel, header);
            }
        }
        SafeParcelReader.N(parcel, end);
        return new StringIntStringHolder(firstValue, n, secondValue);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of the given size, typed as StringIntStringHolder, with every element
        // null.
        return new StringIntStringHolder[size];
    }
}
