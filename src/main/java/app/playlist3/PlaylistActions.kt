/*
 * Declares PlaylistActions as a name for ShowNavigator, adding no members of its own.
 */
package app.playlist3

import player.show.ShowNavigator

interface PlaylistActions : ShowNavigator
