/*
 * Extension helpers for the player's media types. They convert player metadata to the compat
 * session format, store and read quid and uuid strings in the metadata extras, mark a URI with a
 * jqp2 query flag, and start the playback service in the foreground without throwing. The
 * with-helpers copy the extras bundle before writing and return a new item.
 */
package app.playback.util

import android.app.ForegroundServiceStartNotAllowedException
import android.app.Notification
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import androidx.annotation.RequiresApi
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import net.bravatec.playback2.session.PlaybackService
import timber.log.Timber

private const val QUID_KEY = "quid"

private const val UUID_KEY = "uuid"

private const val QUERY_KEY_JQP = "jqp2"

/** Returns a [MediaMetadataCompat] representation of this [MediaMetadata] */
fun MediaMetadata.toMediaMetadata(): MediaMetadataCompat {
    // Each string key is always written, using an empty string when the field is null. Duration is
    // -1 only when extras is null; a missing key inside existing extras reads as 0 through
    // Bundle.getLong.
    return MediaMetadataCompat.Builder()
        .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title?.toString() ?: "")
        .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, displayTitle?.toString() ?: "")
        .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, description?.toString() ?: "")
        .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, subtitle?.toString() ?: "")
        .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist?.toString() ?: "")
        .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, albumTitle?.toString() ?: "")
        .putString(MediaMetadataCompat.METADATA_KEY_ART_URI, artworkUri?.toString() ?: "")
        .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, extras?.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) ?: -1L)
        .build()
}

/**
 * A missing extras bundle or key both yield an empty string, the same as a blank stored value.
 */
fun MediaItem.getQuid(): String = mediaMetadata.extras?.getString(QUID_KEY) ?: ""

fun MediaItem.getUuid(): String = mediaMetadata.extras?.getString(UUID_KEY) ?: ""

/**
 * Only the parameter's presence is checked, not its value.
 */
fun Uri.hasJqpParam() = getQueryParameter(QUERY_KEY_JQP) != null

/**
 * Appends without removing an existing jqp2, so repeated calls add duplicate parameters.
 */
fun Uri.withJqpParam(): Uri = buildUpon().appendQueryParameter(QUERY_KEY_JQP, "1").build()

/**
 * ForegroundServiceStartNotAllowedException exists only from API 31 (S), which the annotation
 * enforces on callers.
 */
@RequiresApi(Build.VERSION_CODES.S)
fun PlaybackService.startForegroundSafely(notificationId: Int, notification: Notification) {
    try {
        startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
    } catch (ex: ForegroundServiceStartNotAllowedException) {
        Timber.tag("Playback2Tag").e(ex, "Unable to start foreground")
    }
}

fun MediaItem.withQuid(quid: String): MediaItem {
    val extras = mediaMetadata.extras?.let { Bundle(it) } ?: Bundle()
    extras.putString(QUID_KEY, quid)
    val mediaMetadata = mediaMetadata.buildUpon().setExtras(extras).build()
    return this.buildUpon().setMediaMetadata(mediaMetadata).build()
}

fun MediaItem.withUuid(uuid: String): MediaItem {
    val extras = mediaMetadata.extras?.let { Bundle(it) } ?: Bundle()
    extras.putString(UUID_KEY, uuid)
    val mediaMetadata = mediaMetadata.buildUpon().setExtras(extras).build()
    return this.buildUpon().setMediaMetadata(mediaMetadata).build()
}
