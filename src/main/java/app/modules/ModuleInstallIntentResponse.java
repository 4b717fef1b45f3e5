/*
 * Parcelable answer that carries an optional PendingIntent for the install flow. The intent is
 * written as field 1, and ModuleInstallIntentResponseCreator rebuilds it from that field.
 */
package app.modules;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import androidx.annotation.Keep;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "ModuleInstallIntentResponseCreator")
public class ModuleInstallIntentResponse extends AbstractSafeParcelable 
{
    @NonNull
    public static final Parcelable.Creator<ModuleInstallIntentResponse> CREATOR = new ModuleInstallIntentResponseCreator();

    /**
     * May be null, and callers of getPendingIntent must check for that.
     */
    @Nullable
    @SafeParcelable.Field(getter = "getPendingIntent", id = 1)
    private final PendingIntent pendingIntent;

    @Keep
    @SafeParcelable.Constructor
    public ModuleInstallIntentResponse(@Nullable @SafeParcelable.Param(id = 1) PendingIntent pendingIntent) 
    {
        this.pendingIntent = pendingIntent;
    }

    @Nullable
    public PendingIntent getPendingIntent() 
    {
        return this.pendingIntent;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) 
    {
        int dataSize = SafeParcelWriter.beginObjectHeader(dest);
        // The flags are handed on to the intent's own parceling; with the last argument false a
        // null intent is not written, and the creator's null default stands in for it.
        SafeParcelWriter.writeParcelable(dest, 1, getPendingIntent(), flags, false);
        SafeParcelWriter.finishObjectHeader(dest, dataSize);
    }
}
