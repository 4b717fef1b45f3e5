package showpage.viewholder

import showpage.data.Item

/**
 * Most implementations cast item to their own data type and throw on a mismatch.
 */
interface ShowPageRowBinder {
    // Binds the row's item to this view holder
    fun bindRow(item: Item)
}
