/*
 * Rebuilds a lookup response from a parcel. Fields are matched by id, so their order does not
 * matter, and unknown ids are skipped. Absent fields default to false, null and zero, and the
 * zeros still pass through the status mappers in the constructor.
 */
package certificates;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a {@link GoogleCertificatesLookupResponse GoogleCertificatesLookupResponse} from Parcel.
 */
public final class GoogleCertificatesLookupResponseCreator implements Parcelable.Creator<GoogleCertificatesLookupResponse> {
    public GoogleCertificatesLookupResponse createFromParcel(Parcel parcel) {
        boolean firstParty = false;
        String errorMessage = null;
        int statusValue = 0;
        int firstPartyStatusValue = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    // Field 1 is the result flag and is passed first to the constructor.
                    firstParty = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    errorMessage = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    statusValue = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    firstPartyStatusValue = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Throws if reading did not end exactly at the length recorded in the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The arguments follow field ids 1 to 4, matching the constructor's parameter ids.
        return new GoogleCertificatesLookupResponse(firstParty, errorMessage, statusValue, firstPartyStatusValue);
    }

    public GoogleCertificatesLookupResponse[] newArray(int size) {
        return new GoogleCertificatesLookupResponse[size];
    }
}
