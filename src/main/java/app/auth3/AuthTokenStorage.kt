/*
 * Keeps authentication token fields in a KeyValueStore through the property delegates that
 * PreferenceDelegates supplies, with all of them grouped under the entity key from EntityInfo.
 * Each property reads and writes the store through its own key. clear passes that same entity key
 * to deletePreferences.
 */
package app.auth3

import app.prefs.KeyProvider
import app.prefs.PreferenceDelegates
import app.storage.KeyValueStore

/*
* AuthTokenStorage - Preference-based storage for authentication tokens.
*
*
*/
class AuthTokenStorage(
    private val store: KeyValueStore
) : PreferenceDelegates(store, EntityInfo) {

  companion object {
    private const val accessTokenKey = "accessToken"
    private const val tokenTypeKey = "tokenType"
    private const val refreshTokenKey = "refreshToken"
    private const val expiresInKey = "expiresIn"
  }

  var accessToken: String? by storedNullableString(accessTokenKey)
  var tokenType: String? by storedNullableString(tokenTypeKey)
  var refreshToken: String? by storedNullableString(refreshTokenKey)
  /**
   * A read returns -1 when no value has been stored for expiresIn.
   */
  var expiresIn: Long by storedLong(expiresInKey, default = -1L)

  fun clear() {
    store.deletePreferences(EntityInfo.getKey())
  }

  private object EntityInfo : KeyProvider {
    private const val ENTITY_NAME: String = "AuthenticateStorageEntity"

    override fun getKey(): String = ENTITY_NAME
  }
}
