package app.analytics3

import ck.ActivityRetainedComponentImpl
import ck.ComponentRegistry
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.a_2

@Volatile
private var instance: FirebaseAnalytics? = null

val lock = Any()

fun getInstance(): FirebaseAnalytics? = instance

fun getOrCreateInstance(d: ActivityRetainedComponentImpl): FirebaseAnalytics {
        if (instance == null) {
            synchronized(lock) {
                if (instance == null) {
                    instance = FirebaseAnalytics.getInstance(ComponentRegistry.get(ActivityRetainedComponentImpl.INSTANCE).getContext())
                }
            }
        }
        return instance!!
}

/**
 * Passing null makes the next getOrCreateInstance build a fresh instance.
 */
fun setInstance(a: FirebaseAnalytics?) {
    instance = a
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
    // The block fills the bundle before the single logEvent call.
    val params = EventParams().apply(block)
    this.logEvent(eventName, params.getBundle())
}

/**
 * Builds an [a_2] with [block] and passes its result to [FirebaseAnalytics.f].
 */
inline fun FirebaseAnalytics.setDefaultEventParameters(
    crossinline block: a_2.() -> Unit
) {
    val params = a_2().apply(block)
    this.f(params.a())
}
