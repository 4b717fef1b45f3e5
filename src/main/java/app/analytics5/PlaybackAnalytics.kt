/*
 * Wraps the analytics SDK tracker in an app-level API. Every event path ends in sdk.trackJson or
 * sdk.trackTimedJson after bundleToJson has turned a Bundle into JSON. The key list passed along
 * acts as an allow-list. User-level values go out either as BaseListFragment objects through
 * sdk.track, or as JSON through sdk.setUserProperties. The tracker is fetched lazily on first use,
 * and initialize configures it with the base URL, the application and the session timeout from the
 * constructor.
 */
package app.analytics5

import analytics.Analytics
import analytics.AnalyticsTracker
import analytics.BaseListFragment
import analytics.PurchaseBuilder
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.analytics4.DeviceInfo
import app.bundle.BundleFactory
import app.common.extensions.putNonBlankString
import logging.Logger
import org.json.JSONObject
import kotlin.math.max
import kotlin.math.min

class PlaybackAnalytics(
    private val context: Context,
    private val playbackSessionDurationMs: Int
) : DeviceInfo {

    companion object {
        private const val SCHEMA_VERSION = 1

        private fun createAnalytics(): AnalyticsTracker {
            return Analytics.getDefaultInstance()
        }
    }

    /**
     * Analytics.getDefaultInstance is not called until the first read of sdk.
     */
    private val analyticsDelegate = lazy { createAnalytics() }

    private val sdk: AnalyticsTracker
        get() = analyticsDelegate.value

    /**
     * Runs the SDK's builder chain once, in this order. The session timeout comes from the
     * constructor value in milliseconds.
     */
    fun initialize(baseUrl: String, application: Application) {
        sdk
            .setDebugMode(false)
            .setInstance(context, baseUrl)
            .setApplication(application)
            .build()
            .setLogLevel(android.util.Log.INFO)
            .setCrashReporting(false)
            .setSessionTimeout(playbackSessionDurationMs)
    }

    fun flush() {
    }

    fun setUserId(userId: String?) {
        // Null, empty or whitespace-only ids are ignored, so a value set earlier is not cleared.
        if (!userId.isNullOrBlank()) {
            Analytics.getDefaultInstance().setUserId(userId)
        }
    }

    override val deviceId: String? get() = sdk.getDeviceId()

    override val timestamp: Long get() = sdk.getTimestamp()

    /**
     * Each call sends a counter step of 1 for the property.
     */
    fun incrementCounter(property: String) {
        val props = BaseListFragment()
        props.setCounter(property, 1)
        sdk.track(props)
    }

    fun addNumericProperty(property: String, value: Double) {
        val props = BaseListFragment()
        props.setNumber(property, value)
        sdk.track(props)
    }

    fun setUserProperty(property: String, value: String) {
        val props = BaseListFragment()
        // The value is sent as a one-element array; the once variant below uses setValuesOnce
        // instead of setValues.
        props.setValues(property, arrayOf(value))
        sdk.track(props)
    }

    fun setUserPropertyOnce(property: String, value: String) {
        val props = BaseListFragment()
        props.setValuesOnce(property, arrayOf(value))
        sdk.track(props)
    }

    fun setUserProperties(propertyBundle: Bundle) {
        // Every key in the bundle is sent, because the allow-list is null.
        sdk.setUserProperties(bundleToJson(propertyBundle, null))
    }

    /**
     * Reads "bundle ID" and "price" from the bundle; a missing price reads as 0.0. The price is
     * clamped to at least zero, so -4.99 becomes 0.0, and positive infinity is capped at
     * Double.MAX_VALUE. Quantity is always 1.
     */
    fun createPurchase(bundle: Bundle, receipt: String?, signature: String?): PurchaseBuilder {
        return PurchaseBuilder().apply {
            setBundleId(bundle.getString("bundle ID"))
            val revenue = bundle.getDouble("price")
            setPrice(min(max(0.0, revenue), Double.MAX_VALUE))
            setQuantity(1)
            setProductInfo(receipt, signature)
        }
    }

    @JvmOverloads
    fun trackEvent(name: String) {
        // Sends the event with no properties: bundleToJson gets a null bundle and returns null
        // JSON.
        trackEventWithDefaults(name, bundle = null, excludeKeys = null)
    }

    fun trackTimedEvent(name: String, durationMillis: Long) {
        trackTimedEventWithBundle(name, bundle = null, durationMillis = durationMillis)
    }

    @JvmOverloads
    fun trackEventWithBundle(name: String, bundle: Bundle? = null) {
        trackEventWithDefaults(name, bundle, excludeKeys = null)
    }

    fun trackTimedEventWithBundle(name: String, bundle: Bundle?, durationMillis: Long) {
        trackTimedFilteredEvent(name, bundle, excludeKeys = null, durationMillis)
    }

    @JvmOverloads
    fun trackFilteredEvent(name: String, bundle: Bundle?, excludeKeys: List<String>?) {
        sdk.trackJson(name, bundleToJson(bundle, excludeKeys))
    }

    fun trackTimedFilteredEvent(
        name: String,
        bundle: Bundle?,
        excludeKeys: List<String>?,
        durationMillis: Long
    ) {
        sdk.trackTimedJson(name, bundleToJson(bundle, excludeKeys), null, durationMillis, false)
    }

    /**
     * Only forwards to trackFilteredEvent; it adds no extra properties.
     */
    fun trackEventWithDefaults(name: String, bundle: Bundle?, excludeKeys: List<String>?) {
        trackFilteredEvent(name, bundle, excludeKeys)
    }

    fun trackWebcastPurchased(purchaseBundle: Bundle) {
        // The purchase counter is increased before the event is sent.
        incrementCounter("webcasts purchased")
        // Only these seven keys of the purchase bundle reach the event; any other key is dropped.
        trackFilteredEvent(
            "Product_Webcast_Purchased",
            purchaseBundle,
            listOf(
                "\$revenue",
                "\$receipt",
                "\$receiptSig",
                "bundle ID",
                "artist name",
                "date",
                "\$revenueType"
            )
        )
    }

    fun trackStashQuantities(stashShows: Int, stashSingles: Int) {
        // The two counts are stored as integer user properties, not sent as an event.
        val properties = BundleFactory.create(
            "stash shows quantity" to stashShows,
            "stash singles quantity" to stashSingles
        )
        sdk.setUserProperties(bundleToJson(properties, null))
    }

    fun trackTrialStarted(bundle: Bundle) {
        // Only "plan name" from the bundle is kept; every other key is dropped.
        trackFilteredEvent("Product_Subscription_TrialStarted_Inapp", bundle, listOf("plan name"))
    }

    fun trackRegistrationOpened() {
        trackEventWithDefaults("App_RegistrationOpened", bundle = null, excludeKeys = null)
    }

    fun trackFirstOpen() {
        trackEventWithDefaults("App_FirstOpened", bundle = null, excludeKeys = null)
    }

    fun trackShowSavedState(
        artistName: String,
        artistId: String?,
        showName: String,
        showId: String,
        isSaved: Boolean
    ) {
        val bundle = BundleFactory.create(
            "artist name" to artistName,
            "show name" to showName,
            "show id" to showId
        ).apply {
            putNonBlankString("artist id", artistId)
        }
        // The same bundle goes to one of two events, picked by isSaved.
        val eventName = if (isSaved) "User_Show_SavedToLibrary" else "User_Show_RemovedFromLibrary"
        trackEventWithDefaults(eventName, bundle, excludeKeys = null)
    }

    /**
     * Returns null for a null bundle. Otherwise it copies each key that passes the allow-list into
     * a new JSONObject. A blank string such as "" or "  " is sent as "none". Each key is copied
     * inside its own try, so a value that JSONObject.put rejects, such as a non-finite double, is
     * logged with its key and left out while the other keys are still copied.
     */
    private fun bundleToJson(bundle: Bundle?, allowedKeys: List<String>?): JSONObject? {
        if (bundle == null) {
            return null
        }

        val json = JSONObject()
        for (key in bundle.keySet()) {
            if (allowedKeys != null && !allowedKeys.contains(key)) {
                continue
            }
            try {
                var value = bundle.get(key)
                if (value is String && value.isBlank()) {
                    value = "none"
                }
                json.put(key, value)
            } catch (ex: Exception) {
                Logger.ErrorReporter.log(
                    ex,
                    "Failed to put %s:%s to json",
                    key,
                    bundle.get(key)
                )
            }
        }

        return json
    }
}
