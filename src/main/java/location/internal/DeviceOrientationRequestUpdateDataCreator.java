/*
 * Reads the four fields of a DeviceOrientationRequestUpdateData back from a Parcel and hands the
 * raw binders to its constructor, which wraps them as callbacks.
 */
package location.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DeviceOrientationRequestUpdateDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        int data = SafeParcelReader.i0(source);

        // Defaults for missing fields are operation 1 and null for the request and both binders;
        // the constructor keeps null binders as null callbacks.
        int operation = 1;
        DeviceOrientationRequestInternal request = null;
        IBinder deviceOrientationListener = null;
        IBinder fusedLocationProviderCallback = null;

        while (source.dataPosition() < data) {
            int header = SafeParcelReader.X(source);
            // Ids 1 to 4 mirror writeToParcel, and fields 3 and 4 stay as IBinder here; any other
            // id goes to the default branch without touching these values, and a repeated id
            // overwrites the earlier one.
            switch (SafeParcelReader.O(header)) {
                case 1:
                    operation = SafeParcelReader.Z(source, header);
                    continue;
                case 2:
                    request = SafeParcelReader.C(source, header, DeviceOrientationRequestInternal.CREATOR);
                    continue;
                case 3:
                    deviceOrientationListener = SafeParcelReader.Y(source, header);
                    continue;
                case 4:
                    fusedLocationProviderCallback = SafeParcelReader.Y(source, header);
                    continue;
                default:
                    SafeParcelReader.h0(source, header);
                    continue;
            }
        }

        SafeParcelReader.N(source, data);
        // Building the object only after the loop means field order in the parcel does not matter.
        return new DeviceOrientationRequestUpdateData(operation, request, deviceOrientationListener, fusedLocationProviderCallback);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DeviceOrientationRequestUpdateData[size];
    }
}
