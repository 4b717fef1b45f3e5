package certificates;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a {@link GoogleCertificatesLookupQuery GoogleCertificatesLookupQuery} from Parcel.
 */
public final class GoogleCertificatesLookupQueryCreator implements Parcelable.Creator<GoogleCertificatesLookupQuery> {
    public GoogleCertificatesLookupQuery createFromParcel(Parcel parcel) {
        String packageName = null;
        boolean enabledDisabledDelegate = false;
        boolean callingPackageName = false;
        IBinder callingContextBinder = null;
        boolean isChimeraPackage = false;
        boolean enabledDisabledState = false;

        int end = SafeParcelReader.i0(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.X(parcel);
            switch (SafeParcelReader.O(header)) {
                case 1:
                    packageName = SafeParcelReader.G(parcel, header);
                    break;
                case 2:
                    enabledDisabledDelegate = SafeParcelReader.P(parcel, header);
                    break;
                case 3:
                    callingPackageName = SafeParcelReader.P(parcel, header);
                    break;
                case 4:
                    callingContextBinder = SafeParcelReader.Y(parcel, header);
                    break;
                case 5:
                    isChimeraPackage = SafeParcelReader.P(parcel, header);
                    break;
                case 6:
                    enabledDisabledState = SafeParcelReader.P(parcel, header);
                    break;
                default:
                    SafeParcelReader.h0(parcel, header);
            }
        }
        SafeParcelReader.N(parcel, end);
        return new GoogleCertificatesLookupQuery(packageName, enabledDisabledDelegate, callingPackageName, callingContextBinder, isChimeraPackage, enabledDisabledState);
    }

    public GoogleCertificatesLookupQuery[] newArray(int size) {
        return new GoogleCertificatesLookupQuery[size];
    }
}
