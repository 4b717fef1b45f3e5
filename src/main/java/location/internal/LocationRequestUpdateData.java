/*
 * Describes one fused location provider call as a safe parcel. It carries an operation number, an
 * optional location request, up to three ways to deliver locations (listener, pending intent or
 * location callback) and an optional fused provider callback. Each factory method fills one
 * delivery slot and leaves the others null, using operation 1 for the pending intent form and 2
 * for the listener and callback forms. Binder-based fields are held as interfaces and turned back
 * into binders by writeToParcel. LocationRequestUpdateDataCreator reads the six fields back
 * through the same constructor.
 */
package location.internal;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.activityrecognition.ILocationCallback;
import app.activityrecognition.ILocationListener;
import app.activityrecognition.LocationCallbackStub;
import app.activityrecognition.LocationListenerStub;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * API call description data for fused location provider.
 */
@SafeParcelable.Class(creator = "LocationRequestUpdateDataCreator")
@SafeParcelable.Version(1000)
public final class LocationRequestUpdateData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LocationRequestUpdateData> CREATOR = new LocationRequestUpdateDataCreator();

    /**
     * The identifier for the kind of operation.
     */
    @SafeParcelable.Field(id = 1, defaultValueUnchecked = "LocationRequestUpdateData.OPERATION_ADD")
    final int operation;

    /**
     * The location request.
     */
    @SafeParcelable.Field(id = 2, defaultValueUnchecked = "null")
    @Nullable
    final LocationRequestInternal locationRequest;

    /**
     * Callback for receiving new locations.
     */
    @SafeParcelable.Field(id = 3, defaultValueUnchecked = "null", getter = "getLocationListenerBinder", type = "android.os.IBinder")
    @Nullable
    final ILocationListener locationListener;

    /**
     * Pending intent for receiving new locations.
     */
    @SafeParcelable.Field(id = 4, defaultValueUnchecked = "null")
    @Nullable
    final PendingIntent pendingIntent;

    /**
     * Callback for receiving location results.
     */
    @SafeParcelable.Field(id = 5, defaultValueUnchecked = "null", getter = "getLocationCallbackBinder", type = "android.os.IBinder")
    @Nullable
    final ILocationCallback locationCallback;

    /**
     * The callback used for fused location.
     */
    @SafeParcelable.Field(id = 6, defaultValueUnchecked = "null", getter = "getFusedLocationProviderCallbackBinder", type = "android.os.IBinder")
    @Nullable
    final ClientCallback fusedLocationProviderCallback;

    @SafeParcelable.Constructor
    LocationRequestUpdateData(@SafeParcelable.Param(id = 1) int operation,
                                     @SafeParcelable.Param(id = 2) @Nullable LocationRequestInternal locationRequest,
                                     @SafeParcelable.Param(id = 3) @Nullable IBinder locationListenerBinder,
                                     @SafeParcelable.Param(id = 4) @Nullable PendingIntent pendingIntent,
                                     @SafeParcelable.Param(id = 5) @Nullable IBinder locationCallbackBinder,
                                     @SafeParcelable.Param(id = 6) @Nullable IBinder fusedLocationProviderCallbackBinder) {
        this.operation = operation;
        this.locationRequest = locationRequest;
        ClientCallback fusedCallback = null;
        // Each binder is wrapped with its stub's asInterface only when non-null, so a missing
        // callback stays null instead of being wrapped.
        this.locationListener = locationListenerBinder == null ? null : LocationListenerStub.asInterface(locationListenerBinder);
        // The pending intent is stored as is; it is a Parcelable itself and needs no binder
        // wrapping.
        this.pendingIntent = pendingIntent;
        this.locationCallback = locationCallbackBinder == null ? null : LocationCallbackStub.asInterface(locationCallbackBinder);
        if (fusedLocationProviderCallbackBinder != null) {
            // Same lookup as in DeviceOrientationRequestUpdateData: an in-process ClientCallback
            // under this descriptor is used directly, and any other binder is wrapped in
            // FusedLocationProviderCallbackProxy.
            IInterface localInterface = fusedLocationProviderCallbackBinder.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
            fusedCallback = localInterface instanceof ClientCallback ? (ClientCallback) localInterface : new FusedLocationProviderCallbackProxy(fusedLocationProviderCallbackBinder);
        }
        this.fusedLocationProviderCallback = fusedCallback;
    }

    /**
     * The listener and the fused callback are cast to IBinder, so each must itself be an IBinder
     * object, such as a Binder-based stub, or the cast throws ClassCastException; the constructor
     * then wraps them back into interfaces.
     */
    public static LocationRequestUpdateData forLocationListener(ILocationListener listener, @Nullable ClientCallback fusedLocationProviderCallback) {
        return new LocationRequestUpdateData(2, (LocationRequestInternal)null, (IBinder)listener, (PendingIntent)null, (IBinder)null, fusedLocationProviderCallback == null ? null : (IBinder)fusedLocationProviderCallback);
    }

    /**
     * Unlike the two listener forms, this one carries the location request and uses operation 1; a
     * null fusedLocationProviderCallback still works because casting null gives null.
     */
    public static LocationRequestUpdateData forPendingIntent(LocationRequestInternal locationRequestInternal, PendingIntent pendingIntent, @Nullable ClientCallback fusedLocationProviderCallback) {
        return new LocationRequestUpdateData(1, locationRequestInternal, (IBinder)null, pendingIntent, (IBinder)null, (IBinder)fusedLocationProviderCallback);
    }

    /**
     * Same shape as forLocationListener, but the callback goes into slot 5; locationCallback must
     * likewise be an IBinder object for the cast to succeed.
     */
    public static LocationRequestUpdateData forLocationCallback(ILocationCallback locationCallback, @Nullable ClientCallback fusedLocationProviderCallback) {
        return new LocationRequestUpdateData(2, (LocationRequestInternal)null, (IBinder)null, (PendingIntent)null, (IBinder)locationCallback, fusedLocationProviderCallback == null ? null : (IBinder)fusedLocationProviderCallback);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Fields are written with ids 1 to 6 between the header start and the finish call; the
        // creator switches on the same ids, so adding a field means updating both classes.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.operation);
        SafeParcelWriter.writeParcelable(dest, 2, this.locationRequest, flags, false);
        SafeParcelWriter.writeIBinder(dest, 3, this.locationListener == null ? null : this.locationListener.asBinder(), false);
        // The pending intent is written as a Parcelable and read back with PendingIntent.CREATOR.
        SafeParcelWriter.writeParcelable(dest, 4, this.pendingIntent, flags, false);
        SafeParcelWriter.writeIBinder(dest, 5, this.locationCallback == null ? null : this.locationCallback.asBinder(), false);
        SafeParcelWriter.writeIBinder(dest, 6, this.fusedLocationProviderCallback == null ? null : this.fusedLocationProviderCallback.asBinder(), false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
