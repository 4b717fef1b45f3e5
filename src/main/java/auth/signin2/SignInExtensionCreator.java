/*
 * Rebuilds a SignInExtension from a parcel by reading fields until the parcel position reaches the
 * object's end. Field ids 1, 2 and 3 fill the version code, type and bundle, the ids
 * SignInExtension writes. Any other id goes to the default branch, and a field that is absent
 * keeps its starting value of 0 or null.
 */
package auth.signin2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInExtensionCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
                int end = SafeParcelReader.i0(parcel);
                Bundle bundle = null;
                int versionCode = 0;
                int type = 0;
                // end bounds the loop, so reading stops at this object's fields even if more data
                // follows in the parcel.
                while (parcel.dataPosition() < end) {
                        int header = SafeParcelReader.X(parcel);
                        switch (SafeParcelReader.O(header)) {
                                case 1:
                                        versionCode = SafeParcelReader.Z(parcel, header);
                                        break;
                                case 2:
                                        type = SafeParcelReader.Z(parcel, header);
                                        break;
                                case 3:
                                        bundle = SafeParcelReader.g(parcel, header);
                                        break;
                                default:
                                        SafeParcelReader.h0(parcel, header);
                                        break;
                        }
                }
                SafeParcelReader.N(parcel, end);
                return new SignInExtension(versionCode, type, bundle);
        }

	@Override
	public final Object[] newArray(int size) {
                return new SignInExtension[size];
        }
}
