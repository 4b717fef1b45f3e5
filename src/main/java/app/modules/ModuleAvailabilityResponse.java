/*
 * Parcelable answer that says whether requested modules are available and gives a status code.
 * Both fields are final and are written under field ids 1 and 2; ModuleAvailabilityResponseCreator
 * reads the same ids back to rebuild the object through the annotated constructor.
 */
package app.modules;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import androidx.annotation.Keep;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SafeParcelable.Class(creator = "ModuleAvailabilityResponseCreator")
public class ModuleAvailabilityResponse extends AbstractSafeParcelable 
{
    @NonNull
    public static final Parcelable.Creator<ModuleAvailabilityResponse> CREATOR = new ModuleAvailabilityResponseCreator();

    /**
     * Ids 1 and 2 must stay in step with writeToParcel and with the creator's field switch, or
     * values will be read into the wrong field or skipped.
     */
    @SafeParcelable.Field(getter = "areModulesAvailable", id = 1)
    private final boolean modulesAvailable;

    @SafeParcelable.Field(getter = "getAvailabilityStatus", id = 2)
    private final int availabilityStatus;

    /**
     * Codes for the status field; 0 is also the value the creator falls back to when the field is
     * absent.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface AvailabilityStatus 
    {
        int STATUS_AVAILABLE = 1;
        int STATUS_UNAVAILABLE = 2;
        int STATUS_UNKNOWN = 0;
    }

    @Keep
    @SafeParcelable.Constructor
    public ModuleAvailabilityResponse(@SafeParcelable.Param(id = 1) boolean modulesAvailable, @SafeParcelable.Param(id = 2) int availabilityStatus) 
    {
        this.modulesAvailable = modulesAvailable;
        this.availabilityStatus = availabilityStatus;
    }

    public boolean areModulesAvailable() 
    {
        return this.modulesAvailable;
    }

    @AvailabilityStatus
    public int getAvailabilityStatus() 
    {
        return this.availabilityStatus;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) 
    {
        // The returned position marks the header that finishObjectHeader later fills in with the
        // object's total size, so the field writes must come between the two calls.
        int dataSize = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBoolean(dest, 1, areModulesAvailable());
        SafeParcelWriter.writeInt(dest, 2, getAvailabilityStatus());
        SafeParcelWriter.finishObjectHeader(dest, dataSize);
    }
}
