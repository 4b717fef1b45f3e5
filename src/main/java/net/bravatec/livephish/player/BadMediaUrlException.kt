/*
 * Runtime exception for a bad media URL, with a Java-static factory that takes its message from a
 * localized string resource.
 */
package net.bravatec.livephish.player

import android.content.Context
import net.bravatec.multiband.R

class BadMediaUrlException(msg: String) : RuntimeException(msg) {
    companion object {
        @JvmStatic
        fun createFromContext(context: Context) =
            BadMediaUrlException(context.getString(R.string.invalid_media_url_error_msg))
    }
}
