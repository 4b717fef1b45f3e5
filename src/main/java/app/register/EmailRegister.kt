/*
 * JSON body for email registration; Gson writes each field under its @SerializedName key.
 */
package app.register

import com.google.gson.annotations.SerializedName

data class EmailRegister(
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("marketingOptIn")
    val marketingOptIn: Boolean
)
