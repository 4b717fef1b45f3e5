/*
 * Callback invoked with a tab index once tracks are added.
 */
package app.playlist2

interface TracksAddedListener {
    fun onTracksAdded(tabIndex: Int)
}
