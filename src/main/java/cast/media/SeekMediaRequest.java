/*
 * When sent, this request calls updateQueue with its callback, 0 in the fifth argument, the stored
 * position in the seventh (where pause and play pass null) and the custom data.
 */
package cast.media;

import com.google.android.gms.cast.internal.zzan;

import org.json.JSONObject;

final class SeekMediaRequest extends MediaRequest {
    final RequestOptions mediaClient;
    final int position;
    final JSONObject customData;

    SeekMediaRequest(RequestOptions mediaClient, int position, JSONObject customData) {
        super(mediaClient, false);

        this.mediaClient = mediaClient;
        this.position = position;
        this.customData = customData;
    }

    @Override
    protected final void sendRequest() throws zzan {
        RequestOptions.getMediaChannel(mediaClient).updateQueue(getRequestCallback(), 0, -1L, null, 0, false, position, customData);
    }
}
