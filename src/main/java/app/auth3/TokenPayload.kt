/*
 * Decodes only the access token of an AuthToken through JwtTokenParser.
 */
package app.auth3

import app.auth4.JwtTokenParser

fun AuthToken.decodePayload(): DecodedPayloadData? {
    return JwtTokenParser.decodeToken(this.accessToken)
}
