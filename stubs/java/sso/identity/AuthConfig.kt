// Stand-in for the SSO sign-in library (a browser OpenID Connect sign-in service, not served here):
// the client settings the app hands it.
package sso.identity

import android.net.Uri

data class AuthConfig(
    val clientId: String,
    val redirectUri: Uri,
    val discoveryUri: Uri,
    val extraParams: Map<String, String>?
)
