/*
 * Runtime exception whose static factory, callable from Java as a plain static method, takes its
 * message from the invalid-streaming-conditions string resource.
 */
package net.bravatec.livephish.player

import android.content.Context
import net.bravatec.multiband.R

class InvalidStreamingConditionsException(msg: String) : RuntimeException(msg) {
    companion object {
        @JvmStatic
        fun createFromContext(context: Context) =
            InvalidStreamingConditionsException(context.getString(R.string.invalid_streaming_conditions_error_msg))
    }
}
