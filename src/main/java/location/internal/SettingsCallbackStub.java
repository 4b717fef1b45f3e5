package location.internal;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class SettingsCallbackStub extends AbstractStub implements SettingsCallback {
    public SettingsCallbackStub() {
        super("com.google.android.gms.location.internal.ISettingsCallbacks");
    }

    /**
     * Only code 1 is handled: it reads one com.google.android.gms.location.LocationSettingsResult through its CREATOR. Other codes return false.
     */
    @Override
    protected final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        onSettingsResult(ParcelUtil.readParcelable(parcel, com.google.android.gms.location.LocationSettingsResult.CREATOR));
        return true;
    }
}
