/*
 * Reasons a playback ended; Gson writes each constant as the lowercase string in its
 * SerializedName.
 */
package playback.telemetry2

import com.google.gson.annotations.SerializedName

enum class PlaybackEndReason {

    @SerializedName("completed")
    Completed,

    @SerializedName("closed")
    Closed,

    @SerializedName("skipped")
    Skipped,

    @SerializedName("stopped")
    Stopped

}
