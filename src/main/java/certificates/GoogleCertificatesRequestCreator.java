/*
 * Rebuilds a certificates request from a parcel with four numbered fields: a hash string, a binder
 * and two flags. Fields are matched by id and unknown ids are skipped. Any absent field keeps its
 * default of null or false.
 */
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

        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    certificateHash = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    // The binder is kept raw here and handed to the request constructor as it is.
                    context = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 3:
                    disabledForPackage = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    enabledForPackage = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Throws if the read position is not exactly at the end recorded in the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Values are passed in field-id order, 1 through 4.
        return new GoogleCertificatesRequest(certificateHash, context, disabledForPackage, enabledForPackage);
    }

    public GoogleCertificatesRequest[] newArray(int size) {
        return new GoogleCertificatesRequest[size];
    }
}
