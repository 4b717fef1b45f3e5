/*
 * Immutable snapshot of six location-provider flags that travels through Parcels and Intents: the
 * usable and present state of GPS, network location and BLE. The SafeParcelable annotations tie
 * each field to an id, and writeToParcel writes those same ids 1 to 6 through the getters, so a
 * reader keyed on the same ids can decode them. fromIntent pulls an instance out of an Intent
 * extra, and the isAny methods combine only the GPS and network flags.
 */
package app.activityrecognition;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import app.parcel.ParcelUtils;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Id 1000 is reserved, so no field may use it.
 */
@SafeParcelable.Class(creator = "LocationSettingsStatesCreator")
@SafeParcelable.Reserved({1000})
public final class LocationSettingsStates extends AbstractSafeParcelable {

    // This creator serves both the Parcelable machinery and fromIntent when decoding the extra.
    @NonNull
    public static final Parcelable.Creator<LocationSettingsStates> CREATOR =
            new LocationSettingsStatesCreator();

    @SafeParcelable.Field(getter = "isGpsUsable", id = 1)
    private final boolean gpsUsable;

    @SafeParcelable.Field(getter = "isNetworkLocationUsable", id = 2)
    private final boolean networkLocationUsable;

    @SafeParcelable.Field(getter = "isBleUsable", id = 3)
    private final boolean bleUsable;

    @SafeParcelable.Field(getter = "isGpsPresent", id = 4)
    private final boolean gpsPresent;

    @SafeParcelable.Field(getter = "isNetworkLocationPresent", id = 5)
    private final boolean networkLocationPresent;

    @SafeParcelable.Field(getter = "isBlePresent", id = 6)
    private final boolean blePresent;

    @SafeParcelable.Constructor
    public LocationSettingsStates(
            @SafeParcelable.Param(id = 1) boolean gpsUsable,
            @SafeParcelable.Param(id = 2) boolean networkLocationUsable,
            @SafeParcelable.Param(id = 3) boolean bleUsable,
            @SafeParcelable.Param(id = 4) boolean gpsPresent,
            @SafeParcelable.Param(id = 5) boolean networkLocationPresent,
            @SafeParcelable.Param(id = 6) boolean blePresent) {
        this.gpsUsable = gpsUsable;
        this.networkLocationUsable = networkLocationUsable;
        this.bleUsable = bleUsable;
        this.gpsPresent = gpsPresent;
        this.networkLocationPresent = networkLocationPresent;
        this.blePresent = blePresent;
    }

    // Looks up the extra under the LOCATION_SETTINGS_STATES key and decodes it with CREATOR. The
    // result is nullable, so callers must handle null.
    @Nullable
    public static LocationSettingsStates fromIntent(@NonNull Intent intent) {
        return ParcelUtils.fromIntent(intent,
                "com.google.android.gms.location.LOCATION_SETTINGS_STATES",
                CREATOR);
    }

    // BLE is not counted: with gpsPresent false, networkLocationPresent false and blePresent true,
    // this still returns false.
    public boolean isAnyLocationPresent() {
        return this.gpsPresent || this.networkLocationPresent;
    }

    // Same rule as isAnyLocationPresent: returns true when GPS or network location is usable,
    // whatever the BLE flag.
    public boolean isAnyLocationUsable() {
        return this.gpsUsable || this.networkLocationUsable;
    }

    public boolean isNetworkLocationPresent() {
        return this.networkLocationPresent;
    }

    public boolean isNetworkLocationUsable() {
        return this.networkLocationUsable;
    }

    public boolean isBlePresent() {
        return this.blePresent;
    }

    public boolean isBleUsable() {
        return this.bleUsable;
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        // Opens a size-prefixed object header; finishObjectHeader later writes the size back so
        // readers can bound the object.
        int header = SafeParcelWriter.beginObjectHeader(out);
        // These ids must match the @SafeParcelable.Field ids, or values would be read into the
        // wrong fields.
        SafeParcelWriter.writeBoolean(out, 1, isGpsUsable());
        SafeParcelWriter.writeBoolean(out, 2, isNetworkLocationUsable());
        SafeParcelWriter.writeBoolean(out, 3, isBleUsable());
        SafeParcelWriter.writeBoolean(out, 4, isGpsPresent());
        SafeParcelWriter.writeBoolean(out, 5, isNetworkLocationPresent());
        SafeParcelWriter.writeBoolean(out, 6, isBlePresent());
        SafeParcelWriter.finishObjectHeader(out, header);
    }

    public boolean isGpsPresent() {
        return this.gpsPresent;
    }

    public boolean isGpsUsable() {
        return this.gpsUsable;
    }
}
