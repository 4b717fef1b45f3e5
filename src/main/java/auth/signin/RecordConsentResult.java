/*
 * Parcelable that holds a list of granted scopes and an optional token; getStatus depends only on
 * whether the token is present. writeToParcel writes the list as field 1 and the token as field 2,
 * and RecordConsentResultCreator reads them back.
 */
package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.List;

import result.StatusResult;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;
import app.parcel.ParcelFields;

@ParcelFields.ParcelClass(creator = "RecordConsentByConsentResultResponseCreator")
public final class RecordConsentResult extends AbstractSafeParcelable implements StatusResult {
    public static final Parcelable.Creator<RecordConsentResult> CREATOR = new RecordConsentResultCreator();

    @Nullable
    @ParcelFields.Field(getter = "getToken", id = 2)
    private final String token;

    /**
     * Declared after the token but written first, because the field ids, not the declaration
     * order, fix the parcel layout.
     */
    @ParcelFields.Field(getter = "getGrantedScopes", id = 1)
    private final List grantedScopes;

    @ParcelFields.Constructor
    public RecordConsentResult(@ParcelFields.Param(id = 1) List grantedScopes, @Nullable @ParcelFields.Param(id = 2) String token) {
        this.grantedScopes = grantedScopes;
        this.token = token;
    }

    @Override
    public final Status getStatus() {
        // A non-null token gives Status.i whatever the scope list holds. A null token gives
        // Status.m, even when scopes are present.
        if (token != null) {
            return Status.i;
        }
        return Status.m;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        List list = this.grantedScopes;
        int headerStart = ParcelWriter.beginObjectHeader(parcel);
        // Written as a string list; the creator stores it back in an ArrayList<String>.
        ParcelWriter.writeStringList(parcel, 1, list, false);
        ParcelWriter.writeString(parcel, 2, this.token, false);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
