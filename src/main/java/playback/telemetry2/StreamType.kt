/*
 * Stream kinds for telemetry; the last one has no SerializedName, so Gson writes its declared
 * name.
 */
package playback.telemetry2

import com.google.gson.annotations.SerializedName

enum class StreamType {

    @SerializedName("videoOnDemand")
    VideoOnDemand,

    @SerializedName("livestream")
    Livestream,

    NugsTv

}
