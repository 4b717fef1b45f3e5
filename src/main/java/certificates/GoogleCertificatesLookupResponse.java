/*
 * Carries the result of a certificate lookup across a Binder call as a SafeParcelable with four
 * numbered fields. When stored, each status int is passed through a mapper and lowered by one. The
 * getters pass the stored value through the mapper again. writeToParcel sends the stored values,
 * so the constructor maps them once more when they are read back.
 */
package certificates;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable lookup response with a result, an optional error message and two status values.
 */
@Class(creator = "GoogleCertificatesLookupResponseCreator")
public final class GoogleCertificatesLookupResponse extends AbstractSafeParcelable {

    public static final Parcelable.Creator<GoogleCertificatesLookupResponse> CREATOR = new GoogleCertificatesLookupResponseCreator();

    @Field(id = 1, getter = "getResult")
    private final boolean result;

    @Nullable
    @Field(id = 2, getter = "getErrorMessage")
    private final String errorMessage;

    @Field(id = 3, getter = "getStatusValue")
    private final int statusValue;

    @Field(id = 4, getter = "getFirstPartyStatusValue")
    private final int firstPartyStatusValue;

    @Constructor
    GoogleCertificatesLookupResponse(
            @Param(id = 1) boolean result,
            @Param(id = 2) String errorMessage,
            @Param(id = 3) int statusValue,
            @Param(id = 4) int firstPartyStatusValue) {
        this.result = result;
        this.errorMessage = errorMessage;
        // The stored value is the mapper's result minus one, not the raw argument. After one trip
        // through a parcel, the field holds map(map(x) - 1) - 1 for an original input x.
        this.statusValue = StatusCodeMapper.map(statusValue) - 1;
        this.firstPartyStatusValue = FirstPartyStatusMapper.map(firstPartyStatusValue) - 1;
    }

    @Nullable
    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean getResult() {
        return result;
    }

    public int getStatusValue() {
        // Returns the mapper applied to the stored value, which has already been shifted.
        return StatusCodeMapper.map(statusValue);
    }

    public int getFirstPartyStatusValue() {
        return FirstPartyStatusMapper.map(firstPartyStatusValue);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, result);
        // A null message is left out of the parcel, and the reader then leaves it null.
        SafeParcelWriter.writeString(parcel, 2, errorMessage, false);
        SafeParcelWriter.writeInt(parcel, 3, statusValue);
        SafeParcelWriter.writeInt(parcel, 4, firstPartyStatusValue);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
