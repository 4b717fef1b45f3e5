/*
 * Common bind contract for the purchased list's view holders.
 */
package app.purchased.holder

import app.purchased.PurchasedData

interface ItemBinder {
    fun bind(data: PurchasedData)
}
