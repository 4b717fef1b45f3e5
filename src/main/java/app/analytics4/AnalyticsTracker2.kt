/*
 * Builds Android Bundle payloads for playback, registration and webcast-purchase events and sends
 * them to the analytics clients reached through an AnalyticsTracker. Playback events start from
 * buildTrackBundle, gain a content type, then pass through logConcurrencyEvent, which adds the
 * reason and origin before calling trackPlaybackPaused. Registration and webcast revenue build
 * their own bundles stamped with the current Date and send them to several clients in turn.
 */
package app.analytics4

import android.os.Bundle
import androidx.core.os.bundleOf
import app.analytics5.trackPlaybackPaused
import app.common.extensions.putIsoDate
import app.playback.model.PlaybackItem
import java.util.Date

object AnalyticsTracker2 {

    /**
     * Copies item fields under track-style keys; both playback callers later pass this bundle to
     * logConcurrencyEvent, which overwrites its "origin" entry.
     */
    private fun buildTrackBundle(item: PlaybackItem): Bundle {
        return bundleOf(
                "track id" to item.streamUrl,
                "track name" to item.name,
                "show id" to item.albumId,
                "show name" to item.description,
                "artist name" to item.artistName,
                "origin" to item.imageUrl)
    }

    fun logAudioPlay(amplitudeAnalytics: AnalyticsTracker, item: PlaybackItem) {
        val bundle: Bundle = buildTrackBundle(item)
        bundle.putString("content type", "audio")
        logConcurrencyEvent(amplitudeAnalytics, bundle)
    }

    private fun logConcurrencyEvent(amplitudeAnalytics: AnalyticsTracker, bundle: Bundle) {
        bundle.putString("reason", "concurrency")
        // Written after buildTrackBundle's entries, so this replaces the earlier "origin" value
        // and every playback event carries "Android".
        bundle.putString("origin", "Android")
        trackPlaybackPaused(amplitudeAnalytics.getAmplitudeAnalytics(), bundle)
    }

    fun logRegistration(tracker: AnalyticsTracker, userId: String?) {
        val bundle = Bundle()
        bundle.putIsoDate("registration date", Date())

        tracker.getFirebaseAnalytics().logSignedUp(bundle)

        tracker.getAppsFlyerAnalytics().registerAccount(userId)
    }

    fun logContentEvent(amplitudeAnalytics: AnalyticsTracker, item: PlaybackItem, type: String) {
        val bundle: Bundle = buildTrackBundle(item)
        bundle.putString("content type", type)
        logConcurrencyEvent(amplitudeAnalytics, bundle)
    }

    fun logWebcastRevenue(tracker: AnalyticsTracker,
                          artistName: String?, bundleId: String?,
                          amount: Double, receipt: String?, receiptSig: String?) {
        // The backslash stops Kotlin string templating, so these keys are sent with a literal
        // leading dollar sign, such as $revenue.
        val bundle = bundleOf(
                "\$revenue" to amount,
                "\$receipt" to receipt,
                "\$receiptSig" to receiptSig,
                "bundle ID" to bundleId,
                "artist name" to artistName,
                "\$revenueType" to "webcast")
        bundle.putIsoDate("date", Date())
        tracker.getAmplitudeAnalytics().trackWebcastPurchased(bundle)
        // Firebase gets no bundle here; only the Amplitude and AppsFlyer calls receive the revenue
        // details.
        tracker.getFirebaseAnalytics().logWebcastPurchased()
        tracker.getAppsFlyerAnalytics().trackLivestreamPurchase(bundle)
    }
}
