package start.links

import android.content.ComponentName
import android.content.ContextWrapper
import android.content.Intent
import android.os.Process
import android.view.View
import android.support.v4.media.MediaBrowserCompat
import androidx.media.MediaBrowserServiceCompat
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

/**
 * Job 107: Android Auto, another app's media browser, connects to the playback service as the system
 * binds it, and browses the tabs and Home's categories on the stand-in's data, and a subscriber's
 * playlists in My Library.
 */
@RunWith(HostRunner::class)
class CarJourneyTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = Journey.startServer()
        @AfterClass @JvmStatic fun down() = Journey.stopServer()
        const val ANDROID_AUTO = "com.google.android.projection.gearhead"
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** Android Auto's browser, connected to the service as the system binds it. */
    private fun car(): MediaBrowserCompat {
        shadowOf(app.packageManager).setPackagesForUid(Process.myUid(), app.packageName, ANDROID_AUTO)
        val car = object : ContextWrapper(app) { override fun getPackageName() = ANDROID_AUTO }
        val service = ComponentName(app, PlaybackService::class.java)
        val bind = Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setComponent(service)
        val binder = Robolectric.buildService(PlaybackService::class.java, bind).create().get().onBind(bind)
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
    fun androidAutoListsASubscribersPlaylistsByName() {
        // My Library's playlists are offered to a subscriber.
        Journey.subscribe()
        try {
            val splash = Journey.launch()
            if (splash.findViewById<View>(R.id.loginNugs) != null) Journey.signIn(splash)
            else await(40_000) { shadowOf(splash).peekNextStartedActivity() != null }
            Journey.follow(splash)
            val car = car()
            assertTrue("not connected", await(30_000) { car.isConnected })
            val library = car.children("my_library")
            val playlists = library.firstOrNull { it.description.title.toString() == "My playlists" }
                ?: error(library.map { "${it.mediaId}:${it.description.title}" }.toString())
            assertEquals(listOf("Road Trip"), car.children(playlists.mediaId!!).map { it.description.title.toString() })
        } finally {
            Journey.subscribe(null)
        }
    }
}
