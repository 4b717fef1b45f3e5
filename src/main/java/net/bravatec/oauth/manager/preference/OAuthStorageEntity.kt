/*
 * Declares a PreferenceRoom entity that holds OAuth token fields, and each initializer is the
 * default returned when nothing is stored under its key.
 */
package net.bravatec.oauth.manager.preference

import com.skydoves.preferenceroom.KeyName
import com.skydoves.preferenceroom.PreferenceEntity

import org.jetbrains.annotations.Nullable


@PreferenceEntity(value = "AuthenticateStorageEntity")
class OAuthStorageEntity {

    @Nullable
    @KeyName("accessToken")
    @JvmField
    var accessToken: String? = null

    @Nullable
    @KeyName("refreshToken")
    @JvmField
    var refreshToken: String? = null

    @Nullable
    @KeyName("tokenType")
    @JvmField
    var tokenType: String? = null

    /**
     * -1 is the default expiry when no value is stored.
     */
    @KeyName("expiresIn")
    @JvmField
    val expiresIn: Long = -1
}
