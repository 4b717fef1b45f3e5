/*
 * Declares the navigation targets as calls returning Unit, so a caller learns nothing about
 * whether a screen opened. Only artistId in openMelreNia and plan in openSubscription may be null.
 */
package app.deeplink.handler

import app.catalog.LiveStreamEvent
import billing.plan.BillingCycle
import policy.HomeSections.Shelf

/**
 * The screens a deep link can open; [app.deeplink.DeeplinkNavigator] carries them out in the
 * main activity.
 */
interface DeeplinkHandler {
    fun openWatch()
    fun openWatchDefault()
    /**
     * artistName is required while artistId may be null, so an implementation must handle a
     * request that has only a name.
     */
    fun openMelreNia(artistName: String, artistId: String?)
    fun openLivestream(event: LiveStreamEvent, isLive: Boolean, isRecent: Boolean)
    fun openEmptyPlayer()
    fun openPlayerFromHome()
    fun openDownloads()
    fun openMyEvents()
    fun openSony360()
    fun openArtistTracks(artistId: String)
    fun openSongPlaylist(playlistId: String, autoPlay: Boolean)
    fun openPlaylistOptions(playlistId: String)
    fun openRadio()
    fun stopRadio()
    fun openSubscription(plan: BillingCycle?)
    fun openStashRoot()
    fun openStashSearch(query: String)
    fun openUpcoming()
    fun openRecentlyAdded()
    fun openExclusives()
    fun openHome()
    fun openHomeRoot()
    fun openStashTab()
    fun openWatchTab()
    fun openParamScreen(param: String)
    fun openOverlayScreen()
    /**
     * The shelf is given as a HomeSections.Shelf value, not as a string.
     */
    fun openShelf(shelf: Shelf)
}
