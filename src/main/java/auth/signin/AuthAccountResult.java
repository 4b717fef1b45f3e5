/*
 * Parcelable result carrying a version code, a connection result code and an optional resolution
 * Intent; getStatus maps the code to a Status. writeToParcel writes fields 1 to 3 inside an object
 * header, and AuthAccountResultCreator reads them back by the same ids.
 */
package auth.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import result.StatusResult;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;
import app.parcel.ParcelFields;

@ParcelFields.ParcelClass(creator = "AuthAccountResultCreator")
public final class AuthAccountResult extends AbstractSafeParcelable implements StatusResult {
    @ParcelFields.VersionField(id = 1)
    final int versionCode;

    /**
     * Unmarshalling goes through AuthAccountResultCreator, which reads the field ids written
     * below.
     */
    public static final Parcelable.Creator<AuthAccountResult> CREATOR = new AuthAccountResultCreator();

    @ParcelFields.Field(getter = "getConnectionResultCode", id = 2)
    private int connectionResultCode;

    @Nullable
    @ParcelFields.Field(getter = "getRawAuthResolutionIntent", id = 3)
    private Intent resolutionIntent;

    /**
     * Default instance with version 2, code 0 and no Intent, so its getStatus returns Status.i.
     */
    public AuthAccountResult() {
        this(2, 0, null);
    }

    @ParcelFields.Constructor
    AuthAccountResult(@ParcelFields.Param(id = 1) int versionCode,
                      @ParcelFields.Param(id = 2) int connectionResultCode,
                      @Nullable @ParcelFields.Param(id = 3) Intent resolutionIntent) {
        this.versionCode = versionCode;
        this.connectionResultCode = connectionResultCode;
        this.resolutionIntent = resolutionIntent;
    }

    @Override
    public final Status getStatus() {
        // Only code 0 maps to Status.i; any other value, negative ones included, maps to Status.m.
        if (connectionResultCode == 0) {
            return Status.i;
        } else {
            return Status.m;
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The start position is kept so that finishObjectHeader can close the header around fields
        // 1 to 3.
        int headerStart = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.versionCode);
        ParcelWriter.writeInt(parcel, 2, this.connectionResultCode);
        // Field 3 passes the caller's parcel flags on with the Intent.
        ParcelWriter.writeParcelable(parcel, 3, this.resolutionIntent, i, false);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
