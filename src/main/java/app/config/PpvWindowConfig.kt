package app.config

import java.util.concurrent.TimeUnit
import livestream.request.ItemType

/**
 * The pay-per-view window: a PPV livestream stays open for windowMillis after its start. itemTypes
 * are the livestream types offered to subscribers.
 */
object PpvWindowConfig {

    val windowMillis: Long = TimeUnit.HOURS.toMillis(3)

    fun itemTypes(): List<ItemType> = ItemType.entries
}
