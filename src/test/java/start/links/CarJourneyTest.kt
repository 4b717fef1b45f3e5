package start.links

import android.content.ComponentName
import android.content.ContextWrapper
import android.content.Intent
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.view.View
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.MediaBrowserServiceCompat
import app.playback.ui.Player
import java.time.Duration
import net.bravatec.multiband.R
import net.bravatec.playback2.session.PlaybackService
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.HostRunner
import start.Journey
import start.Journey.await
import start.watch.WatchPlayerJourneyTest.Companion.plays

/**
 * Android Auto, another app's media browser, connects to the playback service as the system
 * binds it, and browses the tabs and Home's categories on the stand-in's data, and a subscriber's
 * playlists in My Library; a tap on a playable row plays it, and the car's controller shows the playing
 * track and state, paused after the car's pause.
 */
@RunWith(HostRunner::class)
class CarJourneyTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = Journey.startServer()
        @AfterClass @JvmStatic fun down() = Journey.stopServer()
        const val ANDROID_AUTO = "com.google.android.projection.gearhead"
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var service: PlaybackService

    /**
     * Android Auto's browser, connected as the system binds it to [running], the playback service the app
     * runs (one the system starts for the bind when the app runs none).
     */
    private fun car(running: PlaybackService = Robolectric.buildService(PlaybackService::class.java).create().get()): MediaBrowserCompat {
        shadowOf(app.packageManager).setPackagesForUid(Process.myUid(), app.packageName, ANDROID_AUTO)
        val car = object : ContextWrapper(app) { override fun getPackageName() = ANDROID_AUTO }
        val service = ComponentName(app, PlaybackService::class.java)
        val bind = Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setComponent(service)
        this.service = running
        val binder = this.service.onBind(bind)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, service, binder)
        return MediaBrowserCompat(car, service, MediaBrowserCompat.ConnectionCallback(), null).apply { connect() }
    }

    private fun MediaBrowserCompat.children(parentId: String): List<MediaBrowserCompat.MediaItem> {
        var children: List<MediaBrowserCompat.MediaItem>? = null
        subscribe(parentId, object : MediaBrowserCompat.SubscriptionCallback() {
            override fun onChildrenLoaded(parentId: String, items: MutableList<MediaBrowserCompat.MediaItem>) { children = items }
        })
        assertTrue("no children of $parentId", await(30_000) { children != null })
        return children!!
    }

    /**
     * A transport control of the car's controller ([name] with [args] after the caller), as the system
     * hands it to the app's media session (Robolectric's MediaController relays no transport control).
     */
    private fun control(name: String, vararg args: Any) {
        val session = service.librarySession.get().sessionCompat.mediaSession as MediaSession
        val stub = field(session, "mCbStub")!!
        stub.javaClass.methods.first { it.name == name }.invoke(stub, ANDROID_AUTO, 1, Process.myUid(), *args)
    }

    /** The car's tap on a playable row: its controller's playFromMediaId. */
    private fun tap(row: MediaBrowserCompat.MediaItem) = control("onPlayFromMediaId", row.mediaId!!, Bundle())

    /**
     * What the car's controller shows as playing: the session's published metadata, as the system hands it
     * on (Robolectric's MediaController holds what it is given).
     */
    private fun MediaControllerCompat.nowPlaying(): MediaMetadataCompat? {
        val published = field(field(service.librarySession.get().sessionCompat, "mImpl")!!, "mMetadata") as MediaMetadataCompat?
        shadowOf(mediaController as MediaController).setMetadata(published?.mediaMetadata as MediaMetadata?)
        return metadata
    }

    /** [owner]'s field [name], declared in its class or a superclass. */
    private fun field(owner: Any, name: String): Any? = generateSequence<Class<*>>(owner.javaClass) { it.superclass }
        .firstNotNullOf { type -> type.declaredFields.find { it.name == name } }.apply { isAccessible = true }.get(owner)

    @Test
    fun androidAutoBrowsesTheTabsAndHomesCategories() {
        Journey.signedIn()
        val car = car()
        assertTrue("not connected", await(30_000) { car.isConnected })
        assertEquals(listOf("home", "my_library", "search", "radio"), car.children(car.root).map { it.mediaId })
        // Home's categories, and the stand-in's weekly archives in one of them.
        val home = car.children("home")
        assertEquals(listOf("Recently played", "Weekly archives"), home.map { it.description.title.toString() })
        val archives = car.children(home[1].mediaId!!)
        assertTrue(archives.all { it.isPlayable })
        assertTrue(archives.map { it.description.title.toString() }.contains("08/19/23, Harbor Theater, Portland, ME"))
    }

    @Test
    fun androidAutoListsASubscribersPlaylistsByNameAndPlaysATappedRow() {
        // My Library's playlists are offered to a subscriber.
        Journey.subscribe()
        try {
            val splash = Journey.launch()
            if (splash.findViewById<View>(R.id.loginNugs) != null) Journey.signIn(splash)
            else await(40_000) { shadowOf(splash).peekNextStartedActivity() != null }
            val main = Journey.follow(splash)
            val car = car(Journey.playback)
            assertTrue("not connected", await(30_000) { car.isConnected })
            val library = car.children("my_library")
            fun category(title: String) = library.firstOrNull { it.description.title.toString() == title }
                ?: error(library.map { "${it.mediaId}:${it.description.title}" }.toString())
            val playlists = car.children(category("My playlists").mediaId!!)
            assertEquals(listOf("Road Trip"), playlists.map { it.description.title.toString() })

            // A tapped row plays: a favorite show's row, then the playlist's, each with its own tracks.
            val player = field(main, "eventBus") as Player
            fun queue() = player.getMediaItems().map { it.mediaMetadata.title.toString() }
            val shows = car.children(category("Shows and albums").mediaId!!)
            val controller = MediaControllerCompat(app, car.sessionToken)
            fun state() = controller.playbackState?.state
            tap(shows.single())
            assertTrue(queue().toString(), await(30_000) { queue() == listOf("Morning Ridge", "Slow River", "Northbound") })
            plays(player)
            // The car shows the playing track and a playing state.
            assertEquals(PlaybackStateCompat.STATE_PLAYING, state())
            assertEquals("Morning Ridge", controller.nowPlaying()?.getString(MediaMetadataCompat.METADATA_KEY_TITLE))
            tap(playlists.single())
            assertTrue(queue().toString(), await(30_000) { queue() == listOf("Morning Ridge", "Paper Boats", "Dust and Echo") })
            plays(player)
            // The car's pause holds the player and shows a paused state.
            control("onPause")
            assertTrue("${state()}", await { state() == PlaybackStateCompat.STATE_PAUSED })
            val paused = player.getCurrentPosition()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            assertEquals("the paused track moved", paused, player.getCurrentPosition())
        } finally {
            Journey.subscribe(null)
        }
    }
}
