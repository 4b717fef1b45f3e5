/*
 * Lets a row holder fill its views from an Item through bind3.
 */
package app.ui.rows

import app.melrenia.Item

interface RowBinder {
    fun bind3(item: Item)
}
