package start.library

import addtoplaylist.AddToPlaylistFragment
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.myplaylists.MyPlaylistsFragment
import app.playback.track.MiniPlayerFragment
import app.playlist2.CreatePlaylistFragment
import app.playlist4.PlaylistDetailsFragment
import net.bravatec.multiband.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import playlist.edit.EditPlaylistFragment
import start.HostRunner
import start.Journey
import start.library.LibrarySteps.clickText
import start.library.LibrarySteps.openLibrary
import start.library.LibrarySteps.pick
import start.library.LibrarySteps.shows
import start.library.LibrarySteps.tap

/**
 * A subscriber's playlist from the app's start, on the stand-in's "Road Trip" (three tracks): its
 * details play, lose a track and are deleted (job 82), a track goes into a new playlist (83), and the
 * playlist is renamed (84). Each journey changes the listener's playlists, so each has its own stand-in.
 */
@RunWith(HostRunner::class)
class PlaylistJourneyTest {
    @Before
    fun up() {
        Journey.startServer()
        Journey.subscribe()
    }

    @After
    fun down() = Journey.stopServer()

    /** Library -> Playlists -> Road Trip: its details shown. */
    private fun roadTrip(main: FragmentActivity): View {
        val root = openLibrary(main)
        clickText(root, "Playlists")
        clickText(root, "Road Trip")
        assertTrue(shows(root, "3 songs"))
        return root
    }

    private fun details(main: FragmentActivity) = Journey.find(main.supportFragmentManager, PlaylistDetailsFragment::class.java)!!

    /** The first track's menu, its item [title] picked. */
    private fun trackMenu(main: FragmentActivity, root: View, title: Int) {
        tap(root, R.id.showMoreImage)
        pick(details(main).contextMenu, main.getString(title))
    }

    @Test
    fun aPlaylistPlaysLosesATrackAndIsDeleted() {
        val main = Journey.signedIn()
        val root = roadTrip(main)
        tap(root, R.id.button_play)
        // The player takes the playlist from its first track.
        assertTrue(Journey.await(30_000) {
            Journey.find(main.supportFragmentManager, MiniPlayerFragment::class.java)?.view?.let { Journey.texts(it).contains("Morning Ridge") } == true
        })
        trackMenu(main, root, R.string.delete_from_playlist)
        assertTrue(Journey.texts(root).toString(), shows(root, "2 songs"))
        tap(root, R.id.button_more_options)
        pick(details(main).contextMenu, main.getString(R.string.delete))
        LibrarySteps.confirm(main)
        // Deleted on the stand-in, the playlist is gone from the listener's playlists.
        assertTrue(Journey.await(30_000) { Journey.find(main.supportFragmentManager, MyPlaylistsFragment::class.java)?.isVisible == true })
        assertTrue(Journey.texts(root).toString(), Journey.await { "Road Trip" !in Journey.texts(root) })
    }

    @Test
    fun aTrackGoesIntoANewPlaylist() {
        val main = Journey.signedIn()
        val root = roadTrip(main)
        trackMenu(main, root, R.string.add_to_playlist)
        assertTrue(Journey.await { Journey.find(main.supportFragmentManager, AddToPlaylistFragment::class.java)?.isVisible == true })
        tap(root, R.id.buttonText)
        assertTrue(Journey.await { Journey.find(main.supportFragmentManager, CreatePlaylistFragment::class.java)?.isVisible == true })
        val name = Journey.views(root).first { it.id == R.id.playlistName && it.isShown } as EditText
        // A name under three characters is refused with the code's message.
        name.setText("ab")
        tap(root, R.id.btnDone)
        assertTrue(shows(root, main.getString(R.string.minimum_characters_required)))
        name.setText("Night Drive")
        tap(root, R.id.btnDone)
        assertTrue(Journey.texts(root).toString(), shows(root, main.getString(R.string.track_added_to_playlist_one)))
        // Back to the listener's playlists, the new one among them.
        repeat(3) { if (Journey.find(main.supportFragmentManager, MyPlaylistsFragment::class.java)?.isVisible != true) main.onBackPressed().also { Journey.settle() } }
        assertTrue(Journey.texts(root).toString(), shows(root, "Night Drive"))
    }

    @Test
    fun aPlaylistIsRenamed() {
        val main = Journey.signedIn()
        val root = roadTrip(main)
        tap(root, R.id.button_edit)
        assertTrue(Journey.await { Journey.find(main.supportFragmentManager, EditPlaylistFragment::class.java)?.isVisible == true })
        val name = Journey.views(root).first { it.id == R.id.playlistName && it.isShown } as EditText
        // Too short a name is refused with the code's message.
        name.setText("ab")
        tap(root, R.id.buttonText)
        assertTrue(shows(root, main.getString(R.string.minimum_characters_required)))
        name.setText("Long Road Trip")
        tap(root, R.id.buttonText)
        // Saved on the stand-in, the details show the new name.
        assertTrue(Journey.await(30_000) { details(main).isVisible && "Long Road Trip" in Journey.texts(root) })
    }
}
