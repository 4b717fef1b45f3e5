package viewholder

import app.artist.availabletoyou.AvailableToYouItem

/**
 * A row of the Available-to-you list that binds its item itself (sorting header, sort selector).
 */
interface ViewHolderListener {
    fun bind(item: AvailableToYouItem)
}
