/*
 * Gson-mapped error reply from the social endpoints; getErrorType turns its free-text type field
 * into a known enum value.
 */
package app.api.response

import com.google.gson.annotations.SerializedName

import timber.log.Timber

data class SocialErrorResponse(
    @SerializedName("type")
    val type: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("traceId")
    val traceId: String,
    @SerializedName("email")
    val email: String? = null
) {
    fun getErrorType(): ErrorType? {
        // Matches enum names ignoring case, so "invalidemail" gives InvalidEmail; any unmatched
        // type yields null and a debug log.
        return ErrorType.values().firstOrNull {
            it.name.equals(type, true)
        }.also {
            if (it==null) {
                Timber.d("Error to parse type %s", type)
            }
        }
    }

    enum class ErrorType {
        EmailAlreadyExists, InvalidEmail, InvalidPassword, LoginAlreadyAssociated, InvalidToken, UserDoesNotExist
    }
}
