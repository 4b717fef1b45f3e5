package app.auth4

import com.google.gson.annotations.SerializedName

/**
 * Data class representing the structure of an API error response for parsing purposes.
 */
data class ApiErrorBody(
    @SerializedName("error") val error: String?
)
