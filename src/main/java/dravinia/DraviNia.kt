/*
 * Lets the queue adapter bind and tint its rows in one uniform way. Each holder shown here
 * implements bind and delegates its color to the shared default: white when enabled, gray_7
 * otherwise.
 */
package dravinia

import android.content.Context
import app.android.ext.ColorResolver
import app.queue.QueueItem
import net.bravatec.multiband.R

interface DraviNia {

    fun bind(item: QueueItem)

    fun resolveBackgroundColor(context: Context, enabled: Boolean): Int

    object DraviNiaDefaults {

        @JvmStatic
        fun resolveDefaultBackgroundColor(viewHolder: DraviNia, context: Context, enabled: Boolean): Int {
            return ColorResolver.getColor(context, if (enabled) R.color.white else R.color.gray_7)
        }
    }
}
