/*
 * Joins many policy interfaces into one contract and adds queries for account state and feature
 * switches. Several members have default bodies that forward to another query, so an implementer
 * supplies only the base ones. For example, hasSubscription and isSubscriptionActive both return
 * isSubscribed.
 */
package renmefen

import policy.Availability
import policy.AccessController
import policy.Billable
import policy.Downloadable
import policy.Favoritable
import policy.Followable
import policy.HomeSections
import policy.ItemSource
import policy.Ownable
import policy.PlaybackPolicy
import policy.PolicyChecker
import policy.Ratable
import policy.Restrictable
import policy.Searchable
import policy.Shareable
import policy.Sharable
import policy.Streamable
import policy.TagSource
import policy.TierProvider

interface RenmeFen : PolicyChecker, TierProvider, PlaybackPolicy, Billable, Searchable, Ratable, Restrictable,
    HomeSections, Shareable, AccessController, Downloadable, ItemSource, Streamable, Ownable, Sharable, Followable, TagSource,
    Favoritable, Availability {

    /** Account state, read from the live subscription on every call. */
    fun isSubscribed(): Boolean

    fun hasSubscription(): Boolean = isSubscribed()

    fun isSubscriptionActive(): Boolean = isSubscribed()

    /**
     * This follows billability rather than isSubscribed, so it can differ from the other
     * subscription queries.
     */
    fun isSubscriptionEnabled(): Boolean = isBillable()

    fun isTrial(): Boolean

    fun hasFullAccess(): Boolean

    fun isLoggedIn(): Boolean

    fun isSignedIn(): Boolean = isLoggedIn()

    /** Feature switches of the current account. */
    fun isHighQualityEnabled(): Boolean

    fun isSony360Enabled(): Boolean

    /**
     * Always gives the same answer as isSony360Enabled.
     */
    fun supportsAudio360(): Boolean = isSony360Enabled()

    fun isDownloadEnabled(): Boolean

    /**
     * Offline mode is on exactly when downloads are enabled.
     */
    fun isOfflineModeEnabled(): Boolean = isDownloadEnabled()

    fun isAutoplayEnabled(): Boolean

    /** The home sections the account may see: its shelves, collection filters and browse categories. */
    val enabledHomeSections: List<HomeSections.Section>
        get() = shelves + collectionFilters + browseCategories
}
