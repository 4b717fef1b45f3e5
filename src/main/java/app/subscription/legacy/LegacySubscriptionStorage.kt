/*
 * Reads, checks and wipes subscription fields kept in a per-user SharedPreferences file, so they
 * can be turned into one Subscription. Every access first looks up the last user id, which names
 * that file, so each call acts on whichever user was stored last at that moment. The subscription
 * id key alone decides whether migration data exists.
 */
package app.subscription.legacy

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import app.billing3.SubscriptionResponse
import app.subscription2.Subscription
import app.subscription2.SubscriptionStatus
import app.subscription.data.GatewayTypeMapper

/**
 * Manages interactions with legacy subscription data stored in SharedPreferences.
 *
 * This class is responsible for retrieving, checking, and clearing subscription-related data
 * from SharedPreferences.
 */
internal class LegacySubscriptionStorage(
    private val context: Context,
) {

    fun getLegacySubscription(): Subscription {
        return readLegacySubscription()
    }

    fun hasLegacySubscription(): Boolean {
        // Only the subscription id key is checked, so other fields may be missing and then fall
        // back to their defaults when read.
        return getPreferences().contains(SUBSCRIPTION_ID_KEY)
    }

    fun clearLegacySubscription() {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a later hasLegacySubscription() already sees the keys gone.
        with(getPreferences().edit()) {
            remove(USER_ID_KEY)
            remove(SUBSCRIPTION_ID_KEY)
            remove(TRIAL_START_DATE_KEY)
            remove(TRIAL_END_DATE_KEY)
            remove(IS_SUBSCRIBER_KEY)
            remove(SUB_COST_PLAN_ID_LIST_KEY)
            remove(QUALITY_KEY)
            remove(GATEWAY_KEY)
            remove(GATEWAY_TYPE_KEY)
            remove(CANCEL_AT_PERIOD_END_KEY)
            apply()
        }
    }

    private fun getPreferences(): SharedPreferences {
        // The file name comes from the last user id, which is read again on each call rather than
        // cached.
        val userId = readLastUserId()
        return context.getSharedPreferences(userId, MODE_PRIVATE)
    }

    private fun readLastUserId(): String? {
        // The same string serves as both the preferences file name and the key inside it.
        return context.getSharedPreferences(LAST_USER_ID_PREFS, MODE_PRIVATE)
            .getString(LAST_USER_ID_PREFS, null)
    }

    private fun readLegacySubscription(): Subscription {
        return with(getPreferences()) {
            // Plan id and external id both take the stored subscription id. Pause and auto-renew
            // are fixed values and status is Undefined. The gateway comes from GATEWAY_KEY, while
            // GATEWAY_TYPE_KEY is cleared but not read here.
            Subscription(
                userId = getString(USER_ID_KEY, "") ?: "",

                // Core properties needed for migration
                subscriptionPlanId = getString(SUBSCRIPTION_ID_KEY, null),
                extSubscriptionId = getString(SUBSCRIPTION_ID_KEY, null),

                // Trial dates from stored timestamps in seconds, 0 if not available
                trialStartDate = getTimestampFromPreferences(TRIAL_START_DATE_KEY),
                trialEndDate = getTimestampFromPreferences(TRIAL_END_DATE_KEY),

                // Required flags for migration
                cancelAtPeriodEnd = getBoolean(CANCEL_AT_PERIOD_END_KEY, false),
                isSubscriber = getBoolean(IS_SUBSCRIBER_KEY, false),

                // Subscription plan ID list that was used in the legacy system
                subscriptionPlanIds = getString(SUB_COST_PLAN_ID_LIST_KEY, null),

                isPaused = false,
                autoRenewing = true,

                // Convert gateway type from legacy system to new system
                gatewayType = GatewayTypeMapper.map(
                    SubscriptionResponse.Gateway.fromString(
                        getString(
                            GATEWAY_KEY, null
                        )
                    )
                ),

                status = SubscriptionStatus.Undefined
            )
        }
    }

    /**
     * Values are stored as seconds in strings, so "90" becomes 90000 ms and a missing key gives 0.
     * A non-numeric string makes toLong() throw NumberFormatException.
     */
    private fun getTimestampFromPreferences(prefsKey: String): Long =
        getPreferences().getString(prefsKey, "0")?.toLong()?.times(MILLIS_PER_SECOND) ?: 0

    companion object {
        private const val LAST_USER_ID_PREFS = "last_user_id"
        private const val MILLIS_PER_SECOND = 1000L
        const val USER_ID_KEY = "user_id"
        const val SUBSCRIPTION_ID_KEY = "SUBSCRIPTION_ID"
        const val SUB_COST_PLAN_ID_LIST_KEY = "SUB_COST_PLAN_ID_LIST"
        const val TRIAL_START_DATE_KEY = "trial_start_date"
        const val TRIAL_END_DATE_KEY = "trial_end_date"
        const val IS_SUBSCRIBER_KEY = "is_subscriber"
        const val CANCEL_AT_PERIOD_END_KEY = "CANCEL_AT_PERIOD_END"
        const val QUALITY_KEY = "quality"
        const val GATEWAY_KEY = "gateway"
        const val GATEWAY_TYPE_KEY = "sub_gateway_type"

        /**
         * None of the deprecated keys below is read or cleared by this class.
         */
        @Deprecated("LP backward compatibility")
        const val SUB_COST_PLAN_ID_ACCESS_LIST_KEY = "SUB_COST_PLAN_ID_ACCESS_LIST"

        @Deprecated("LP backward compatibility")
        const val START_DATESTAMP_KEY = "START_DATESTAMP"

        @Deprecated("LP backward compatibility")
        const val END_DATESTAMP_KEY = "END_DATESTAMP"

        @Deprecated("LP backward compatibility")
        const val LEGACY_GATEWAY_TYPE_KEY = "SUB_GATEWAY_TYPE"

        @Deprecated("LP backward compatibility")
        const val LEGACY_QUALITY_KEY = "QUALITY"
    }
}
