/*
 * Turns a JWT access token string into DecodedPayloadData by reading five string claims and the
 * exp claim. A missing string claim throws IllegalStateException through error(), and a malformed
 * token throws DecodeException. Both are caught in decodeToken, which then returns null, so
 * callers get either a complete payload or null.
 */
package app.auth4

import app.auth3.DecodedPayloadData
import com.auth0.android.jwt.DecodeException
import com.auth0.android.jwt.JWT
import timber.log.Timber

/**
 * Utility for decoding JWT access tokens using the Auth0 JWT library.
 *
 * Reads the claims:
 * legacy_token, sub, email, legacy_uguid, idp, exp
 */
object JwtTokenParser {
    private const val LEGACY_TOKEN = "legacy_token"
    private const val SUB = "sub"
    private const val EMAIL = "email"
    private const val LEGACY_UGUID = "legacy_uguid"
    private const val IDP = "idp"
    private const val EXP = "exp"

    /**
     * A missing or non-string claim raises IllegalStateException, which decodeToken catches.
     */
    private fun JWT.getStringClaim(key: String) =
        getClaim(key).asString()
            ?: error("Failed to decode $key claim from JWT")

    /**
     * A missing exp claim yields 0 rather than failing the decode.
     */
    private fun JWT.getLongClaim(key: String) =
        getClaim(key).asLong() ?: 0L

    fun decodeToken(token: String): DecodedPayloadData? =
        try {
            JWT(token).let { jwt ->
                DecodedPayloadData(
                    legacyToken = jwt.getStringClaim(LEGACY_TOKEN),
                    sub = jwt.getStringClaim(SUB),
                    email = jwt.getStringClaim(EMAIL),
                    legacyUguid = jwt.getStringClaim(LEGACY_UGUID),
                    idp = jwt.getStringClaim(IDP),
                    expirationTimeInSeconds = jwt.getLongClaim(EXP)
                )
            }
        } catch (e: IllegalStateException) {
            Timber.e(e)
            null
        } catch (_: DecodeException) {
            Timber.d("token cannot be decoded ")
            null
        }
}
