/*
 * Parcelable reply to a sign-in request, holding a version code, a ConnectionResult and an
 * optional ResolveAccountResponse. SignInCallbacksStub decodes it for transaction code 8 and
 * passes it to onSignInComplete, where it is read through the two getters. writeToParcel writes
 * fields 1 to 3, and SignInResponseCreator reads them back by id.
 */
package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.connection.ResolveAccountResponse;

import com.google.android.gms.common.ConnectionResult;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;
import app.parcel.ParcelFields;

@ParcelFields.ParcelClass(creator = "SignInResponseCreator")
public final class SignInResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInResponse> CREATOR = new SignInResponseCreator();

    @ParcelFields.VersionField(id = 1)
    final int versionCode;

    /**
     * Declared before field 2; the ids, not the declaration order, set the parcel layout.
     */
    @Nullable
    @ParcelFields.Field(getter = "getResolveAccountResponse", id = 3)
    private final ResolveAccountResponse resolveAccountResponse;

    @ParcelFields.Field(getter = "getConnectionResult", id = 2)
    private final ConnectionResult connectionResult;

    @ParcelFields.Constructor
    SignInResponse(@ParcelFields.Param(id = 1) int versionCode,
                   @ParcelFields.Param(id = 2) ConnectionResult connectionResult,
                   @Nullable @ParcelFields.Param(id = 3) ResolveAccountResponse resolveAccountResponse) {
        this.versionCode = versionCode;
        this.connectionResult = connectionResult;
        this.resolveAccountResponse = resolveAccountResponse;
    }

    /**
     * Can be null when the parcel had no field 2, because the creator then passes null.
     */
    public final ConnectionResult getConnectionResult() {
        return this.connectionResult;
    }

    @Nullable
    public final ResolveAccountResponse getResolveAccountResponse() {
        return this.resolveAccountResponse;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.versionCode);
        // The ConnectionResult is written before the account response, following the ascending ids
        // 2 and 3.
        ParcelWriter.writeParcelable(parcel, 2, this.connectionResult, i, false);
        ParcelWriter.writeParcelable(parcel, 3, this.resolveAccountResponse, i, false);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
