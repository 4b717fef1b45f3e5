/*
 * Receives a DownloadsItem event; as a fun interface, a lambda can implement it.
 */
package callbacks2

import downloads.DownloadsItem

fun interface EventReceiver {
    fun onEvent(event: DownloadsItem)
}
