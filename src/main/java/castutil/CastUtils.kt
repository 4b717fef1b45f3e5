package castutil

import com.google.android.gms.cast.framework.media.RemoteMediaClient
import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.cast.framework.CastContext
import timber.log.Timber

/**
 * Stream duration minus the approximate position; negative whenever the position is larger.
 */
fun RemoteMediaClient.remainingDuration(): Long = streamDuration - approximateStreamPosition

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
 * CastContext is looked up only when Play services are available; its exceptions are logged and reported as false.
 */
fun Context.isCastAvailable(): Boolean =
    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == 0 && try {
        CastContext.getSharedInstance(this)
        true
    } catch (e: Exception) {
        Timber.tag("Playback2Tag").e(e, "CastContext is unavailable")
        false
    }
