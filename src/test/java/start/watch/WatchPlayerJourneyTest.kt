package start.watch

import android.app.PictureInPictureParams
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import app.playback.ui.Player
import app.playback.chaptersHolder
import app.playback3.getPathData
import app.pip.PipController
import interceptor.LocalServerInterceptor
import net.bravatec.livephish.ui.watch.byartist.MelreNiaFragment
import net.bravatec.multiband.R
import net.bravatec.video.VideoPlayerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import start.AudioOutput
import start.HostRunner
import start.Journey
import start.Journey.await
import start.watch.WatchHubJourneyTest.Companion.row
import start.watch.WatchHubJourneyTest.Companion.shown
import start.watch.WatchHubJourneyTest.Companion.watchTab
import java.time.Duration
import ui.paging.ReleasesPagingFragment

/**
 * A recently added video played from the Watch tab plays in the video player with
 * its chapters, and its own pause and play buttons hold and move it; a touch on a chapter's row in its chapter drawer plays from that chapter's start; once playing, the player's picture-in-picture button shrinks it into the window,
 * which offers Pause while it plays and Play once paused, and whose buttons steer it. Also, an artist's video plays from Browse by artist.
 */
@RunWith(HostRunner::class)
@Config(qualifiers = "w411dp-h3000dp", shadows = [AudioOutput::class])
class WatchPlayerJourneyTest {
    @Before fun up() = Journey.startServer()
    @After fun down() = Journey.stopServer()

    companion object {
        /** The video trial subscriber plays The Hollow Pines' video from the Watch tab's recently added videos. */
        fun recentlyAddedVideo(main: FragmentActivity = watchTab("trial@example.com", "trial123")): VideoPlayerActivity {
            row(main, R.id.tvTitle, "Recently added vod").findViewById<View>(R.id.tvAction)!!.performClick()
            shown(main, ReleasesPagingFragment::class.java)
            val video = row(main, R.id.text_title, "The Hollow Pines")
            val play = listOf(R.id.button_play, R.id.icon_play).firstNotNullOf { video.findViewById<View>(it) }
            assertTrue("no play button shown", await { play.isShown && play.width > 0 })
            play.performClick()
            return player(main)
        }

        /** The video player [main] started (the app's queue of started activities also holds its permission request). */
        fun player(main: FragmentActivity): VideoPlayerActivity {
            val started = mutableListOf<Intent>()
            fun player() = generateSequence { shadowOf(main).nextStartedActivity }.toCollection(started)
                .firstOrNull { it.component?.className == VideoPlayerActivity::class.java.name }
            assertTrue("no video player", await(30_000) { player() != null })
            return Robolectric.buildActivity(VideoPlayerActivity::class.java, player()).setup().also { opened = it }.get()
        }

        /** The last player opened, for a journey to leave it as a user would. */
        private var opened: ActivityController<VideoPlayerActivity>? = null

        /**
         * The player's position moves past [from] by two seconds of the stand-in's media (sent at its
         * pace, while the player's clock runs): the video plays.
         */
        fun plays(player: Player, from: Long = 0) = assertTrue(
            "the position stays at ${player.getCurrentPosition()}: ${player.getPlayerError()?.let { generateSequence<Throwable>(it) { e -> e.cause }.toList() }}",
            await(60_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); player.getCurrentPosition() > from + 2_000 })

        /**
         * The playing video's own pause button, shown with a size, pauses it: its position holds
         * over three seconds of the clock. The play button then shown moves it on.
         */
        fun pausesAndPlays(activity: VideoPlayerActivity) {
            val player = activity.player
            val root = activity.window.decorView
            fun button(id: Int) = Journey.views(root).first { it.id == id }
            // The controls hide a while after they show as the video plays; a tap on the video brings them back.
            if (!button(R.id.button_pause).isShown) Journey.touch(root, button(R.id.video_player_view))
            Journey.touch(root, button(R.id.button_pause))
            assertTrue("not paused", await { !player.getPlayWhenReady() })
            Journey.settle()
            val paused = player.getCurrentPosition()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            assertEquals("the paused video moved", paused, player.getCurrentPosition())
            Journey.touch(root, button(R.id.button_play))
            assertTrue("not playing again", await { player.getPlayWhenReady() })
            plays(player, paused)
        }
    }

    @Test
    fun aRecentlyAddedVideoPlaysWithItsChapters() {
        val main = watchTab("trial@example.com", "trial123")
        val activity = recentlyAddedVideo(main)
        val player = activity.player
        // The stand-in's video link, the show as the video's title and the stand-in's two sets as chapters.
        val link = System.getProperty(LocalServerInterceptor.PROPERTY) + "/media/video/1002.wav"
        assertTrue("no video", await(30_000) { player.getCurrentMediaItem().localConfiguration?.uri?.toString() == link })
        // Its path names the list it was played from.
        assertEquals("recently added", player.getCurrentMediaItem().mediaMetadata.getPathData()?.pageName)
        assertTrue("no chapters", await { player.getCurrentTimeline().chaptersHolder?.chapters?.isNotEmpty() == true })
        assertEquals("08/19/23, Harbor Theater, Portland, ME", player.getCurrentTimeline().title.toString())
        assertEquals(listOf("Set One" to 0L, "Set Two" to 30_000L),
            player.getCurrentTimeline().chaptersHolder!!.chapters.map { it.title to it.startTime })
        plays(player)
        // Its own pause button holds it; its play button moves it on.
        pausesAndPlays(activity)
        // The chapters button opens the chapter drawer; a touch on a chapter's row plays from its start,
        // not by it from the position: Set Two, then back to Set One.
        val root = activity.window.decorView
        fun view(id: Int) = Journey.views(root).first { it.id == id }
        val drawer = view(R.id.drawer) as DrawerLayout
        // The drawer slides as the window draws its frames while the clock runs (one frame more once done).
        val frame = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        fun drawn(done: () -> Boolean) =
            await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); root.draw(frame); done() }.also { root.draw(frame) }
        fun chapter(title: String, start: Long) {
            if (!view(R.id.button_chapters).isShown) Journey.touch(root, view(R.id.video_player_view))
            Journey.touch(root, view(R.id.button_chapters))
            assertTrue("no chapter drawer", drawn { drawer.isDrawerOpen(Gravity.END) })
            Journey.touch(root, Journey.views(root).first { it.id == R.id.chapter_title && (it as TextView).text == title })
            val landed = await { player.getCurrentPosition() in start until start + 2_000 }
            assertTrue("$title's row played from ${player.getCurrentPosition()}", landed)
            assertTrue("the drawer stays", drawn { !drawer.isDrawerVisible(Gravity.END) })
        }
        chapter("Set Two", 30_000)
        plays(player, 30_000)
        chapter("Set One", 0)

        // The listener leaves the player; Watch -> Browse by artist -> Marigold Avenue's page,
        // whose video row's play plays that video.
        opened!!.pause().stop().destroy()
        Journey.click(main.window.decorView, R.id.nav_watch)
        assertTrue("not back at the hub", await { "Sony 360" in Journey.texts(main.window.decorView) })
        Journey.settle(20)
        row(main, R.id.text_name, "Marigold Avenue").performClick()
        val page = shown(main, MelreNiaFragment::class.java).requireView()
        fun play() = Journey.views(page).firstOrNull { it.id == R.id.containerPlayBtn && it.isShown && it.width > 0 }
        assertTrue("no video's play shown", await(30_000) { play() != null })
        play()!!.performClick()
        val video = player(main).player
        val artistLink = System.getProperty(LocalServerInterceptor.PROPERTY) + "/media/video/1004.wav"
        assertTrue("no artist's video", await(30_000) { video.getCurrentMediaItem().localConfiguration?.uri?.toString() == artistLink })
        plays(video)
    }

    @Test
    fun thePictureInPictureButtonShrinksThePlayingVideoAndTheWindowsButtonsSteerIt() {
        val activity = recentlyAddedVideo()
        val player = activity.player
        val link = System.getProperty(LocalServerInterceptor.PROPERTY) + "/media/video/1002.wav"
        assertTrue("no video", await(30_000) { player.getCurrentMediaItem().localConfiguration?.uri?.toString() == link })
        fun button(id: Int) = Journey.views(activity.window.decorView).first { it.id == id }
        button(R.id.button_play).performClick()
        assertTrue("not playing", await(30_000) { player.getPlayWhenReady() })
        // The playing video's own picture-in-picture button.
        button(R.id.button_enter_pip).performClick()
        assertTrue("not in picture-in-picture", await { activity.isInPictureInPictureMode })
        // The window's buttons: the actions the player's PiP controller sets on the activity's params.
        val app = RuntimeEnvironment.getApplication()
        val pip = activity.playbackSession as PipController
        val params = PipController::class.java.getDeclaredMethod("pipParams").apply { isAccessible = true }
        fun offered() = (params.invoke(pip) as PictureInPictureParams).actions.map { it.title.toString() }
        fun press(title: Int) = (params.invoke(pip) as PictureInPictureParams).actions
            .first { it.title == app.getString(title) }.actionIntent.send()
        plays(player)
        // While the video plays the window offers Pause, which pauses it.
        assertTrue(offered().toString(), await { app.getString(R.string.exo_controls_pause_description) in offered() })
        press(R.string.exo_controls_pause_description)
        assertTrue("not paused", await { !player.getPlayWhenReady() })
        val paused = player.getCurrentPosition()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("the paused video moved", paused, player.getCurrentPosition())
        // Paused, it offers Play, which resumes it.
        assertTrue(offered().toString(), await { app.getString(R.string.exo_controls_play_description) in offered() })
        press(R.string.exo_controls_play_description)
        assertTrue("not playing again", await(30_000) { player.getPlayWhenReady() })
        plays(player, paused)
    }
}
