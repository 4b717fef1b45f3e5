package start.library

import addtoplaylist.AddToPlaylistFragment
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.myplaylists.MyPlaylistsFragment
import app.playback.track.MiniPlayerFragment
import app.playlist2.CreatePlaylistFragment
import app.playlist4.PlaylistDetailsFragment
import net.bravatec.multiband.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowView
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
 * details play, a track tapped on its row plays, the playlist loses a track and is deleted, a
 * track goes into a new playlist, and the playlist's rows take their taps, its edit row's delete
 * button takes a track out and it is renamed.
 * Each journey changes the listener's playlists, so each has its own stand-in. The screen is a phone's, 411x891.
 */
@RunWith(HostRunner::class)
@Config(qualifiers = "w411dp-h891dp")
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

    /** The shown title [title] of a track row on [screen]. */
    private fun trackTitle(screen: View, title: String): View {
        assertTrue(Journey.texts(screen).toString(), shows(screen, title))
        return Journey.views(screen).first { it.id == R.id.trackLabel && it.isShown && (it as TextView).text.toString() == title }
    }

    /** [list] scrolled, as a finger would, until its row at [position] shows its title [title] amid the list's part on screen; that title. */
    private fun scrollTo(list: RecyclerView, position: Int, title: String): View {
        list.scrollToPosition(position)
        Journey.settle()
        val label = trackTitle(list, title)
        repeat(2) {
            val shown = Rect().also { list.getGlobalVisibleRect(it); it.bottom = minOf(it.bottom, list.rootView.height) }
            list.scrollBy(0, IntArray(2).also { label.getLocationInWindow(it) }[1] + label.height / 2 - shown.centerY())
            Journey.settle()
        }
        return label
    }

    /** Whether [label] lies whole within the part of [list] on screen. */
    private fun onScreen(list: View, label: View): Boolean {
        val shown = Rect().also { list.getGlobalVisibleRect(it); it.bottom = minOf(it.bottom, list.rootView.height) }
        val top = IntArray(2).also { label.getLocationInWindow(it) }[1]
        return top >= shown.top && top + label.height <= shown.bottom
    }

    private fun tracks(main: FragmentActivity) = details(main).requireView().findViewById<RecyclerView>(R.id.recycler_view)!!

    /** Whether the mini player comes to show [title]. */
    private fun plays(main: FragmentActivity, title: String) = Journey.await(30_000) {
        Journey.find(main.supportFragmentManager, MiniPlayerFragment::class.java)?.view?.let { Journey.texts(it).contains(title) } == true
    }

    /** The first track's menu, its item [title] picked. */
    private fun trackMenu(main: FragmentActivity, root: View, title: Int) {
        tap(root, R.id.showMoreImage)
        pick(details(main).contextMenu, main.getString(title))
    }

    @Test
    fun aPlaylistPlaysLosesATrackAndIsDeleted() {
        val main = Journey.signedIn()
        val root = roadTrip(main)
        // The playlist's first two rows show their titles on the screen at once.
        for (title in listOf("Morning Ridge", "Paper Boats")) assertTrue(title, onScreen(tracks(main), trackTitle(tracks(main), title)))
        tap(root, R.id.button_play)
        // The player takes the playlist from its first track.
        assertTrue(plays(main, "Morning Ridge"))
        // The second track's row, scrolled to and touched on its title, plays that track.
        Journey.touch(root, scrollTo(tracks(main), 1, "Paper Boats"))
        assertTrue(plays(main, "Paper Boats"))
        scrollTo(tracks(main), 0, "Morning Ridge")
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
        // A track's row, scrolled to and touched on its title, takes the tap (its holder's click does nothing more).
        val edit = Journey.find(main.supportFragmentManager, EditPlaylistFragment::class.java)!!.requireView()
        val title = scrollTo(edit.findViewById(R.id.rvTracks)!!, 1, "Paper Boats")
        val clicked = mutableListOf<View>()
        val clicks = View.OnClickListener { clicked += it }
        ShadowView.addGlobalPerformClickListener(clicks)
        try {
            Journey.touch(root, title)
            Journey.settle()
        } finally {
            ShadowView.removeGlobalPerformClickListener(clicks)
        }
        assertEquals(listOf(title.parent), clicked)
        assertEquals(R.id.contentLayout, clicked.single().id)
        // The first row's remove icon slides the row aside to show its delete button, which takes the track out.
        val row = scrollTo(edit.findViewById(R.id.rvTracks)!!, 0, "Morning Ridge").parent as View
        val delete = (row.parent as View).findViewById<View>(R.id.deleteBtn)!!
        Journey.touch(root, row.findViewById(R.id.removeImage)!!)
        assertTrue(Journey.await { row.x + row.width <= delete.left })
        Journey.touch(root, delete)
        assertTrue(Journey.texts(edit).toString(), Journey.await { "Morning Ridge" !in Journey.texts(edit) })
        val name = Journey.views(root).first { it.id == R.id.playlistName && it.isShown } as EditText
        // Too short a name is refused with the code's message.
        name.setText("ab")
        tap(root, R.id.buttonText)
        assertTrue(shows(root, main.getString(R.string.minimum_characters_required)))
        name.setText("Long Road Trip")
        tap(root, R.id.buttonText)
        // Saved on the stand-in, the details show the new name.
        assertTrue(Journey.await(30_000) { details(main).isVisible && "Long Road Trip" in Journey.texts(root) })
        assertTrue(Journey.texts(root).toString(), shows(root, "2 songs"))
    }
}
