/*
 * Rebuilds a lookup query from a parcel written by its writeToParcel. Fields are matched by id
 * rather than by position, so they may arrive in any order. Any absent field keeps its default of
 * null or false, and the values are passed to the constructor in id order.
 */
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

        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Unknown ids are skipped using the length stored in their header, so a parcel with
            // extra fields still reads.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    packageName = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    enabledDisabledDelegate = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    // Field 3 goes into callingPackageName and is passed third, to the
                    // ignoreTestKeysOverride parameter; it is the argument position, not the local
                    // name, that decides the mapping.
                    callingPackageName = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    callingContextBinder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 5:
                    isChimeraPackage = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    enabledDisabledState = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if reading did not stop exactly at the recorded end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GoogleCertificatesLookupQuery(packageName, enabledDisabledDelegate, callingPackageName, callingContextBinder, isChimeraPackage, enabledDisabledState);
    }

    public GoogleCertificatesLookupQuery[] newArray(int size) {
        return new GoogleCertificatesLookupQuery[size];
    }
}
