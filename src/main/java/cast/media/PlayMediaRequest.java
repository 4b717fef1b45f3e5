/*
 * Same as the pause request except for -1 in the fifth updateQueue argument. The custom data is
 * passed through as given, with no null check.
 */
package cast.media;

import com.google.android.gms.cast.internal.zzan;

import org.json.JSONObject;

final class PlayMediaRequest extends MediaRequest {
    final RequestOptions mediaClient;
    final JSONObject customData;

    PlayMediaRequest(RequestOptions mediaClient, JSONObject customData) {
        super(mediaClient, false);

        this.mediaClient = mediaClient;
        this.customData = customData;
    }

    @Override
    protected final void sendRequest() throws zzan {
        RequestOptions.getMediaChannel(mediaClient).updateQueue(getRequestCallback(), 0, -1L, null, -1, false, null, customData);
    }
}
