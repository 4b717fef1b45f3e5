/*
 * Request body with a single flag that Gson writes as marketingOptIn.
 */
package app.preferences2

import com.google.gson.annotations.SerializedName

data class UserPreferencesRequest(
    @SerializedName("marketingOptIn")
    val marketingOptIn: Boolean
)
