package castutil

import com.google.android.gms.cast.k_2

/**
 * Mutable slot; mediaInfo stays null until something assigns it.
 */
class MediaInfoHolder {
    var mediaInfo: k_2? = null
}
