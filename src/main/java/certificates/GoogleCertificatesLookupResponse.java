package certificates;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import parcel.ParcelAnnotations.ParcelClass;
import parcel.ParcelAnnotations.ParcelConstructor;
import parcel.ParcelAnnotations.ParcelField;
import parcel.ParcelAnnotations.ParcelParam;
import parcel.ParcelWriter;

/**
 * Parcelable lookup response with a result, an optional error message and two status values.
 */
@ParcelClass(creator = "GoogleCertificatesLookupResponseCreator")
public final class GoogleCertificatesLookupResponse extends AbstractSafeParcelable {

    public static final Parcelable.Creator<GoogleCertificatesLookupResponse> CREATOR = new GoogleCertificatesLookupResponseCreator();

    @ParcelField(id = 1, getter = "getResult")
    private final boolean result;

    @Nullable
    @ParcelField(id = 2, getter = "getErrorMessage")
    private final String errorMessage;

    @ParcelField(id = 3, getter = "getStatusValue")
    private final int statusValue;

    @ParcelField(id = 4, getter = "getFirstPartyStatusValue")
    private final int firstPartyStatusValue;

    @ParcelConstructor
    GoogleCertificatesLookupResponse(
            @ParcelParam(id = 1) boolean result,
            @ParcelParam(id = 2) String errorMessage,
            @ParcelParam(id = 3) int statusValue,
            @ParcelParam(id = 4) int firstPartyStatusValue) {
        this.result = result;
        this.errorMessage = errorMessage;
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
        return StatusCodeMapper.map(statusValue);
    }

    public int getFirstPartyStatusValue() {
        return FirstPartyStatusMapper.map(firstPartyStatusValue);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeBoolean(parcel, 1, result);
        ParcelWriter.writeString(parcel, 2, errorMessage, false);
        ParcelWriter.writeInt(parcel, 3, statusValue);
        ParcelWriter.writeInt(parcel, 4, firstPartyStatusValue);
        ParcelWriter.finishHeader(parcel, start);
    }
}
