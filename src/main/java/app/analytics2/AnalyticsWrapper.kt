/*
 * Turns app actions into analytics events: each log method picks an event name and, where needed,
 * packs its arguments into a Bundle, then passes both to logEvent. Parameter keys come from
 * AnalyticsConstants or the FirebaseAnalytics constants. Only updateStashProperties and setUserId
 * use the FirebaseAnalytics instance directly, to set user properties and the user id.
 */
package app.analytics2

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import logging.Logger

class AnalyticsWrapper(context: Context) {

    /**
     * Obtained once per wrapper from the given context.
     */
    private val firebase = FirebaseAnalytics.getInstance(context)

    fun logEvent(name: String, bundle: Bundle? = null) {}

    fun logFirstOpened() {
        logEvent("App_FirstOpened")
    }

    fun logLibraryOpened() {
        logEvent("User_MyLibrary_Opened")
    }

    /**
     * Content quality is sent as the format's toString value, so a lossless track is sent as
     * "lossless".
     */
    fun logPlayback(item: FirebasePlaybackItemData) {
        logEvent(
            AnalyticsConstants.EventNames.PLAYBACK_EVENT,
            bundleOf(
                AnalyticsConstants.ParamNames.USER_ID to item.userId,
                AnalyticsConstants.ParamNames.TRACK_ID to item.mediaId,
                AnalyticsConstants.ParamNames.SHOW_NAME to item.showName,
                AnalyticsConstants.ParamNames.ARTIST_NAME to item.artistName,
                AnalyticsConstants.ParamNames.TRACK_NAME to item.trackName,
                AnalyticsConstants.ParamNames.CONTENT_QUALITY to item.musicQualityType.toString()
            )
        )
    }

    fun logRegistrationOpened() {
        logEvent("App_RegistrationOpened")
    }

    fun logTrialStarted() {
        logEvent("Product_Subscription_TrialStarted_Inapp")
    }

    fun logSignedIn() {
        logEvent("User_SignedIn")
    }

    fun logSignedUp(bundle: Bundle) {
        logEvent("User_SignedUp", bundle)
    }

    fun logWebcastPurchased() {
        logEvent("Product_Webcast_Purchased")
    }

    fun logPurchase(
        itemId: String,
        itemName: String,
        itemType: String,
        price: Double,
        success: Boolean
    ) {
        // The price is sent as a string, so 4.99 becomes "4.99". The currency is always "USD", and
        // success is stored as a boolean.
        logEvent(
            FirebaseAnalytics.Event.PURCHASE,
            bundleOf(
                AnalyticsConstants.ParamNames.ITEM_PRICE to price.toString(),
                FirebaseAnalytics.Param.CURRENCY to "USD",
                FirebaseAnalytics.Param.ITEM_NAME to itemName,
                AnalyticsConstants.ParamNames.ITEM_TYPE to itemType,
                FirebaseAnalytics.Param.ITEM_ID to itemId,
                FirebaseAnalytics.Param.SUCCESS to success
            )
        )
    }

    /**
     * A null content name is still added to the bundle, as a null string value under its key.
     */
    fun logViewItem(contentName: String?) {
        logEvent(
            FirebaseAnalytics.Event.VIEW_ITEM,
            bundleOf(
                AnalyticsConstants.ParamNames.CONTENT_NAME to contentName,
                FirebaseAnalytics.Param.CONTENT_TYPE to "ScreenView",
            )
        )
    }

    fun logSearch(query: String?) {
        logEvent(
            FirebaseAnalytics.Event.SEARCH,
            bundleOf(
                AnalyticsConstants.ParamNames.QUERY to query
            )
        )
    }

    /**
     * take leaves shorter strings unchanged, so a method of 150 characters is sent as its first
     * 100.
     */
    fun logShare(method: String, contentType: String?) {
        logEvent(
            FirebaseAnalytics.Event.SHARE,
            bundleOf(
                // The method is cut to at most MAX_PARAM_LENGTH characters
                FirebaseAnalytics.Param.METHOD to method.take(MAX_PARAM_LENGTH),
                FirebaseAnalytics.Param.CONTENT_TYPE to contentType
            )
        )
    }

    fun updateStashProperties(showsCount: Int, singlesCount: Int) {
        // A failure from either property call is logged, not rethrown. If the first call throws,
        // the second property is not set.
        try {
            firebase.setUserProperty("stash shows quantity", showsCount.toString())
            firebase.setUserProperty("stash singles quantity", singlesCount.toString())
        } catch (e: Exception) {
            Logger.error(e, "Failed update Stash Properties. showsCount: $showsCount, singlesCount: $singlesCount")
        }
    }

    fun setUserId(userId: String?) {
        // Null or empty ids make no call at all.
        if (!userId.isNullOrEmpty()) {
            firebase.setUserId(userId)
        }
    }

    companion object {
        private const val MAX_PARAM_LENGTH = 100
    }

}
