/*
 * Turns a PlaybackState token result into a login model for the current user. refreshSession,
 * observeSession, login and updatePlaybackState all go through processAuthorization, which checks
 * the token, records the user in authStore, settles the subscription, sets the provider name and
 * loads the whitelist for hifi subscribers. The Single variants run that same suspend path in
 * GlobalScope.async and convert it with coroutineToRx. fetchPlaybackResult builds an offline model
 * instead, from the renewed subscription and the stored last login time.
 */
package app.playlist

import app.api2.AuthService
import result.ApiResult
import app.authorization.AuthorizationService
import app.authorization.PlaybackState
import app.download.TeldaViaProvider
import logging.Logger
import app.subscription.legacy.LegacySubscriptionMigrationManager
import app.preferences.UserPreferences
import subscription.SubscriptionProvider
import app.util4.ConnectivityMonitor
import app.util5.DateFormatter
import app.util5.coroutineToRx
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import net.bravatec.apiresult.exception.NetworkException
import net.bravatec.apiresult.exception.ResultGenericErrorException
import net.bravatec.livephish.data.exception.NugsServerError
import net.bravatec.livephish.data.exception.TeldaViaPlanNotActiveException
import request.toErrorResult
import io.reactivex.Single
import subscription.SubscriptionManager2
import whitelist.TeldaViaWhitelistManager

class DefaultAuthRepository(
    private val apiClient: TeldaViaProvider,
    private val authStore: UserPreferences,
    private val loginApi: SubscriptionManager2,
    private val userProfileApi: SubscriptionProvider,
    private val subscriptionApi: LegacySubscriptionMigrationManager,
    private val tokenStore: AuthorizationService,
    private val whitelistStore: TeldaViaWhitelistManager,
    private val networkMonitor: ConnectivityMonitor
) : AuthService {

    companion object {
        // 30 days in milliseconds
        private const val THIRTY_DAYS_MILLIS = 60 * 60 * 24 * 30 * 1000L

    }

    /**
     * lastLoginTime is set to the current time, and onboardingLastLoginTime then copies that same
     * value. isOfflineAccessAllowed later reads lastLoginTime.
     */
    private fun storeLoginState(userId: String, userGuid: String) {
        authStore.apply {
            lastUserId = userId
            this.userId = userId
            this.userGuid = userGuid
            lastLoginTime = System.currentTimeMillis()
            onboardingLastLoginTime = lastLoginTime
        }
    }

    /**
     * Runs just before TeldaViaPlanNotActiveException is thrown, so the stored user, subscription,
     * provider name and token are dropped together.
     */
    private suspend fun clearDataOnInactiveSubscription(userId: String) {
        authStore.clearLastUserId()
        loginApi.cancel(userId)
        apiClient.clearProviderName()
        tokenStore.logout()
    }

    @Deprecated("Use only to support autologin")
    private fun readLegacyCredentials(): Pair<String, String>? {
        val login = authStore.legacyLastUserLogin
        val password = authStore.legacyLastUserPassword
        // If either the stored login or the stored password is empty, no credentials are returned.
        return if (login.isEmpty() || password.isEmpty()) null else login to password
    }

    /**
     * A non-success result and a success carrying null data both end in
     * ResultGenericErrorException here. extractLegacyJwt handles null data with a different
     * exception.
     */
    private fun extractUserToken(result: ApiResult<PlaybackState?>): PlaybackState {
        val data = (result as? ApiResult.Success)?.data
        if (data != null) {
            return data
        } else {
            Logger.ErrorReporter.error("getUserToken, result %s", result)
            throw ResultGenericErrorException(result.toErrorResult())
        }
    }


    private fun isOfflineAccessAllowed(): Boolean {
        val currentTime = System.currentTimeMillis()
        val lastTimeLogin = authStore.lastLoginTime
        val diff = currentTime - lastTimeLogin
        // A stored time of 0 means no login was recorded, so this is false. For example, a login
        // 29 days ago passes and one 31 days ago fails.
        val recentlyLoggedIn =
            lastTimeLogin != 0L && diff < THIRTY_DAYS_MILLIS
        val subscription = userProfileApi.getSubscription()
        val subscriptionEnd: Long = subscription.endDatestamp
        // An end datestamp of 0 counts as expired rather than open-ended.
        val subscriptionNotExpired = subscriptionEnd != 0L && currentTime < subscriptionEnd
        Logger.ErrorReporter.info(
            "mayProceedInOffline currentTime {%s}, lastTimeLogin {%s}, subscriptionEnd {%s}, timeSinceLastLogin %d",
            DateFormatter.format(Date(currentTime)),
            DateFormatter.format(Date(lastTimeLogin)),
            DateFormatter.format(Date(subscriptionEnd)),
            diff
        )
        // Offline access needs all three: an active subscription, a login within 30 days and an
        // end date still in the future.
        return subscription.isSubscribed && recentlyLoggedIn && subscriptionNotExpired
    }

    private suspend fun processAuthorization(result: ApiResult<PlaybackState?>): AuthRepositoryLoginModel =
        withContext(Dispatchers.IO) {
            // This throws before anything is stored, so a failed token leaves authStore untouched.
            val legacy = extractLegacyJwt(result)

            storeLoginState(legacy.subscriptionId, legacy.legacyUguidValue)
            val model = processSubscription(legacy)
            if (model.isHifiSubscriber) {
                // A failed whitelist load throws after the login state and subscription have
                // already been written.
                processLoadingWhitelist()
            }
            model
        }

    private fun extractLegacyJwt(result: ApiResult<PlaybackState?>): PlaybackState {
        if (result !is ApiResult.Success) {
            Logger.ErrorReporter.error("error, result %s", result)
            throw ResultGenericErrorException(result.toErrorResult())
        }
        return result.data ?: throw NugsServerError("LegacyJWTData is null")
    }

    private suspend fun processLoadingWhitelist() {
        if (!whitelistStore.initializeAndLoadWhitelist()) {
            throw RuntimeException("white list data not loaded")
        }
    }

    private suspend fun processSubscription(legacy: PlaybackState): AuthRepositoryLoginModel {
        // The server update runs only when the local subscription is not active. Being offline
        // fails at once with NoInternetException, before update is called.
        if (!userProfileApi.getSubscription().isSubscribed) {
            if (!networkMonitor.isOnline()) throw NetworkException.NoInternetException()

            // Only UpdateResult.None lets login continue; the other two results throw.
            when (loginApi.update(legacy.subscriptionId)) {
                SubscriptionManager2.UpdateResult.NetworkReason -> throw NetworkException.NoInternetException()
                SubscriptionManager2.UpdateResult.EmptyBody -> error("Empty me/subscription result")
                SubscriptionManager2.UpdateResult.None -> Unit
            }
        }
        // The provider name must be set before isTeldaViaActive is read below, since that check
        // follows it.
        withContext(Dispatchers.Main) {
            apiClient.setProviderName(legacy.identityProvider)
        }
        // In the returned model, mayProceedOffline is always true and the subscription is read
        // again, so it reflects any update made above.
        if (!apiClient.isTeldaViaActive()) {
            val subscription = userProfileApi.getSubscription()
            return AuthRepositoryLoginModel(
                legacy.subscriptionId,
                subscription.isSubscribed,
                isHifiSubscriber = subscription.canStreamHighQuality(),
                mayProceedOffline = true,
                isTeldaViaSubscription = subscription.isTeldaVia
            )

        } else {
            clearDataOnInactiveSubscription(legacy.subscriptionId)
            throw TeldaViaPlanNotActiveException()
        }
    }


    override suspend fun refreshSession(): AuthRepositoryLoginModel {
        return processAuthorization(tokenStore.provideLegacyUserToken().await())
    }

    override fun observeSession(): Single<AuthRepositoryLoginModel> {
        // async starts right away in GlobalScope, so the work begins when this method is called
        // and is tied to no caller's scope.
        val stateFlow = GlobalScope.async {
            processAuthorization(tokenStore.provideLegacyUserToken().await())
        }.coroutineToRx()
        return stateFlow
    }

    override fun login(
        username: String,
        password: String
    ): Single<AuthRepositoryLoginModel> {
        val stateFlow = GlobalScope.async {
            processAuthorization(tokenStore.authorizeByEmail(username, password).await())
        }.coroutineToRx()
        return stateFlow
    }

    override fun observePlaybackState(): Single<PlaybackState> {
        // A failed or empty token reaches subscribers as a ResultGenericErrorException from the
        // map step.
        return tokenStore.provideLegacyUserToken().coroutineToRx().map { extractUserToken(it) }
    }

    override val storedCredentials: AuthService.UserLoginCredentials? get() {
        val creds = readLegacyCredentials() ?: return null
        return AuthService.UserLoginCredentials(creds.first, creds.second)
    }

    override suspend fun updatePlaybackState(legacy: PlaybackState): AuthRepositoryLoginModel {
        Logger.ErrorReporter.info("authorizeByLegacyJwtData legacy %s", legacy)
        // The given state is wrapped as a success, so it follows the same path as a fetched token.
        return processAuthorization(ApiResult.Success(legacy))
    }

    override suspend fun fetchPlaybackResult(legacy: PlaybackState): AuthRepositoryOfflineLoginModel {
        Logger.ErrorReporter.info("mayProceedOffline legacy %s", legacy)
        // Migration and renewal run first, so the subscription read below reflects their results.
        subscriptionApi.migrateLegacySubscriptionIfNeeded()
        loginApi.renew(legacy.subscriptionId)

        val subscription = userProfileApi.getSubscription()
        val model = AuthRepositoryOfflineLoginModel(
            authStore.getTitle(),
            subscription.isSubscribed,
            subscription.canStreamHighQuality(),
            isOfflineAccessAllowed(),
            subscription.isTeldaVia
        )
        // The provider name is set only after the model is built, and the whitelist load after it
        // can still throw.
        apiClient.setProviderName(legacy.identityProvider)
        if (model.isHifiSubscriber) {
            processLoadingWhitelist()
        }
        return model
    }
}
