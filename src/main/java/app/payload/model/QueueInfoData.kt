/*
 * Gson model of queue state, where shuffleMode, playlistId and showId are nullable but have no
 * defaults.
 */
package app.payload.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QueueInfoData(
    @Expose
    @SerializedName("shuffleMode")
    val shuffleMode: Int?,
    @Expose
    @SerializedName("playlistId")
    val playlistId: Int?,
    @Expose
    @SerializedName("showId")
    val showId: Int?,
    @Expose(serialize = false)
    @SerializedName("userId")
    val userId: Int? = null,
    @Expose(serialize = false)
    @SerializedName("trackIdOrder")
    val trackIdsOrder: List<Int>? = null
)
