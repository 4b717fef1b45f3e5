/*
 * Carries availability codes alongside the catalog entries listed under Response.
 */
package api.response

import com.google.gson.annotations.SerializedName

/**
 * Gson skips this constructor, so the 0 default applies only when built from Kotlin.
 */
data class ArtistSvodResponse(
    @SerializedName("methodName")
    var methodName: String,

    @SerializedName("responseAvailabilityCode")
    var responseAvailabilityCode: Int = 0,

    @SerializedName("responseAvailabilityCodeStr")
    var responseAvailabilityCodeStr: String,

    @SerializedName("Response")
    var response: List<ArtistCatalogResponse>
)
