/*
 * Handles the authorized user's lifecycle. Construction starts the playback lifecycle manager,
 * syncs the marketing notification opt-in and launches the advertising ID fetch, and onDidLogout
 * later tears down user state. The logout path clears stores synchronously first. It then runs the
 * suspend calls that need the former user ID in a coroutine on the given scope and reports
 * completion on the main thread. Analytics receives opt-in, ad tracking and ID updates through the
 * AnalyticsTracker passed as userPrefs.
 */
package app.lifecycle

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.analytics4.AnalyticsTracker
import app.authorization.AuthorizationService
import cache.Clearable
import app.download.LocalPlayListsController
import app.download.Owner
import app.download.TeldaViaProvider
import app.playback.lifecycle.PlaybackLifecycleManager
import app.playlist.UserStashRepository
import app.playlist.WebcastRepository
import app.preferences.UserPreferences
import whitelist.TeldaViaWhitelistManager
import com.appdynamics.eumagent.runtime.Instrumentation
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import playback.remote.DeviceScanner
import subscription.SubscriptionManager2

class AuthorizedUserLifecycleService(
    private val scope: CoroutineScope,
    private val sessionManager: PlaybackLifecycleManager,
    private val subscriptionSource: AuthorizationService,
    private val playbackCleaner: Owner,
    private val playbackReporter: TeldaViaProvider,
    private val userPrefs: AnalyticsTracker,
    private val downloadManager: TeldaViaWhitelistManager,
    private val offlineStore: UserStashRepository,
    private val session: UserPreferences,
    private val userDataRepo: SubscriptionManager2,
    private val profileSync: WebcastRepository,
    private val cacheReset: DeviceScanner,
    private val marketingChannelId: String,
    private val userService: LocalPlayListsController,
    private val cleanables: Set<Clearable>,
    context: Context
) {

    init {
        this.sessionManager.start()
        syncMarketingState(context)
        updateAdIdTracking(context)
    }

    // A channel that does not exist counts as enabled.
    private fun isChannelEnabled(
        channels: List<NotificationChannel>,
        channelId: String
    ): Boolean {
        return channels.find { it.id == channelId }?.importance != NotificationManager.IMPORTANCE_NONE
    }

    private fun isMarketingChannelEnabled(context: Context): Boolean {
        val manager = NotificationManagerCompat.from(context)
        val notificationEnabled = isChannelEnabled(manager.notificationChannels, marketingChannelId)
        return notificationEnabled
    }

    private fun syncMarketingState(
        context: Context
    ) {
        // Only a change from the stored value reaches analytics. For example, if the stored value
        // is true and the channel is now at IMPORTANCE_NONE, setOptIn(false) is called and false
        // is stored. The current value is stored on every run, whether or not it changed.
        val current = isMarketingChannelEnabled(context)
        val previous = session.isMarketingNotificationEnabled
        if (current != previous) {
            timber.log.Timber.d("Marketing notification did changed current %s, previous %s", current, previous)
            userPrefs.setOptIn(current)
        }
        session.isMarketingNotificationEnabled = current
    }

    private fun updateAdIdTracking(
        context: Context
    ): Job {
        return scope.launch {
            // Any exception from the lookup is logged and ends the coroutine with nothing sent to
            // analytics.
            val info = try {
                AdvertisingIdClient.getAdvertisingIdInfo(context)
            } catch (error: Exception) {
                timber.log.Timber.e(error, "Failed to get Ad ID")
                return@launch
            }

            // With limit ad tracking on, only the disabled flag is sent and the ID is withheld; a
            // null ID is also skipped.
            val isEnabled = !info.isLimitAdTrackingEnabled
            userPrefs.setNotificationsEnabled(isEnabled)

            if (!isEnabled) {
                return@launch
            }

            info.id?.let(userPrefs::setAdvertisingId)
        }
    }

    fun onDidLogout(
        onComplete: () -> Unit
    ) {
        // Read before clearLastUserId below, because the coroutine still needs the former ID after
        // it has been cleared.
        val userId = session.lastUserId
        playbackCleaner.clear()
        playbackReporter.clearProviderName()
        subscriptionSource.logout()
        userPrefs.trackDiscoveryView()
        downloadManager.clearWhitelist()
        offlineStore.clearCache()
        session.clearLastUserId()
        sessionManager.stop()
        profileSync.clearWebcasts()
        cacheReset.addCallback { it.reset() }
        cleanables.forEach(Clearable::clear)
        scope.launch {
            userDataRepo.cancel(userId)
            userService.onLogout(userId)
            // onComplete runs only after both suspend calls return; if either throws, it is never
            // called.
            withContext(Dispatchers.Main) { onComplete() }
        }
        // Runs right after launching the coroutine, without waiting for it.
        Instrumentation.removeUserData("User ID")
    }
}
