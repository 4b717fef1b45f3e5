/*
 * Wraps the AppsFlyer SDK singleton so the app can send named in-app events and pass attribution
 * callbacks to a fixed list of handlers. The constructor builds three handlers, and init registers
 * conversionListener with the dev key before starting the SDK with the application. Every track
 * method goes through logEvent, which sends the stored context, an event name and an optional
 * parameter map. A first-launch conversion callback hands its String values to each handler, and
 * an app-open callback with a non-blank "link" hands the parsed Uri to each handler.
 */
package app.analytics6

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import app.deeplink3.DeepLinkHandler
import attribution.DefaultAttributionHandler
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import sonyoptimize.SonyOptimizeHandler

class AppsFlyerAnalyticsWrapper(
    private val context: Context,
    deepLinkScheme: String
) {
    /**
     * Kept in insertion order, so callbacks reach handlers in the order init adds them, and
     * getListener returns the first handler that matches.
     */
    private val listeners = mutableListOf<AttributionHandler>()

    init {
        listeners.add(DefaultAttributionHandler())
        listeners.add(DeepLinkHandler(deepLinkScheme))
        listeners.add(SonyOptimizeHandler())
    }

    fun setCustomerUserId(customerUserId: String?) {
        appsFlyer.setCustomerUserId(customerUserId)
    }

    fun trackFirstOpen() {
        logEvent(AppsFlyerEvents.FIRST_OPEN, null)
    }

    fun registerAccount(userId: String?) {
        // A null or blank id sends the event without parameters, but the id is still passed to
        // setCustomerUserId.
        val eventValues: HashMap<String, Any>? = if (!userId.isNullOrBlank()) {
            HashMap<String, Any>().apply {
                put(AFInAppEventParameterName.CUSTOMER_USER_ID, userId)
            }
        } else {
            null
        }

        setCustomerUserId(userId)
        logEvent(AppsFlyerEvents.ACCOUNT_REGISTERED, eventValues)
    }

    fun trackTrialStarted() {
        logEvent(AppsFlyerEvents.TRIAL_STARTED, null)
    }

    /**
     * The listener is passed to the SDK before start is called, so conversion and app-open
     * callbacks go to conversionListener.
     */
    fun init(appsFlyerDevKey: String, application: Application) {
        appsFlyer.init(appsFlyerDevKey, conversionListener, context)
        appsFlyer.start(application)
        appsFlyer.setDebugLog(false)
    }

    private fun logEvent(name: String, payload: Map<String, Any?>?) {
        appsFlyer.logEvent(context, name, payload)
    }

    /**
     * The cast cannot fail because isInstance is checked first. For example,
     * getListener(DeepLinkHandler::class.java) returns the second handler added in init, and any
     * class with no registered instance returns null.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : AttributionHandler> getListener(type: Class<T>): T? {
        for (listener in listeners) {
            if (type.isInstance(listener)) {
                return listener as T
            }
        }
        return null
    }

    /**
     * Only the four listed bundle keys are copied. For a bundle with "artist name", "$revenue" =
     * 4.99 and "price", the map holds artist name, revenue 4.99, content type "webcast" and
     * quantity 1, and "price" is dropped.
     */
    fun trackLivestreamPurchase(productEvent: Bundle) {
        val productEventValues = filterBundle(
            productEvent, listOf(
                "bundle ID",
                "artist name",
                "date",
                "\$revenueType"
            )
        )

        // Bundle.get gives null for an absent key, so the revenue parameter is left out when the
        // bundle has no "$revenue".
        productEvent.get("\$revenue")?.let {
            productEventValues[AFInAppEventParameterName.REVENUE] = it
        }

        productEventValues[AFInAppEventParameterName.CONTENT_TYPE] = "webcast"
        productEventValues[AFInAppEventParameterName.QUANTITY] = 1

        logEvent(AppsFlyerEvents.LIVESTREAM_PURCHASED, productEventValues)
    }

    fun trackSubscriptionConverted() {
        logEvent(AppsFlyerEvents.SEL_TRIAL_SUBSCRIPTION_CONVERTED, null)
    }

    fun trackSubscriptionPurchased() {
        logEvent(AppsFlyerEvents.SEL_PAID_SUBSCRIPTION_PURCHASED, null)
    }

    /**
     * Keeps only the keys found both in the bundle and in names, and a null names list gives an
     * empty map. A listed key that is present but holds null is still copied with a null value.
     */
    private fun filterBundle(source: Bundle, names: List<String>?): HashMap<String, Any?> {
        val result = HashMap<String, Any?>()

        val targetNames = source.keySet().filter { key ->
            names?.contains(key) ?: false
        }

        targetNames.forEach {
            result[it] = source[it]
        }

        return result
    }

    /**
     * Looks up the SDK singleton on each access instead of holding a reference.
     */
    private val appsFlyer: AppsFlyerLib
        get() = AppsFlyerLib.getInstance()

    private val conversionListener = object : AppsFlyerConversionListener {
        override fun onConversionDataSuccess(data: MutableMap<String, Any>) {
            timber.log.Timber.d("AppsFlyerAnalyticsWrapper: onInstallConversionDataLoaded: $data")

            // Only first-launch conversion data reaches the handlers. Later launches are only
            // logged.
            if (data.isFirstLaunch()) {
                val filteredData = LinkedHashMap<String, String>()
                // Values that are not Strings are dropped because handlers take Map<String,
                // String>. For example, {"is_first_launch"=true, "media_source"="x"} becomes
                // {"media_source"="x"}.
                for ((key, value) in data) {
                    if (value is String) {
                        filteredData[key] = value
                    }
                }
                listeners.forEach {
                    it.handleConversionData(filteredData)
                }
            }
        }

        override fun onConversionDataFail(error: String) {
            timber.log.Timber.w("AppsFlyerAnalyticsWrapper: onInstallConversionFailure: $error")
        }

        override fun onAppOpenAttribution(data: MutableMap<String, String>?) {
            timber.log.Timber.d("AppsFlyerAnalyticsWrapper: onAppOpenAttribution: $data")

            // A null map or a missing or blank link means no handler is called.
            data?.extractDeepLink()?.let { link ->
                listeners.forEach { it.handleDeepLink(link) }
            }
        }

        override fun onAttributionFailure(error: String) {
            timber.log.Timber.w("AppsFlyerAnalyticsWrapper: onAttributionFailure: $error")
        }

        // True only when the key holds the Boolean true. A String "true" or a missing key gives
        // false.
        private fun MutableMap<String, Any>.isFirstLaunch(): Boolean {
            return when (containsKey("is_first_launch")) {
                true -> get("is_first_launch") as? Boolean ?: false
                else -> false
            }
        }

        // Returns null for a missing or blank "link". Otherwise the text goes to Uri.parse without
        // validation.
        private fun MutableMap<String, String>.extractDeepLink(): Uri? {
            return get("link")
                ?.takeIf { it.isNotBlank() }
                ?.let { Uri.parse(it) }
        }
    }
}
