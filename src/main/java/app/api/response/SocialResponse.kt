/*
 * Gson-mapped success reply holding the social user's id and email.
 */
package app.api.response

import com.google.gson.annotations.SerializedName

data class SocialResponse(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("email")
    val email: String)
