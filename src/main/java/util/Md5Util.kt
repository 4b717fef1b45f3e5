/*
 * Returns the MD5 digest of a string's UTF-8 bytes as 32 lowercase hex characters.
 */
package util

import java.security.MessageDigest

@OptIn(ExperimentalStdlibApi::class)
fun md5Hex(s: String): String =
    MessageDigest
        .getInstance("MD5")
        .digest(s.toByteArray(Charsets.UTF_8))
        .toHexString()
