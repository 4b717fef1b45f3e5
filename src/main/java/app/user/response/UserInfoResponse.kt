/*
 * Gson-mapped user profile from the server, in which only the first and last names are declared
 * nullable.
 */
package app.user.response

import com.google.gson.annotations.SerializedName

data class UserInfoResponse(
    @SerializedName("id") val id: String,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("email") val email: String,
    @SerializedName("isActive") val isActive: Boolean
)
