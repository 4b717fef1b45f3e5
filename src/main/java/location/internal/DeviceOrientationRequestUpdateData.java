/*
 * Describes one device orientation update call: an operation number, the request with its clients,
 * and two optional callbacks, carried across processes as a safe parcel. The callbacks travel as
 * IBinder objects. The constructor turns each binder back into an interface object, and
 * writeToParcel unwraps them again with asBinder, so a null callback stays null in both
 * directions. DeviceOrientationRequestUpdateDataCreator reads the four fields and passes them to
 * the constructor.
 */
package location.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.DeviceOrientationListener;
import app.activityrecognition.DeviceOrientationListenerStub;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * API call description data for device orientation updates.
 */
@SafeParcelable.Class(creator = "DeviceOrientationRequestUpdateDataCreator")
public final class DeviceOrientationRequestUpdateData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DeviceOrientationRequestUpdateData> CREATOR = new DeviceOrientationRequestUpdateDataCreator();

    /**
     * The identifier for the kind of operation.
     */
    @SafeParcelable.Field(id = 1, defaultValueUnchecked = "DeviceOrientationRequestUpdateData.OPERATION_ADD")
    final int operation;

    /**
     * The device orientation request with its clients.
     */
    @SafeParcelable.Field(id = 2, defaultValueUnchecked = "null")
    final DeviceOrientationRequestInternal request;

    /**
     * Callback for receiving device orientation updates.
     */
    @SafeParcelable.Field(id = 3, defaultValueUnchecked = "null", getter = "getDeviceOrientationListenerBinder", type = "android.os.IBinder")
    final DeviceOrientationListener deviceOrientationListener;

    /**
     * The callback used for fused location.
     */
    @SafeParcelable.Field(id = 4, defaultValueUnchecked = "null", getter = "getFusedLocationProviderCallbackBinder", type = "android.os.IBinder")
    final ClientCallback fusedLocationProviderCallback;

    @SafeParcelable.Constructor
    DeviceOrientationRequestUpdateData(@SafeParcelable.Param(id = 1) int operation,
                                       @SafeParcelable.Param(id = 2) DeviceOrientationRequestInternal request,
                                       @SafeParcelable.Param(id = 3) IBinder deviceOrientationListenerBinder,
                                       @SafeParcelable.Param(id = 4) IBinder fusedLocationProviderCallbackBinder) {
        this.operation = operation;
        this.request = request;
        ClientCallback fusedCallback = null;
        // DeviceOrientationListenerStub.asInterface builds the listener from the raw binder only
        // when there is one; a null binder leaves the field null instead of calling asInterface
        // with null.
        this.deviceOrientationListener = deviceOrientationListenerBinder == null ? null : DeviceOrientationListenerStub.asInterface(deviceOrientationListenerBinder);
        if (fusedLocationProviderCallbackBinder != null) {
            // queryLocalInterface returns the binder's own interface object when the callback
            // lives in this process under this descriptor, which matches the string
            // FusedLocationProviderCallbackStub passes to its base; otherwise it returns null.
            IInterface localInterface = fusedLocationProviderCallbackBinder.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
            // A local ClientCallback is used directly, avoiding a trip through the binder; a
            // remote binder, or one with another interface, is wrapped in
            // FusedLocationProviderCallbackProxy.
            fusedCallback = localInterface instanceof ClientCallback ? (ClientCallback) localInterface : new FusedLocationProviderCallbackProxy(fusedLocationProviderCallbackBinder);
        }
        this.fusedLocationProviderCallback = fusedCallback;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.operation);
        SafeParcelWriter.writeParcelable(dest, 2, this.request, flags, false);
        // asBinder turns each callback back into the binder that the receiving side's constructor
        // wraps again; an absent callback is written as null.
        SafeParcelWriter.writeIBinder(dest, 3, this.deviceOrientationListener == null ? null : this.deviceOrientationListener.asBinder(), false);
        SafeParcelWriter.writeIBinder(dest, 4, this.fusedLocationProviderCallback == null ? null : this.fusedLocationProviderCallback.asBinder(), false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
