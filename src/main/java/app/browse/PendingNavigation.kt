package app.browse

import app.analytics5.AnalyticsEvents2
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the previous screen to report for the next watch event.
 * Consuming it resets the value to Navigation.
 */
@Singleton
class PendingNavigation @Inject constructor() {
    private var pendingDestination = AnalyticsEvents2.WatchEvent.WatchPreviousScreen.Navigation

    /**
     * One-shot read: a second call without setPending in between returns Navigation, so each set
     * value reaches at most one watch event.
     */
    fun consumePending(): AnalyticsEvents2.WatchEvent.WatchPreviousScreen {
        val destination = pendingDestination
        pendingDestination = AnalyticsEvents2.WatchEvent.WatchPreviousScreen.Navigation
        return destination
    }

    fun setPending(destination: AnalyticsEvents2.WatchEvent.WatchPreviousScreen) {
        pendingDestination = destination
    }
}
