/*
 * JSON body for Google registration; email has no default, so callers must pass it, even null.
 */
package app.register

import com.google.gson.annotations.SerializedName

data class GoogleRegister(
    @SerializedName("idToken")
    val idToken: String,
    @SerializedName("marketingOptIn")
    val marketingOptIn: Boolean,
    @SerializedName("email")
    val email: String?
)
