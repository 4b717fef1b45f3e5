package app.authorization

/**
 * The signed-in user's claims read from the access token: the legacy token, e-mail, legacy user
 * guid, identity provider and user id (the token's subject).
 */
data class PlaybackState(
    val accessToken: String,
    val emailAddress: String,
    val legacyUguidValue: String,
    val identityProvider: String,
    val subscriptionId: String
)
