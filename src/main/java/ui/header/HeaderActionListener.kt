/*
 * Callback through which a header row reports a click on its data.
 */
package ui.header

import app.home.section2.HeaderData

interface HeaderActionListener {
    fun onHeaderClicked(data: HeaderData)
}
