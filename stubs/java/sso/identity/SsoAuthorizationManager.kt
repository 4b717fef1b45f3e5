// Stand-in for the SSO sign-in library (a browser OpenID Connect sign-in service, not served here).
// There is no browser sign-in page: signIn opens SsoSignInActivity, a plain form that asks for
// e-mail and password, and processDataIntent trades them for the stand-in server's token with the
// password grant at /connect/token on the host of the configured discovery URI (moved to this
// machine's stand-in server by the app's own stub.server setting, LocalServerInterceptor); the
// partner's sign-in asks for the partner as identity provider, as the partner's page does. The server's
// refusal comes back as an exception, as a failed sign-in does from the real library. Asked to sign
// up, it first creates the account as the sign-up page would (POST /api/v1/register on a client
// session); an e-mail already registered goes on to the sign-in.
package sso.identity

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.auth3.AuthToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.OkHttpClient
import okhttp3.Request
import interceptor.LocalServerInterceptor
import org.json.JSONObject

class SsoAuthorizationManager(
    private val context: Context,
    private val config: AuthConfig
) {

    private val client = OkHttpClient.Builder().addInterceptor(LocalServerInterceptor()).build()

    suspend fun signIn(activity: Activity, requestCode: Int, identityProvider: IdentityProvider) {
        val intent = Intent(activity, SsoSignInActivity::class.java)
            .putExtra(SsoSignInActivity.EXTRA_PROVIDER, identityProvider.name)
        withContext(Dispatchers.Main) { activity.startActivityForResult(intent, requestCode) }
    }

    suspend fun processDataIntent(intent: Intent): AuthToken = withContext(Dispatchers.IO) {
        val email = intent.getStringExtra(SsoSignInActivity.EXTRA_EMAIL).orEmpty()
        val password = intent.getStringExtra(SsoSignInActivity.EXTRA_PASSWORD).orEmpty()
        val tokenUri = config.discoveryUri.buildUpon().encodedPath("/connect/token")
            .clearQuery().build().toString()
        if (intent.getStringExtra(SsoSignInActivity.EXTRA_PROVIDER) == IdentityProvider.SignUp.name) {
            val session = FormBody.Builder().add("client_id", config.clientId).add("grant_type", "client_credentials").build()
            val account = JSONObject().put("email", email).put("password", password).put("marketingOptIn", false)
            post(tokenUri.replace("/connect/token", "/api/v1/register"), account.toString().toRequestBody("application/json".toMediaType()),
                post(tokenUri, session, null).getString("access_token"), alreadyRegistered = 409)
        }
        val form = FormBody.Builder()
            .add("client_id", config.clientId)
            .add("grant_type", "password")
            .add("scope", "openid offline_access nugsnet:api nugsnet:legacyapi")
            .add("username", email)
            .add("password", password)
            // The partner's page signs its subscribers in with the partner as identity provider.
            .apply { if (intent.getStringExtra(SsoSignInActivity.EXTRA_PROVIDER) == IdentityProvider.TeldaVia.name) add("acr_values", "idp:teldaVia") }
            .build()
        val body = post(tokenUri, form, null)
        AuthToken(
            body.getString("refresh_token"),
            body.getString("token_type"),
            body.getString("access_token"),
            body.optLong("expires_in")
        )
    }

    /** The server's answer; a refusal (other than [alreadyRegistered]) as an exception with its reason. */
    private fun post(url: String, form: RequestBody, token: String?, alreadyRegistered: Int = 0): JSONObject {
        val request = Request.Builder().url(url).post(form)
        token?.let { request.header("Authorization", "Bearer $it") }
        client.newCall(request.build()).execute().use { response ->
            val body = JSONObject(response.body?.string().orEmpty().ifEmpty { "{}" })
            if (!response.isSuccessful && response.code != alreadyRegistered) {
                throw IllegalStateException(body.optString("error_description", body.optString("message", "sign-in refused (${response.code})")))
            }
            return body
        }
    }
}
