package castutil

import cast.media.k_2
import android.content.Context
import certificates.h_2
import com.google.android.gms.cast.framework.CastContext
import timber.log.Timber

/**
 * Difference of e() and f(); negative whenever f() is larger.
 */
fun k_2.remainingDuration(): Long = e() - f()

/**
 * Swaps codes 1 and 2, keeps 0; any other value throws.
 */
fun Int.mapShuffleMode(): Int = when (this) {
    0 -> 0
    1 -> 2
    2 -> 1
    else -> throw IllegalArgumentException()
}

fun Int.mapRepeatMode(): Int = when (this) {
    0 -> 0
    1 -> 2
    2 -> 1
    else -> throw IllegalArgumentException()
}


/**
 * CastContext.k runs only when j() returns 0; its exceptions are logged and reported as false.
 */
fun Context.isCastAvailable(): Boolean =
    h_2.x().j(this) == 0 && try {
        CastContext.getSharedInstance(this)
        true
    } catch (e: Exception) {
        Timber.a.H("Playback2Tag").f(e, "CastContext is unavailable")
        false
    }
