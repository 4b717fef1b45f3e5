/*
 * Parcelable request that wraps a version code and a ResolveAccountRequest, written as fields 1
 * and 2 inside an object header. SignInServiceClient.authenticate sends it, and
 * SignInRequestCreator rebuilds it from a parcel.
 */
package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import app.connection.ResolveAccountRequest;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;
import app.parcel.ParcelFields;

@ParcelFields.ParcelClass(creator = "SignInRequestCreator")
public final class SignInRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInRequest> CREATOR = new SignInRequestCreator();

    @ParcelFields.VersionField(id = 1)
    final int versionCode;

    @ParcelFields.Field(getter = "getResolveAccountRequest", id = 2)
    final ResolveAccountRequest resolveAccountRequest;

    /**
     * Package-private, so instances are made inside auth.signin, for example by
     * SignInRequestCreator.
     */
    @ParcelFields.Constructor
    SignInRequest(@ParcelFields.Param(id = 1) int versionCode,
                  @ParcelFields.Param(id = 2) ResolveAccountRequest resolveAccountRequest) {
        this.versionCode = versionCode;
        this.resolveAccountRequest = resolveAccountRequest;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.versionCode);
        // The caller's parcel flags are passed along with the nested request.
        ParcelWriter.writeParcelable(parcel, 2, this.resolveAccountRequest, flags, false);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
