package start.player

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import analytics2.ArtistPageFragment
import app.brinorio.FullScreenPlayerFragment
import app.playback.ui.Player
import app.playback.track.MiniPlayerFragment
import app.show.inject.ShowFragment
import artist.loader.ArtistPageLoaderFragment
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.multiband.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import start.HostRunner
import start.Journey
import start.Journey.await
import start.Journey.find
import start.Journey.texts
import java.time.Duration

/**
 * The mini player, the full-screen player and its track menu in one run of the app (a second start in the same JVM after playback hangs
 * the splash): the listener opens the stand-in's free show 1001 (The Hollow Pines at Red Rock Hall:
 * Morning Ridge, Slow River, Northbound) from a show link and starts streaming it; the mini player
 * docks, opens the full-screen player, whose controls and track menu act on the queue, whose shuffle
 * button lights up, and whose time bar shows the playing track's times and seeks where it is moved; the
 * artist's name opens the artist's page in the tab, which Back leaves for the show page.
 */
@RunWith(HostRunner::class)
class PlayerJourneyTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = Journey.startServer()
        @AfterClass @JvmStatic fun down() = Journey.stopServer()
    }

    /** The app started from [link] and signed in as the listener; the link reaches the main screen. */
    private fun mainScreen(link: Uri): MainActivity {
        val splash = Journey.launch(link)
        Journey.signIn(splash)
        return Journey.follow(splash) as MainActivity
    }

    private fun title(fsp: View) = fsp.findViewById<TextView>(R.id.fsp_title)!!.text.toString()

    private fun icon(root: View, id: Int) = shadowOf(root.findViewById<ImageView>(id)!!.drawable).createdFromResId

    /** As [await], the host's clock moving on a step after each look, so that the player plays what the stand-in sends. */
    private fun awaitPlayer(millis: Long = 15_000, done: () -> Boolean) = await(millis) {
        done().also { if (!it) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    }

    /** A finger put down on [view] at [fraction] of its width, then lifted. */
    private fun touch(view: View, fraction: Float) {
        val x = view.width * fraction
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** Whole seconds of a time text such as "0:45" or "-0:15". */
    private fun seconds(text: CharSequence) = text.trimStart('-').split(":").fold(0) { total, part -> total * 60 + part.toInt() }

    @Test
    fun aShowPlaysInTheMiniPlayerThenTheFullPlayerAndItsTrackMenu() {
        val main = mainScreen(Uri.parse("nugsnet://show?id=1001"))
        assertTrue(texts(main.window.decorView).toString(), await(30_000) { main.findViewById<View>(R.id.button_start_streaming)?.isShown == true })
        Journey.click(main.window.decorView, R.id.button_start_streaming)

        // The mini player docks above the tabs with the first track.
        assertTrue(await { find(main.supportFragmentManager, MiniPlayerFragment::class.java)?.view != null })
        // The mini player is replaced as the queue is set, so each look finds it again.
        fun mini() = find(main.supportFragmentManager, MiniPlayerFragment::class.java)!!.requireView()
        assertTrue(mini().parent === main.findViewById<View>(R.id.mini_playback_controls_fragment_container))
        assertTrue(texts(mini()).toString(), await { "Morning Ridge" in texts(mini()) && texts(mini()).any { it.startsWith("The Hollow Pines") } })

        // A while later (the mini player's title starts to scroll after five seconds), a tap on the mini
        // player opens the full-screen player on the same track.
        Journey.settle(60)
        Journey.tap(mini())
        assertTrue(await { find(main.supportFragmentManager, FullScreenPlayerFragment::class.java)?.isVisible == true })
        val fsp = main.supportFragmentManager.findFragmentByTag(MainActivity.FRAGMENT_TAG)!!.requireView()
        fun click(id: Int) = Journey.touch(fsp, fsp.findViewById(id)!!)
        assertEquals("Morning Ridge", title(fsp))

        // The shuffle button lights up as the queue is shuffled.
        val shuffle = fsp.findViewById<ImageView>(R.id.fsp_shuffle)!!
        click(R.id.fsp_shuffle)
        val red = PorterDuffColorFilter(main.getColor(R.color.text_icons_red), PorterDuff.Mode.SRC_ATOP)
        assertTrue(await { shuffle.colorFilter == red })
        click(R.id.fsp_shuffle)
        assertTrue(await { shuffle.colorFilter != red })

        // The playing track's elapsed and remaining times add up to its minute (the stand-in's media);
        // the time bar, moved to three quarters, seeks there.
        val elapsed = fsp.findViewById<TextView>(R.id.position_text_view)!!
        val left = fsp.findViewById<TextView>(R.id.time_left)!!
        assertTrue(elapsed.text.toString(), awaitPlayer { left.text.startsWith("-") && seconds(elapsed.text) in 1..30 })
        assertEquals(60, seconds(elapsed.text) + seconds(left.text))
        touch(fsp.findViewById(R.id.custom_progress)!!, 0.75f)
        assertTrue(elapsed.text.toString(), awaitPlayer { seconds(elapsed.text) in 47..59 })

        // The shown play toggle pauses; next and previous move along the queue; the toggle plays again.
        val player = ReflectionHelpers.getField<Player>(main, "eventBus")
        assertTrue(awaitPlayer { player.isPlaying() })
        click(R.id.fsp_play_toggle)
        assertTrue(await { !player.getPlayWhenReady() })
        click(R.id.fsp_skip_next)
        assertTrue(title(fsp), await { title(fsp) == "Slow River" })
        click(R.id.fsp_skip_previous)
        assertTrue(title(fsp), await { title(fsp) == "Morning Ridge" })
        click(R.id.fsp_play_toggle)
        assertTrue(await { player.getPlayWhenReady() })
        click(R.id.fsp_repeat)
        assertTrue(await { icon(fsp, R.id.fsp_repeat) != R.drawable.ic_fsp_repeat_gray })

        // The track menu offers the queue and the artist; "Play next" queues the track.
        Journey.tap(fsp.findViewById(R.id.fsp_menu)!!)
        Journey.settle()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertNotNull(popup)
        val list = Journey.views(popup.contentView).filterIsInstance<ListView>().single()
        val items = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        val playNext = main.getString(R.string.queue_play_next)
        assertTrue(items.toString(), playNext in items && main.getString(R.string.fsps_go_to_artist) in items)
        val row = items.indexOf(playNext)
        list.performItemClick(list.adapter.getView(row, null, list), row, list.adapter.getItemId(row))
        val queued = main.getString(R.string.queue_track_will_play_next)
        assertTrue(texts(main.window.decorView).toString(), await { queued in texts(main.window.decorView) })

        // The artist's name leads to the artist's page and leaves the full player; the page opens in the
        // tab, under the mini player, which shows the playing track.
        val playing = player.getCurrentTimeline().title.toString()
        Journey.tap(fsp.findViewById(R.id.fsp_artist_name)!!)
        assertTrue(await { find(main.supportFragmentManager, FullScreenPlayerFragment::class.java) == null })
        assertTrue(Journey.miniTitles(main).toString(), await(30_000) { Journey.miniTitles(main) == listOf(playing) })
        // Back (the key a user presses) leaves the artist page, and the loader that opened it, for the show
        // page under it in the tab; the mini player still shows the playing track.
        assertTrue(await(30_000) { find(main.supportFragmentManager, ArtistPageFragment::class.java)?.isVisible == true })
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        fun show() = find(main.supportFragmentManager, ShowFragment::class.java)?.takeIf { it.isVisible }?.view
        val shown = await(30_000) { show()?.let { "Slow River" in texts(it) } == true }
        assertTrue(show()?.let { texts(it) }.toString(), shown)
        Journey.settle()
        assertTrue(find(main.supportFragmentManager, ArtistPageFragment::class.java) == null)
        assertTrue(find(main.supportFragmentManager, ArtistPageLoaderFragment::class.java) == null)
        assertEquals(listOf(playing), Journey.miniTitles(main))
    }
}
