/*
 * When sent, this request calls updateQueue on the client's media channel with its callback and
 * custom data. The other arguments are constants, with 1 in the fifth position where the play
 * request passes -1.
 */
package cast.media;

import com.google.android.gms.cast.internal.zzan;

import org.json.JSONObject;

final class PauseMediaRequest extends MediaRequest {
    final RequestOptions mediaClient;
    final JSONObject customData;

    PauseMediaRequest(RequestOptions mediaClient, JSONObject customData) {
        super(mediaClient, false);

        this.mediaClient = mediaClient;
        this.customData = customData;
    }

    @Override
    protected final void sendRequest() throws zzan {
        RequestOptions.getMediaChannel(mediaClient).updateQueue(getRequestCallback(), 0, -1L, null, 1, false, null, customData);
    }
}
