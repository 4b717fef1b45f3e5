/*
 * Receives fused location provider callback transactions on the binder side and turns each
 * transaction code into a call on the abstract ClientCallback methods. The descriptor passed to
 * the base is the same string the update data constructors look up with queryLocalInterface, so an
 * in-process callback is found there and used directly.
 */
package location.internal;

import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class that dispatches incoming fused location provider callback transactions.
 */
public abstract class FusedLocationProviderCallbackStub extends AbstractStub implements ClientCallback {
    /**
     * Creates a new service callback.
     */
    public FusedLocationProviderCallbackStub() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        switch (code) {
            case 1:
                // Code 1 reads a LocationResult from the incoming parcel with
                // LocationResultCreator.CREATOR before calling setResultCallback; code 2 carries
                // no data.
                this.setResultCallback(ParcelUtil.readParcelable(in, LocationResultCreator.CREATOR));
                break;
            case 2:
                this.onFlushComplete();
                break;
            default:
                // Returning false reports an unknown code as unhandled, while the known codes fall
                // through to return true.
                return false;
        }

        return true;
    }
}
