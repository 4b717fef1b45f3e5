/*
 * Callback contract for library rows. Tile clicks report their section and target screen, and
 * header clicks report their section.
 */
package app.library.item

import app.router.Screen
import ui.watch.adapter.EventsListener

interface LibraryItemListener : EventsListener {

    fun onNavigationClick(section: NavigationTileData.NavigationSection, screen: Screen)

    fun onHeaderClick(section: HeaderData.HeaderSection)
}
