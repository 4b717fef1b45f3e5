package mediakey

import com.google.gson.annotations.SerializedName

/**
 * Names a playable container of the car and assistant media tree; it travels as JSON in media ids.
 */
data class ContainerKey(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: ContainerType,
    @SerializedName("source") val source: String
)
