package certificates;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a {@link GoogleCertificatesRequest GoogleCertificatesRequest} from Parcel.
 */
public final class GoogleCertificatesRequestCreator implements Parcelable.Creator<GoogleCertificatesRequest> {
    public GoogleCertificatesRequest createFromParcel(Parcel parcel) {
        String certificateHash = null;
        IBinder context = null;
        boolean disabledForPackage = false;
        boolean enabledForPackage = false;

        int end = SafeParcelReader.i0(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.X(parcel);
            switch (SafeParcelReader.O(header)) {
                case 1:
                    certificateHash = SafeParcelReader.G(parcel, header);
                    break;
                case 2:
                    context = SafeParcelReader.Y(parcel, header);
                    break;
                case 3:
                    disabledForPackage = SafeParcelReader.P(parcel, header);
                    break;
                case 4:
                    enabledForPackage = SafeParcelReader.P(parcel, header);
                    break;
                default:
                    SafeParcelReader.h0(parcel, header);
            }
        }

        SafeParcelReader.N(parcel, end);
        return new GoogleCertificatesRequest(certificateHash, context, disabledForPackage, enabledForPackage);
    }

    public GoogleCertificatesRequest[] newArray(int size) {
        return new GoogleCertificatesRequest[size];
    }
}
