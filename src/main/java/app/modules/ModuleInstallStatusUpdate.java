/*
 * Parcelable snapshot of one install session's progress: session id, state, optional byte counts
 * and an error code. Only these five values are parceled. The derived Progress object is not
 * written; the constructor rebuilds it every time, including when ModuleInstallStatusUpdateCreator
 * unparcels an update.
 */
package app.modules;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import androidx.annotation.Nullable;

import androidx.annotation.Keep;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "ModuleInstallStatusUpdateCreator")
public class ModuleInstallStatusUpdate extends AbstractSafeParcelable 
{
    @NonNull
    public static final Parcelable.Creator<ModuleInstallStatusUpdate> CREATOR = new ModuleInstallStatusUpdateCreator();

    @SafeParcelable.Field(getter = "getErrorCode", id = 5)
    private final int errorCode;

    @SafeParcelable.Field(getter = "getInstallState", id = 2)
    @InstallState
    private final int installState;

    @SafeParcelable.Field(getter = "getSessionId", id = 1)
    private final int sessionId;

    /**
     * Has no field id, so it is never written to the parcel and is derived again from the two byte
     * counts.
     */
    @Nullable
    private final Progress progress;

    @Nullable
    @SafeParcelable.Field(getter = "getBytesDownloaded", id = 3)
    private final Long bytesDownloaded;

    @Nullable
    @SafeParcelable.Field(getter = "getTotalBytesToDownload", id = 4)
    private final Long totalBytesToDownload;

    /**
     * State codes from 0 to 7; 0 is also the creator's default when field 2 is missing.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface InstallState {
        int STATE_CANCELED = 7;
        int STATE_DOWNLOADED = 3;
        int STATE_DOWNLOADING = 2;
        int STATE_FAILED = 6;
        int STATE_INSTALLED = 5;
        int STATE_INSTALLING = 4;
        int STATE_PENDING = 1;
        int STATE_UNKNOWN = 0;
    }

    public static class Progress
    {
        private final long bytesDownloaded;
        private final long totalBytesToDownload;

        /**
         * The zero check cannot fail from the outer constructor, which never builds a Progress
         * when the total is 0.
         */
        Progress(long bytesDownloaded, long totalBytesToDownload) 
        {
            Preconditions.checkNotZero(totalBytesToDownload);
            this.bytesDownloaded = bytesDownloaded;
            this.totalBytesToDownload = totalBytesToDownload;
        }

        public long getBytesDownloaded() 
        {
            return this.bytesDownloaded;
        }

        public long getTotalBytesToDownload() 
        {
            return this.totalBytesToDownload;
        }
    }

    @Keep
    @SafeParcelable.Constructor
    public ModuleInstallStatusUpdate(@SafeParcelable.Param(id = 1) int sessionId, @SafeParcelable.Param(id = 2) @InstallState int installState, @Nullable @SafeParcelable.Param(id = 3) Long bytesDownloaded, @Nullable @SafeParcelable.Param(id = 4) Long totalBytesToDownload, @SafeParcelable.Param(id = 5) int errorCode) 
    {
        this.sessionId = sessionId;
        this.installState = installState;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.errorCode = errorCode;
        // Progress exists only when both counts are present and the total is non-zero. For
        // example, 512 of 2048 gives a Progress, while a null count or a total of 0 gives null.
        this.progress = (bytesDownloaded == null || totalBytesToDownload == null || totalBytesToDownload == 0) ? null : new Progress(bytesDownloaded, totalBytesToDownload);
    }

    public int getErrorCode() 
    {
        return this.errorCode;
    }

    @InstallState
    public int getInstallState() 
    {
        return this.installState;
    }

    @Nullable
    public Progress getProgress() 
    {
        return this.progress;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) 
    {
        int dataSize = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, getSessionId());
        SafeParcelWriter.writeInt(dest, 2, getInstallState());
        // Null counts are not written, and on reading they keep the creator's null default.
        SafeParcelWriter.writeLongObject(dest, 3, this.bytesDownloaded, false);
        SafeParcelWriter.writeLongObject(dest, 4, this.totalBytesToDownload, false);
        SafeParcelWriter.writeInt(dest, 5, getErrorCode());
        SafeParcelWriter.finishObjectHeader(dest, dataSize);
    }

    public int getSessionId() 
    {
        return this.sessionId;
    }
}
