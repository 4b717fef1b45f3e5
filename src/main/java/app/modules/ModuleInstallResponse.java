/*
 * Parcelable result of an install request that carries a session id and a flag saying whether the
 * listener should be unregistered. The fields use ids 1 and 2, and ModuleInstallResponseCreator
 * reads them back into the two-argument constructor.
 */
package app.modules;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import androidx.annotation.Keep;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "ModuleInstallResponseCreator")
public class ModuleInstallResponse extends AbstractSafeParcelable 
{
    @NonNull
    public static final Parcelable.Creator<ModuleInstallResponse> CREATOR = new ModuleInstallResponseCreator();

    @SafeParcelable.Field(getter = "getSessionId", id = 1)
    private final int sessionId;

    /**
     * When field 2 is absent, the parcel reader leaves it false.
     */
    @SafeParcelable.Field(defaultValue = "false", getter = "getShouldUnregisterListener", id = 2)
    private final boolean shouldUnregisterListener;

    @Keep
    public ModuleInstallResponse(int sessionId) 
    {
        // Single-argument form for callers that need no unregister flag.
        this(sessionId, false);
    }

    @SafeParcelable.Constructor
    public ModuleInstallResponse(@SafeParcelable.Param(id = 1) int sessionId, @SafeParcelable.Param(id = 2) boolean shouldUnregisterListener) 
    {
        this.sessionId = sessionId;
        this.shouldUnregisterListener = shouldUnregisterListener;
    }

    // A session id of 0 means nothing had to be installed
    public boolean isAlreadyInstalled() 
    {
        return this.sessionId == 0;
    }

    public int getSessionId() 
    {
        return this.sessionId;
    }

    public final boolean getShouldUnregisterListener() 
    {
        return this.shouldUnregisterListener;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) 
    {
        int dataSize = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, getSessionId());
        // Reads the field directly instead of through its final getter; the value is the same
        // either way.
        SafeParcelWriter.writeBoolean(dest, 2, this.shouldUnregisterListener);
        SafeParcelWriter.finishObjectHeader(dest, dataSize);
    }
}
