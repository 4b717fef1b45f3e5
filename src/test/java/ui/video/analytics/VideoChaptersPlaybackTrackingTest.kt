/*
 * Runs VideoChaptersPlaybackTracking against a Player built as a dynamic proxy. The proxy reports
 * a three-chapter timeline and a position that the test moves by hand. The test records the
 * chapter start and end events in order and runs queued main-looper work after each start.
 */
package ui.video.analytics

import android.os.Looper
import app.playback.ui.Player
import app.playback3.setChaptersHolder
import com.google.android.exoplayer2.MediaMetadata
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import video.player2.ChapterContainer
import video.player2.VideoChapter

/** Chapter analytics: each chapter left is reported ended before the next one starts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VideoChaptersPlaybackTrackingTest {
    /**
     * The expected events place 25 000 in Encore and 3 000 in Intro, which matches chapters
     * starting at 0, 10 000 and 20 000.
     */
    private val first = VideoChapter("Intro", 0)
    private val second = VideoChapter("Set one", 10_000)
    private val third = VideoChapter("Encore", 20_000)
    private var position = 0L
    private val timeline = MediaMetadata.Builder().build().setChaptersHolder(ChapterContainer(listOf(first, second, third)))
    /**
     * Only the timeline and position getters answer. Every other Player method gets null, which
     * throws if its return type is primitive.
     */
    private val player = Proxy.newProxyInstance(Player::class.java.classLoader, arrayOf(Player::class.java)) { _, method, _ ->
        when (method.name) {
            "getCurrentTimeline" -> timeline
            "getCurrentPosition" -> position
            else -> null
        }
    } as Player

    @Test
    fun seekingBackToTheFirstChapterEndsTheLaterOne() {
        val events = mutableListOf<String>()
        val tracking = VideoChaptersPlaybackTracking(player)
        tracking.listener = object : VideoChaptersPlaybackTracking.ChapterListener {
            override fun onChapterStarted(chapter: VideoChapter) { events.add("start ${chapter.title}") }
            override fun onChapterEnded(chapter: VideoChapter) { events.add("end ${chapter.title}") }
        }
        position = 25_000
        tracking.start()
        shadowOf(Looper.getMainLooper()).idle()
        // Jumping from Encore back to Intro skips Set one, which was never started and so is
        // neither started nor ended in the expected events.
        position = 3_000
        tracking.start()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("start Encore", "end Encore", "start Intro"), events)
    }
}
