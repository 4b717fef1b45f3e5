package start.player

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.playback.track.MiniPlayerFragment
import app.playback.ui.Player
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.livephish.ui.activity.splash.SplashActivity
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import start.HostRunner
import start.Journey
import start.Journey.await
import start.Journey.find
import start.Journey.texts

/**
 * The listener plays the stand-in's show 1001 from its second track (Slow River), then
 * swipes the app away (its main screen and playback service end) and the process ends. The app,
 * started again on the same data, offers the last queue in the mini player at that track.
 */
@RunWith(HostRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class PlaybackRestoreJourneyTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = Journey.startServer()
        @AfterClass @JvmStatic fun down() = Journey.stopServer()
    }

    /** The playback service the main screen binds to (as [Journey.playbackService]), kept at hand to end it. */
    private fun service(): ServiceController<PlaybackService> {
        val app = RuntimeEnvironment.getApplication()
        val bind = Intent(app, PlaybackService::class.java).setAction(PlaybackService.ACTION_BIND_PLAYER)
        val service = Robolectric.buildService(PlaybackService::class.java, bind)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlaybackService::class.java), service.get().onBind(bind))
        return service.create()
    }

    /** The main screen the splash started, with its controller (the started-activity queue is the whole app's). */
    private fun main(splash: SplashActivity): ActivityController<MainActivity> {
        var next: Intent? = null
        assertTrue(await(30_000) { next = generateSequence { shadowOf(splash).nextStartedActivity }.firstOrNull { it.component != null }; next != null })
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().also { Journey.settle() }
    }

    private fun mini(main: MainActivity) = find(main.supportFragmentManager, MiniPlayerFragment::class.java)?.view

    /** The app's player (the main screen's own field). */
    private fun player(main: MainActivity) = MainActivity::class.java.getDeclaredField("eventBus").apply { isAccessible = true }.get(main) as Player

    @Test
    fun theLastQueueComesBackAtItsTrackWhenTheAppStartsAgain() {
        Journey.online()
        val service = service()
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("nugsnet://show?id=1001"))).setup().get()
        await(20_000) { splash.supportFragmentManager.fragments.isNotEmpty() }
        Journey.settle()
        Journey.signIn(splash)
        val first = main(splash)
        val main = first.get()
        val row = { Journey.views(main.window.decorView).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == "Slow River" } }
        assertTrue(texts(main.window.decorView).toString(), await(30_000) { row() != null })
        var track: View = row()!!
        while (!track.hasOnClickListeners()) track = track.parent as View
        track.performClick()
        assertTrue(await(30_000) { mini(main)?.let { "Slow River" in texts(it) } == true })
        assertEquals(3, player(main).getMediaItems().size)
        // Swiped away once the track is prepared (its length known): a player still preparing
        // waits on the main thread, which the service's release below holds.
        assertTrue(await(30_000) { player(main).getDuration() > 0 })

        // The task is swiped away: playback ends with the service, the main screen ends, then the process.
        service.get().onTaskRemoved(null)
        service.destroy()
        first.pause().stop().destroy()
        generateSequence { shadowOf(main).nextStartedActivity }.count()
        Journey.newProcess()

        // Started again (the session is stored), the app offers the last queue at Slow River.
        Journey.online()
        service()
        val again = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        val restored = main(again).get()
        assertTrue(texts(restored.window.decorView).toString(), await(30_000) { mini(restored)?.let { "Slow River" in texts(it) } == true })
        val player = player(restored)
        assertEquals(listOf("Morning Ridge", "Slow River", "Northbound"), player.getMediaItems().map { it.mediaMetadata.title.toString() })
        assertEquals(1, player.getPlayerItemIndex()) // the player's current index
    }
}
