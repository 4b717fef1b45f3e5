/*
 * Keeps one process-wide FirebaseAnalytics instance, created lazily under a lock, and adds
 * logEvent and setDefaultEventParameters overloads that take an EventParams lambda. Each overload
 * builds a fresh EventParams, runs the lambda on it and passes the resulting Bundle to the
 * matching FirebaseAnalytics method.
 */
package app.analytics3

import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Volatile makes a write done inside the synchronized block visible to threads that do the first
 * null check without holding the lock.
 */
@Volatile
private var instance: FirebaseAnalytics? = null

val lock = Any()

fun getInstance(): FirebaseAnalytics? = instance

fun getOrCreateInstance(firebase: Firebase): FirebaseAnalytics {
        // Double-checked locking: the outer check skips the lock once the instance is set, and the
        // inner check stops two threads from both creating it.
        if (instance == null) {
            synchronized(lock) {
                if (instance == null) {
                    instance = FirebaseAnalytics.getInstance(firebase.app.applicationContext)
                }
            }
        }
        return instance!!
}

/**
 * This write does not take the lock; passing null makes the next getOrCreateInstance call create a
 * new instance.
 */
fun setInstance(analytics: FirebaseAnalytics?) {
    instance = analytics
}

/**
 * Type-safe wrapper over FirebaseAnalytics using a lambda with [EventParams].
 *
 * Usage:
 * ```
 * instance.logEvent("level_complete") {
 *     putString("level_name", "level1")
 *     putLong("score", 95)
 * }
 * ```
 */
fun FirebaseAnalytics.logEvent(eventName: String, block: EventParams.() -> Unit) {
    val params = EventParams().apply(block)
    this.logEvent(eventName, params.getBundle())
}

/**
 * Builds an [EventParams] with [block] and passes its result to [FirebaseAnalytics.setDefaultEventParameters].
 */
inline fun FirebaseAnalytics.setDefaultEventParameters(
    crossinline block: EventParams.() -> Unit
) {
    val params = EventParams().apply(block)
    this.setDefaultEventParameters(params.getBundle())
}
