/*
 * Turns PlaylistDetailsView calls into navigation and sharing through a weakly held fragment. Each
 * call resolves the fragment and then one of its hosts: an AppRouter (via withRouter or
 * withLoadedRouter), its FragmentActivity, or its activity as StartedStateBase. Router calls
 * forward to a screen built from the arguments; activity calls pass the activity to ShareService;
 * the StartedStateBase path hands it to the Owner. If the fragment has been collected every call
 * does nothing, so callers get no signal that the request was dropped.
 */
package app.playlist4

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.analytics5.AnalyticsEvents2
import app.catalog.Playlist
import app.catalog.Track
import app.download.Owner
import teldavia.learnmore.LearnMoreContentType
import app.media.metadata.ContainerEvent
import app.media.metadata.ExtendedMediaItem
import app.navigation2.ArtistScreens
import app.navigation2.PlaybackListScreen
import app.navigation2.PlaylistScreens
import app.navigation2.Screens
import app.navigation3.AppRouter
import base.StartedStateBase
import calendar2.withLoadedRouter
import calendar2.withActivity
import calendar2.withActivityOf
import calendar2.withRouter
import java.lang.ref.WeakReference
import playlist.edit.EditPlaylistViewModel
import sharing.ShareService

class PlaylistDetailsViewImpl(
    private val fragmentRef: WeakReference<Fragment>,
    private val playlistNavigator: Owner,
    private val playlistEvents: ShareService
) : PlaylistDetailsView {
    private fun getFragment(): Fragment? = fragmentRef.get()

    /**
     * Passes StartedStateBase as the requested activity type to withActivityOf; nothing runs when
     * the fragment is gone.
     */
    private inline fun withRequestFragment(
        crossinline function: StartedStateBase.() -> Unit
    ) {
        getFragment()?.withActivityOf(StartedStateBase::class.java) { it.function() }
    }

    /**
     * Router path used by the empty, unavailable and add-to-playlist calls.
     */
    private inline fun withFragmentSession(
        crossinline function: AppRouter.() -> Unit
    ) {
        getFragment()?.withRouter { it.function() }
    }

    /**
     * Goes through withLoadedRouter instead of withRouter. The edit, error and edited-playlist calls
     * use this path.
     */
    private inline fun withFragmentSessionSuspend(
        crossinline function: AppRouter.() -> Unit
    ) {
        getFragment()?.withLoadedRouter { it.function() }
    }

    override fun showEmpty() = withFragmentSession { showEmptyInSession() }

    override fun showPlaylistEdited(id: String?, name: String?) =
        withFragmentSessionSuspend { showEditedPlaylist(id, name) }

    /**
     * Loading done hands the activity to the Owner rather than navigating through the router.
     */
    override fun showLoadingDone() = withRequestFragment { navigateToPlaylist() }

    override fun showPlaylistError(error: String) = withFragmentSessionSuspend {
        showLoadingInSession(error)
    }

    override fun showUnavailable(reset: Boolean) =
        withFragmentSession { showUnavailableInSession(reset) }

    override fun observeEdit(playlist: Playlist, onDone: () -> Unit) =
        withFragmentSessionSuspend { observeEditInSession(playlist, onDone) }

    override fun observeAction(
        event: ContainerEvent,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Shares a whole collection, using the fragment's activity as host for the share flow.
        getFragment()?.withActivity { it.observeActionOnFragment(event, onSuccess, onError) }
    }

    override fun observeOperation(
        item: ExtendedMediaItem,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Shares a single item through ShareService.shareTrack, with the same activity host and
        // callbacks.
        getFragment()?.withActivity { it.operateOnPlaylist(item, onSuccess, onError) }
    }

    override fun showTracks(tracks: List<Track>) = withFragmentSession { showTracksInSession(tracks) }

    override fun showTrack(track: Track) = withFragmentSession { showTrackInSession(track) }

    /**
     * Both the list and single-track variants open the same AddToPlaylistScreen with different
     * arguments.
     */
    private fun AppRouter.showTracksInSession(tracks: List<Track>) {
        forward(Screens.AddToPlaylistScreen(tracks))
    }

    private fun AppRouter.showTrackInSession(track: Track) {
        forward(Screens.AddToPlaylistScreen(track))
    }

    /**
     * Forwards to the artist page loader with the given id and name, tagging PlaylistDetail as the
     * previous screen and passing false as its last argument.
     */
    private fun AppRouter.showEditedPlaylist(playlistId: String?, playlistName: String?) {
        forward(
            ArtistScreens.ArtistPageLoaderScreen(
                playlistId,
                playlistName,
                AnalyticsEvents2.ArtistPageEvent.PreviousScreen.PlaylistDetail,
                false
            )
        )
    }

    /**
     * The result listener is registered before forwarding, so the edit screen's result under
     * "PlaylistWasEdited" is caught when it returns.
     */
    private fun AppRouter.observeEditInSession(playlist: Playlist, onDone: () -> Unit) {
        addResultListener("PlaylistWasEdited") { result ->
            when (result as EditPlaylistViewModel.EditResult) {
                EditPlaylistViewModel.EditResult.PlaylistDeleted -> back()
                else -> onDone()
            }
        }
        forward(PlaylistScreens.EditPlaylistScreen(playlist))
    }

    private fun FragmentActivity.operateOnPlaylist(
        item: ExtendedMediaItem,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        playlistEvents.shareTrack(item, this, onSuccess, onError)
    }

    private fun FragmentActivity.observeActionOnFragment(
        event: ContainerEvent,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        playlistEvents.shareCollection(event, this, onSuccess, onError)
    }

    private fun StartedStateBase.navigateToPlaylist() {
        // Passes this activity and true to the Owner's showProposal.
        playlistNavigator.showProposal(this, true)
    }

    private fun AppRouter.showEmptyInSession() {
        forward(Screens.SettingsMenuScreen())
    }

    /**
     * reset is forwarded unchanged to the learn-more screen together with the unavailable-content
     * type.
     */
    private fun AppRouter.showUnavailableInSession(reset: Boolean) {
        forward(
            Screens.LearnMoreScreen(
                LearnMoreContentType.UNAVAILABLE_CONTENT,
                reset
            )
        )
    }

    /**
     * Builds a PlaybackListScreen whose id is the given string, marked as opened from the playlist
     * detail.
     */
    private fun AppRouter.showLoadingInSession(error: String) {
        forward(
            PlaybackListScreen
                .IdBuilder
                .create()
                .setId(error)
                .setPreviousScreen(AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom.PlaylistDetail)
                .build()
        )
    }
}
