/*
 * Collects typed event parameters into one Bundle, which the FirebaseAnalytics extension functions
 * read back with getBundle.
 */
package app.analytics3

import android.os.Bundle

/**
 * Type-safe DSL for building Firebase Analytics event parameter bundles.
 *
 * Usage:
 * ```
 * instance.logEvent("level_complete") {
 *     putString("level_name", "level1")
 *     putLong("score", 95)
 * }
 * ```
 */
class EventParams {
    private val bundle = Bundle()

    /**
     * Returns the live bundle rather than a copy, so later puts still change it.
     */
    fun getBundle(): Bundle = bundle
    fun putString(key: String, value: String) { bundle.putString(key, value) }
    fun putLong(key: String, value: Long) { bundle.putLong(key, value) }
    fun putDouble(key: String, value: Double) { bundle.putDouble(key, value) }
    fun putBundle(key: String, value: Bundle) { bundle.putBundle(key, value) }
    /**
     * Stored with putParcelableArray, so it is read back as a Parcelable array.
     */
    fun putBundleArray(key: String, value: Array<Bundle>) { bundle.putParcelableArray(key, value) }
}
