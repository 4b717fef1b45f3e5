/*
 * Receives section clicks; the default body does nothing, so implementers override it only when
 * needed.
 */
package ui.click

import policy.HomeSections

interface ItemClickListener {

    fun onItemClick(section: HomeSections.Section) {}
}
