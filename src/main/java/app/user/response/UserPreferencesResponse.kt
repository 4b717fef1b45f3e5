/*
 * Gson-mapped user preferences holding only the marketing opt-in flag.
 */
package app.user.response

import com.google.gson.annotations.SerializedName

data class UserPreferencesResponse(
    @SerializedName("marketingOptIn") val marketingOptIn: Boolean
)
