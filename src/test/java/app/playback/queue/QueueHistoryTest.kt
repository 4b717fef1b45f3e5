/*
 * Builds a history controller from the playback ServiceModule, using the playback-state database,
 * its queue DAO, a Titled user and the player-state factories. It then reports an automatic move
 * from one track to the next. The tests poll observeHistory until the expected list appears before
 * asserting, which tolerates writes that land after the call returns.
 */
package app.playback.queue

import app.catalog.Track
import app.di.factories.PlayerStateModule
import app.playback.inject2.DatabaseModule
import app.playback.inject2.ServiceModule
import app.playback.ui.Player
import app.playback3.MediaItemConverter
import app.util5.SupportStatus
import com.google.android.exoplayer2.Player.DISCONTINUITY_REASON_AUTO_TRANSITION
import com.google.android.exoplayer2.Player.PositionInfo
import java.lang.reflect.Proxy
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import metadata.Titled
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import purchase.PurchaseChecker
import queue.QueueItem
import queue.QueueItemType
import renmefen.RenmeFenProvider
import subscription.SubscriptionProvider

/** The queue's history lists each track played to its end, and clearing it empties the list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QueueHistoryTest {
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * A proxy whose every method returns null, for collaborators the test expects to go unused.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> unused(type: Class<T>): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null } as T

    /**
     * Nothing counts as purchased, and the subscription is a fresh provider's.
     */
    private val converter = MediaItemConverter(
        object : PurchaseChecker {
            override fun isPurchased(containerId: String) = false
        },
        SubscriptionProvider(), unused(RenmeFenProvider::class.java)
    )

    /**
     * Every field except the id is fixed, and the title "Title <id>" lets a stored row be matched
     * back to its track.
     */
    private fun item(id: String) = converter.createFromMedia(
        Track(
            id, null, "show-1", "Title $id", "Set 1", "Artist", "artist-1",
            Date(1_600_000_000_000), Date(1_500_000_000_000), null, null,
            "Venue", "City", "ST", "Show", null, null, 245, 1, false, false, true,
            SupportStatus.Supported, QueueItem.AccessLevel.Purchased, "item-$id"
        ),
        isOffline = false, shouldAddArtistToAlbumTitle = false, accessType = QueueItemType.SHOW
    )

    /**
     * A position at the given index holding that track, with positions at 0 and both ad indexes at
     * -1, which means no ad.
     */
    private fun position(index: Int, id: String) =
        PositionInfo(null, index, item(id), null, index, 0L, 0L, -1, -1)

    /**
     * Polls every 50 ms for up to 10 s and returns quietly on timeout, so the assertion that
     * follows reports the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(50)
    }

    @Test
    fun playedTracksAreListedUntilHistoryIsCleared() = runBlocking {
        val user = object : Titled {
            override fun getTitle() = "900001"
            override fun getSubtitle() = ""
        }
        val database = DatabaseModule.providePlaybackStateDatabase(context)
        val history = ServiceModule.provideController(
            unused(Player::class.java), DatabaseModule.provideQueueDao(database), user,
            PlayerStateModule.provideStreamInfoFactory(), PlayerStateModule.provideItemFilter()
        )

        // An automatic transition from t1 to t2 counts t1 as played to its end; t2 is still
        // current and stays out of the list.
        history.onPositionDiscontinuity(position(0, "t1"), position(1, "t2"), DISCONTINUITY_REASON_AUTO_TRANSITION)
        // runBlocking is nested inside the test's runBlocking because waitFor takes a plain
        // function.
        waitFor { runBlocking { history.observeHistory().first().isNotEmpty() } }
        val listed = history.observeHistory().first()
        assertEquals(listOf("t1"), listed.map { it.trackId })
        assertEquals("Title t1", listed.single().title)

        // The cleared state is also polled for before asserting.
        history.deleteAll()
        waitFor { runBlocking { history.observeHistory().first().isEmpty() } }
        assertEquals(emptyList<String>(), history.observeHistory().first().map { it.trackId })
        database.close()
    }
}
