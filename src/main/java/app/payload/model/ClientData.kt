/*
 * Gson model describing the client by name, platform, version and subPlatform, all declared as
 * non-null strings under their own JSON keys.
 */
package app.payload.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ClientData(
    @Expose
    @SerializedName("name")
    val name: String,
    @Expose
    @SerializedName("platform")
    val platform: String,
    @Expose
    @SerializedName("version")
    val version: String,
    @Expose
    @SerializedName("subPlatform")
    val subPlatform: String
)
