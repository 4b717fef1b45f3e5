/*
 * Runtime exception for stream URL failures, whose static factory uses the generic connection
 * error string as its message.
 */
package net.bravatec.livephish.player

import android.content.Context
import net.bravatec.multiband.R

class StreamUrlException(msg: String) : RuntimeException(msg) {
    companion object {
        @JvmStatic
        fun createFromContext(context: Context) =
            StreamUrlException(context.getString(R.string.connection_error))
    }
}
