/*
 * Immutable result that pairs a status with optional custom data and an optional media error. The
 * getters return the stored references unchanged.
 */
package cast.media;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

final class MediaResult implements RequestOptions.Result {
    private final Status status;

    @androidx.annotation.Nullable
    private final JSONObject customData;

    @androidx.annotation.Nullable
    private final MediaError mediaError;

    /**
     * No null checks are made, so whatever is passed, null included, is returned as is.
     */
    MediaResult(Status status, @androidx.annotation.Nullable JSONObject customData, @androidx.annotation.Nullable MediaError mediaError) {

        this.status = status;
        this.customData = customData;
        this.mediaError = mediaError;
    }


    @Override
    @androidx.annotation.Nullable
    public final JSONObject getCustomData() {
        return customData;
    }

    @Override
    public final Status getStatus() {
        return status;
    }

    @Override
    @androidx.annotation.Nullable
    public final MediaError getMediaError() {
        return mediaError;
    }

}
