/*
 * Signs a user in by email and password, by a Facebook or Google token, or through an
 * activity-based flow, and turns each resulting token into PlaybackState claims. The direct
 * sign-in methods return Deferred results built on NetworkScope. The activity flow is split in
 * two: login launches it with a request code derived from the provider, and onActivityResult maps
 * that code back to the provider. It then processes the returned intent in the background and
 * reports the outcome to the weakly held listeners on the main thread.
 */
package app.authorization

import android.app.Activity
import android.content.Intent
import app.auth3.AuthToken
import app.auth3.AuthorizationSessionManager
import app.auth3.DecodedPayloadData
import app.auth3.decodePayload
import app.util5.CoroutineScopes
import java.lang.ref.WeakReference
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import net.bravatec.api.authorization.result.LegacyJWTDataNotExists
import result.ApiResult
import request.ResultWrapperUtils
import sso.identity.IdentityProvider

class AuthorizationService(private val api: AuthorizationSessionManager) : SessionSource,
    TokenSource {

    /**
     * Offsets the ordinal so each provider gets its own code, e.g. ordinal 0 gives 10001 and
     * ordinal 2 gives 10003; providerForRequestCode relies on this mapping being one-to-one.
     */
    private fun requestCodeFor(provider: IdentityProvider) = provider.ordinal + 10001

    /**
     * Scans every provider and returns null for a code that requestCodeFor never produces, such as
     * 10000.
     */
    private fun providerForRequestCode(requestCode: Int) = IdentityProvider.values()
        .firstOrNull {
            requestCodeFor(it) == requestCode
        }

    interface AuthorizationListener {
        fun onError(provider: IdentityProvider, exception: Exception)
        fun onSuccess(provider: IdentityProvider, claims: PlaybackState)
        fun onCancel()
    }

    /**
     * Listeners are held weakly, so registering does not keep them alive; cleared references stay
     * in the set and are skipped during notification because get() returns null.
     */
    private val listeners = mutableSetOf<WeakReference<AuthorizationListener>>()

    /**
     * returns PlaybackState from current AuthToken,
     * if malformed then throws LegacyJWTDataNotExists exception
     */
    private fun AuthToken.requireClaims() = decodeClaims()
        ?: throw LegacyJWTDataNotExists("")

    /**
     * returns current PlaybackState
     */
    override fun provideLegacyUserToken(): Deferred<ApiResult<PlaybackState?>> = CoroutineScopes.NetworkScope
        .async {
            // A null token stays null, while a token that fails to decode raises
            // LegacyJWTDataNotExists inside the async block.
            ResultWrapperUtils.map(api.loadToken()) {
                it?.requireClaims()
            }
        }

    /**
     * Each call starts a fresh load rather than sharing one Deferred.
     */
    override fun getTokenAsync(): Deferred<ApiResult<PlaybackState?>> = provideLegacyUserToken()

    override fun getAccessToken(): String? {
        // Decodes the stored token on every call and yields null when there is no token or when
        // decoding fails.
        return getStoredClaims()?.accessToken
    }

    /** returns PlaybackState from the decoded payload */
    private fun DecodedPayloadData.toClaims(): PlaybackState = PlaybackState(
        accessToken = legacyToken,
        emailAddress = email,
        legacyUguidValue = legacyUguid,
        identityProvider = idp,
        subscriptionId = sub,
    )

    /** returns PlaybackState from current AuthToken */
    private fun AuthToken.decodeClaims(): PlaybackState? = decodePayload()
        ?.toClaims()
        .also {
            // The null result is still returned, and requireClaims is what turns it into an
            // exception.
            if (it == null) {
                Logger.warning("Failed to decode claims from JWT")
            }
        }

    fun addListener(listener: AuthorizationListener) {
        // WeakReference uses identity equality, so adding the same listener twice creates two
        // entries and two callbacks per event.
        listeners.add(WeakReference(listener))
    }

    fun removeListener(listener: AuthorizationListener) {
        // Matches through get(), which removes every entry for this listener, including
        // duplicates, and never matches entries that have already been cleared.
        listeners.removeIf { it.isSameListener(listener) }
    }

    private fun WeakReference<AuthorizationListener>.isSameListener(listener: AuthorizationListener) =
        get() == listener

    fun authorizeByEmail(
        email: String,
        password: String,
    ): Deferred<ApiResult<PlaybackState?>> =
        Logger
            .debug("authorizeByEmail, email %s", email)
            .run {
                CoroutineScopes.NetworkScope.async {
                    ResultWrapperUtils.map(
                        api
                            .requestToken(
                                email = email,
                                password = password,
                            )
                    ) {
                        it?.requireClaims()
                    }
                }
            }

    fun authorizeByFacebook(accessToken: String): Deferred<ApiResult<PlaybackState?>> =
        Logger
            .debug("authorizeByFacebook")
            .run {
                CoroutineScopes.NetworkScope.async {
                    ResultWrapperUtils.map(
                        api
                            .requestTokenWithIdp(
                                idp = "facebook_token",
                                userId = accessToken,
                            )
                    ) {
                        it?.requireClaims()
                    }
                }
            }

    fun authorizeByGoogle(idToken: String): Deferred<ApiResult<PlaybackState?>> =
        Logger
            .debug("authorizeByGoogle")
            .run {
                CoroutineScopes.NetworkScope.async {
                    ResultWrapperUtils.map(
                        api
                            .requestTokenWithIdp(
                                idp = "google_token",
                                token = idToken,
                            )
                    ) {
                        it?.requireClaims()
                    }
                }
            }

    suspend fun login(activity: Activity, provider: IdentityProvider) {
        // The request code carries the provider, so onActivityResult can tell which flow returned.
        api.launchAuthorization(
            activity,
            requestCodeFor(provider),
            provider
        )
    }

    private suspend fun processDataIntent(intent: Intent, provider: IdentityProvider) {
        try {
            // Both a failure to process the intent and a failure to decode it lead to the catch
            // block, so listeners always get exactly one of onSuccess or onError.
            api.processDataIntent(intent)
                .requireClaims()
                .also {
                    withContext(Dispatchers.Main) {
                        notifySuccess(provider, it)
                    }
                }
        } catch (e: Exception) {
            Logger.error(
                e,
                "Error while retrieving SSO code, identity: " + provider.name
            )
            withContext(Dispatchers.Main) {
                notifyError(provider, e)
            }
        }
    }

    fun logout() {
        api.clearSession()
    }

    /**
     * returns stored PlaybackState from current AuthToken
     */
    fun getStoredClaims(): PlaybackState? = api.getStoredToken()?.decodeClaims()

    /**
     * Only checks that a token is present, so this can be true while getStoredClaims returns null
     * for a token that does not decode.
     */
    fun isLoggedIn(): Boolean = api.getStoredToken() != null

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Returning false tells the caller the request code belongs to some other flow.
        val provider = providerForRequestCode(requestCode) ?: return false

        // A cancelled result and a missing intent are both reported as onCancel and counted as
        // handled.
        if (resultCode == Activity.RESULT_CANCELED) {
            notifyCancel()
            return true
        }

        if (data == null) {
            notifyCancel()
            return true
        }

        // Processing runs after this method has returned true, and its result reaches callers only
        // through the listeners.
        GlobalScope.launch {
            processDataIntent(intent = data, provider = provider)
        }
        return true
    }

    private fun notifySuccess(
        provider: IdentityProvider,
        claims: PlaybackState,
    ) {
        listeners.forEach {
            it.get()?.onSuccess(
                provider = provider,
                claims = claims,
            )
        }
    }

    private fun notifyError(
        provider: IdentityProvider,
        exception: Exception,
    ) {
        listeners.forEach {
            it.get()?.onError(
                provider = provider, exception = exception
            )
        }
    }

    private fun notifyCancel() {
        listeners.forEach {
            it.get()?.onCancel()
        }
    }
}
