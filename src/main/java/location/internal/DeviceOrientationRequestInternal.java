/*
 * Holds a device orientation request together with its client identities and an optional tag. It
 * writes them into a Parcel as three numbered fields: 1 for the request, 2 for the clients and 3
 * for the tag. DeviceOrientationRequestInternalCreator reads those fields back. When incoming data
 * lacks a field, the creator keeps one of the two static defaults, so every instance read from
 * such data shares the same default object. Equality compares all three fields, while the hash
 * uses only the request.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.util.VisibleForTesting;

import java.util.Collections;
import java.util.List;

import androidx.annotation.Nullable;

import com.google.android.gms.location.DeviceOrientationRequest;
import app.connection.ClientIdentity;
import app.connection.ObjectsUtil;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A device orientation request together with its clients and tag.
 */
@SafeParcelable.Class(creator = "DeviceOrientationRequestInternalCreator")
public final class DeviceOrientationRequestInternal extends AbstractSafeParcelable {
    @VisibleForTesting
    static final List<ClientIdentity> EMPTY_CLIENTS = Collections.emptyList();
    /**
     * Single shared request the creator keeps when field 1 is absent; every such instance refers
     * to this one object, so it must not be changed.
     */
    static final DeviceOrientationRequest DEFAULT_REQUEST = new DeviceOrientationRequest();
    public static final Parcelable.Creator<DeviceOrientationRequestInternal> CREATOR = new DeviceOrientationRequestInternalCreator();

    /**
     * The device orientation request.
     */
    @SafeParcelable.Field(id = 1, defaultValueUnchecked = "DeviceOrientationRequestInternal.DEFAULT_DEVICE_ORIENTATION_REQUEST")
    final DeviceOrientationRequest deviceOrientationRequest;

    /**
     * The clients that need the callback.
     */
    @SafeParcelable.Field(id = 2, defaultValueUnchecked = "DeviceOrientationRequestInternal.DEFAULT_CLIENTS")
    final List<ClientIdentity> clients;

    /**
     * The tag of the request.
     */
    @SafeParcelable.Field(id = 3, defaultValueUnchecked = "null")
    @Nullable
    final String tag;

    @SafeParcelable.Constructor
    DeviceOrientationRequestInternal(@SafeParcelable.Param(id = 1) DeviceOrientationRequest deviceOrientationRequest,
                                     @SafeParcelable.Param(id = 2) List<ClientIdentity> clients,
                                     @SafeParcelable.Param(id = 3) String tag) {
        // Values are stored as given, with no null checks; deviceOrientationRequest should be
        // non-null because hashCode calls a method on it.
        this.deviceOrientationRequest = deviceOrientationRequest;
        this.clients = clients;
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof DeviceOrientationRequestInternal)) {
            return false;
        } else {
            DeviceOrientationRequestInternal request = (DeviceOrientationRequestInternal)other;
            // Two requests are equal only when the request, the client list and the tag all match
            // according to ObjectsUtil.equal.
            return ObjectsUtil.equal(this.deviceOrientationRequest, request.deviceOrientationRequest) && ObjectsUtil.equal(this.clients, request.clients) && ObjectsUtil.equal(this.tag, request.tag);
        }
    }

    @Override
    public final int hashCode() {
        // Hashing only the request keeps equal objects with equal hashes, since equals requires
        // equal requests; requests differing only in clients or tag share a hash.
        return this.deviceOrientationRequest.hashCode();
    }

    @Override
    public final String toString() {
        String request = String.valueOf(this.deviceOrientationRequest);
        String clients = String.valueOf(this.clients);
        String tag = this.tag;
        // 77 is the length of the fixed text around the values (58 + 10 + 7 + 2 characters), so
        // the builder is sized to the exact result; for example, request text "R", clients "[]"
        // and a null tag, printed as "null", give 77 + 1 + 2 + 4 = 84.
        return new StringBuilder(77 + String.valueOf(request).length() + String.valueOf(clients).length() + String.valueOf(tag).length()).append("DeviceOrientationRequestInternal{deviceOrientationRequest=").append(request).append(", clients=").append(clients).append(", tag='").append(tag).append("'}").toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Every field write must sit between the header start and the finish call, which takes the
        // position returned here; the ids 1 to 3 must match the ones the creator switches on.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, this.deviceOrientationRequest, flags, false);
        SafeParcelWriter.writeTypedList(dest, 2, this.clients, false);
        SafeParcelWriter.writeString(dest, 3, this.tag, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
