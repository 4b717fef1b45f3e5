/*
 * Play or pause status, which Gson serializes as lowercase strings.
 */
package playback.telemetry2

import com.google.gson.annotations.SerializedName

enum class PlayingState {

    @SerializedName("playing")
    Playing,

    @SerializedName("paused")
    Paused

}
