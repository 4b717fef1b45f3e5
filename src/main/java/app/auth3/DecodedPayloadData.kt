/*
 * Holds six payload fields, with the expiration time stored in seconds.
 */
package app.auth3

data class DecodedPayloadData(
    val legacyToken: String,
    val sub: String,
    val email: String,
    val legacyUguid: String,
    val idp: String,
    val expirationTimeInSeconds: Long,
)
