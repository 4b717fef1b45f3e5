/*
 * Mutable holder for the latest cast MediaStatus; it starts as null.
 */
package castutil

import com.google.android.gms.cast.MediaStatus

class MediaInfoHolder {
    var mediaInfo: MediaStatus? = null
}
