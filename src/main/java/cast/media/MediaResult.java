package cast.media;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

/**
 * Immutable result. The constructor checks nothing, so each getter returns exactly the value
 * passed in, null included.
 */
final class MediaResult implements RequestOptions.Result {
    private final Status status;

    @o.p0_2
    private final JSONObject customData;

    @o.p0_2
    private final MediaError mediaError;

    MediaResult(Status status, @o.p0_2 JSONObject customData, @o.p0_2 MediaError mediaError) {

        this.status = status;
        this.customData = customData;
        this.mediaError = mediaError;
    }


    @Override
    @o.p0_2
    public final JSONObject getCustomData() {
        return customData;
    }

    @Override
    public final Status getStatus() {
        return status;
    }

    @Override
    @o.p0_2
    public final MediaError getMediaError() {
        return mediaError;
    }

}
