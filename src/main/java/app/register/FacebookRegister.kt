/*
 * JSON body for Facebook registration; email defaults to null, which default Gson omits.
 */
package app.register

import com.google.gson.annotations.SerializedName

data class FacebookRegister(
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("marketingOptIn")
    val marketingOptIn: Boolean,
    @SerializedName("email")
    val email: String? = null
)
