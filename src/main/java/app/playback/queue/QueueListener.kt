/*
 * Lets a parent fragment receive menu actions picked from the queue's popup menu.
 */
package app.playback.queue

import app.menu.MenuAction

interface QueueListener {
    fun onItemSelected(menuAction: MenuAction)
}
