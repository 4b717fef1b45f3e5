/*
 * Rebuilds a DeviceOrientationRequestInternal from a Parcel written by its writeToParcel. It reads
 * numbered fields in any order until the parcel's data position reaches the value in data, then
 * builds the object once.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

import com.google.android.gms.location.DeviceOrientationRequest;
import app.connection.ClientIdentity;

public final class DeviceOrientationRequestInternalCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        int data = SafeParcelReader.i0(source);

        // These starting values are what the object gets when a field is missing: the shared
        // default request, the shared empty client list and a null tag.
        DeviceOrientationRequest request = DeviceOrientationRequestInternal.DEFAULT_REQUEST;
        List clients = DeviceOrientationRequestInternal.EMPTY_CLIENTS;
        String tag = null;

        while (source.dataPosition() < data) {
            int header = SafeParcelReader.X(source);
            // Cases 1 to 3 match the ids writeToParcel uses; a repeated id overwrites the earlier
            // value, so the last one wins, and any other id goes to the default branch and changes
            // none of the three values.
            switch (SafeParcelReader.O(header)) {
                case 1:
                    request = SafeParcelReader.C(source, header, DeviceOrientationRequest.CREATOR);
                    continue;
                case 2:
                    clients = SafeParcelReader.L(source, header, ClientIdentity.CREATOR);
                    continue;
                case 3:
                    tag = SafeParcelReader.G(source, header);
                    continue;
                default:
                    SafeParcelReader.h0(source, header);
                    continue;
            }
        }

        SafeParcelReader.N(source, data);
        return new DeviceOrientationRequestInternal(request, clients, tag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DeviceOrientationRequestInternal[size];
    }
}
