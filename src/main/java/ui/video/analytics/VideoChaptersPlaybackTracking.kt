/*
 * Follows the playback position through the current timeline's chapters and reports chapter starts
 * and ends to a listener. A main-thread runnable finds the last chapter starting at or before the
 * position and fires the events on a change. It then reschedules itself for the next chapter's
 * start time. start and stop only post or cancel that runnable, and reset clears the current and
 * previous chapters.
 */
package ui.video.analytics

import android.os.Handler
import android.os.Looper
import video.player2.VideoChapter
import app.playback.ui.Player
import app.playback3.getChaptersHolder
import timber.log.Timber

class VideoChaptersPlaybackTracking(
    private val player: Player,
) {
    var currentChapter: VideoChapter? = null
        private set
    private var previousChapter: VideoChapter? = null
    /**
     * Guards against reporting the same chapter start twice in a row. reset does not clear it.
     */
    private var lastStartedChapter: VideoChapter? = null
    lateinit var listener: ChapterListener

    /**
     * Main-looper handler, so the poller and all listener callbacks run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Handles the chapter at the current position and schedules itself again for the start of the next chapter.
    private val positionPoller =
        object : Runnable {
            override fun run() {
                val chaptersHolder = player.getCurrentTimeline().getChaptersHolder()
                val chapters = chaptersHolder?.chapters ?: return
                // Before the first chapter begins, the poller waits until its start and processes
                // nothing. With no chapters or no chapters holder, it stops rescheduling.
                val chapter = findLastChapterBefore(chapters) ?: run {
                    chapters.firstOrNull()?.let {
                        handler.postDelayed(
                            this,
                            it.startTime - player.getCurrentPosition(),
                        )
                    }
                    return
                }

                // For the very first chapter, previousChapter is not updated, so no end event
                // fires before the first start.
                val isFirst =
                    chapter == chapters.firstOrNull() &&
                        currentChapter == null
                val isChanged = currentChapter != chapter
                Timber.d(
                    "Process analytics chapter previous %s, current %s, isFirst %s, position %d",
                    previousChapter ?: "null",
                    chapter,
                    isFirst,
                    player.getCurrentPosition(),
                )
                if (isChanged && chapter != lastStartedChapter) {
                    lastStartedChapter = chapter
                    if (!isFirst) {
                        previousChapter = currentChapter
                    }
                    previousChapter?.let {
                        Timber.d("Chapter changed, previous: $it")
                        listener.onChapterEnded(it)
                    }
                    Timber.d("Chapter started: $chapter")
                    listener.onChapterStarted(chapter)
                }

                currentChapter = chapter

                val currentIndex = chapters.indexOf(chapter)
                // Example: chapters start at 0, 60000 and 120000 ms and the position is 65000. The
                // chapter at 60000 is current, and the next run is posted 55000 ms later. The last
                // chapter schedules nothing.
                if (currentIndex != chapters.lastIndex) {
                    val nextChapter = chapters[currentIndex + 1]
                    nextChapter?.let {
                        handler.postDelayed(
                            this,
                            it.startTime - player.getCurrentPosition(),
                        )
                    }
                }
            }
        }

    /**
     * Null entries are skipped. The position is read again for each element.
     */
    private fun findLastChapterBefore(chapters: List<VideoChapter?>): VideoChapter? =
        chapters
            .findLast { it != null && it.startTime <= player.getCurrentPosition() }

    fun start() {
        // Removing any pending run first keeps at most one poller queued.
        handler.removeCallbacks(positionPoller)
        handler.post(positionPoller)
    }

    fun stop() {
        handler.removeCallbacks(positionPoller)
    }

    fun reset() {
        previousChapter = null
        currentChapter = null
    }

    interface ChapterListener {
        fun onChapterStarted(chapter: VideoChapter)

        fun onChapterEnded(chapter: VideoChapter)
    }
}
