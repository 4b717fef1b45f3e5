/*
 * Stores per-user and onboarding data, search history, the device id, popup timestamps and legacy
 * login values in the store, grouped by names from the companion. It also serves as Titled, giving
 * the user id and guid, and as IdStore, keeping one PREF_AES_RAW_KEY value per last user id.
 * lastUserId decides which entry loadId and saveId touch, so it must be set before saving.
 * isFirstLogin computes and stores its flag on the first call when none is stored.
 */
package app.preferences

import app.download.IdStore
import app.prefs.KeyProvider
import app.prefs.PreferenceDelegates
import app.storage.KeyValueStore
import metadata.Titled

class UserPreferences(
    private val storage: KeyValueStore,
    keyProvider: KeyProvider
) : PreferenceDelegates(storage, keyProvider), Titled, IdStore {

    var lastUserId by storedString(
        key = LAST_USER_ID_KEY,
        group = LAST_USER_ID_PREF_KEY
    )
    /**
     * Shares its key string with lastLoginTime but names the onboarding group, which lastLoginTime
     * does not.
     */
    var onboardingLastLoginTime by storedLong(
        key = LAST_LOGIN_TIME_KEY,
        group = ONBOARDING_GROUP,
        default = 0L
    )
    var shouldTrialPlansBeShown by storedBoolean(
        key = TRIAL_PLANS_SHOWN_KEY,
        group = ONBOARDING_GROUP
    )
    /**
     * Read through isFirstLogin, so a missing entry is worked out there instead of yielding the
     * default true.
     */
    private var _isFirstLogin by storedBoolean(
        key = IS_FIRST_LOGIN_KEY,
        group = ONBOARDING_GROUP,
        default = true
    )
    var searchHistory by storedStringList(
        key = SEARCH_HISTORY_KEY
    )
    var userId by storedString(
        key = USER_ID_KEY
    )
    var userGuid by storedString(
        key = USER_GUID_KEY
    )
    var lastLoginTime by storedLong(
        key = LAST_LOGIN_TIME_KEY,
        default = 0L
    )
    var isMarketingNotificationEnabled by storedBoolean(
        key = MARKETING_NOTIFICATION_KEY
    )

    var deviceId by storedString(
        key = UUID_KEY,
        group = UUID_KEY
    )

    var subscriptionPopupCancelledLastTime by storedLong(
        key = SUBSCRIPTION_POPUP_CANCELLED_KEY
    )

    var subscriptionPopupShownLastTime by storedLong(
        key = LAST_SHOWN_KEY
    )

    var isWhatsNewOpened by storedBoolean(
        key = WHATS_NEW_OPENED_KEY,
        group = PREFS_NAME,
        default = true
    )

    @Deprecated(message = "Should be used for legacy autologin only")
    val legacyLastUserLogin by storedString(
        key = LAST_USER_KEY,
        group = LAST_USER_KEY
    )

    /**
     * Read from the group named by the stored legacy login, so each legacy login has its own
     * password entry.
     */
    @Deprecated(message = "Should be used for legacy autologin only")
    val legacyLastUserPassword by storedString(
        key = USER_PASSWORD_KEY,
        group = legacyLastUserLogin
    )

    /**
     * Checks only that an entry exists under last_user_id, whatever its value.
     */
    fun hasLastUserId() = storage.containsKey(LAST_USER_ID_KEY, LAST_USER_ID_PREF_KEY)

    // Removes the flag stored under the older key name.
    fun clearWhatsNewOpened() = storage.removeValue(PREFS_NAME, "is_whats_new_opened")

    fun clearLastUserId() {
        // Clears by writing an empty string, not by removing the entry.
        lastUserId = ""
    }

    // Without a stored flag, first login means no onboarding login time and no previous user.
    fun isFirstLogin() =
        if (storage.containsKey(ONBOARDING_GROUP, IS_FIRST_LOGIN_KEY)) _isFirstLogin
        else {
            // For example, login time 0 and no last user id stores true, and any other login time
            // stores false; later calls read the stored flag.
            _isFirstLogin = onboardingLastLoginTime == DEFAULT_LONG_VALUE && !hasLastUserId()
            _isFirstLogin
        }

    fun setFirstLogin(isFirstLogin: Boolean) {
        // Once written, isFirstLogin returns this value instead of recomputing it.
        _isFirstLogin = isFirstLogin
    }

    override fun getTitle(): String = userId

    override fun getSubtitle(): String = userGuid

    // The value stored for the last user wins; the one stored without a user is the fallback.
    override fun loadId(): String {
        val sharedId = storage["", AES_RAW_KEY_PREF]
        val userId = storage[lastUserId, AES_RAW_KEY_PREF]
        // For example, a last user with nothing saved under it gets the shared value.
        return when (userId.isEmpty()) {
            true -> sharedId
            false -> userId
        }
    }

    override fun saveId(id: String) {
        // Writes only under the current lastUserId, never to the shared entry, so loadId returns
        // it while that user stays set.
        storage[lastUserId, AES_RAW_KEY_PREF] = id
    }

    /**
     * LAST_USER_ID_KEY and LAST_USER_ID_PREF_KEY hold the same string, matching the entry
     * LastUserIdStore reads.
     */
    companion object {
        const val IS_FIRST_LOGIN_KEY = "is_first_login"
        const val SEARCH_HISTORY_KEY = "search_history"
        const val USER_ID_KEY = "user_id"
        const val USER_GUID_KEY = "user_guid"
        const val LAST_LOGIN_TIME_KEY = "LAST_TIME_LOGIN_KEY"
        const val AES_RAW_KEY_PREF = "PREF_AES_RAW_KEY"
        const val MARKETING_NOTIFICATION_KEY = "MARKETING_NOTIFICATION_ENABLED"
        const val UUID_KEY = "UUID"
        const val SUBSCRIPTION_POPUP_CANCELLED_KEY = "subscription_popup_canceled_last_time"
        const val LAST_SHOWN_KEY = "last_shown_key"
        @Deprecated(message = "Should be used for legacy autologin only")
        const val LAST_USER_KEY = "last_user"
        @Deprecated(message = "Should be used for legacy autologin only")
        const val USER_PASSWORD_KEY = "user_password"
        /**
         * Equals the default given to onboardingLastLoginTime, which isFirstLogin compares against
         * to detect no recorded login.
         */
        const val DEFAULT_LONG_VALUE = 0L
        const val LAST_USER_ID_KEY = "last_user_id"
        const val LAST_USER_ID_PREF_KEY = "last_user_id"
        const val PREFS_NAME = "prefs"
        const val WHATS_NEW_OPENED_KEY = "is_whats_new_opened_2"
        const val ONBOARDING_GROUP = "onboarding"
        const val TRIAL_PLANS_SHOWN_KEY = "should_trial_plans_be_shown"
    }
}
