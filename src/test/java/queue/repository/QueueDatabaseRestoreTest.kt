/*
 * Saves a shuffled queue through DefaultQueueRepository into the playback-state database, closes
 * it, and reads the queue back through a new database instance and a new repository. The
 * repository has a fixed user title and a converter whose purchase check always says no and whose
 * offline checker reports only track "b". Its player preferences use the key "player". The test
 * checks both orders, the container id, the scalar fields, that reads are scoped per user, and
 * that clearQueue removes the saved queue.
 */
package queue.repository

import app.db.queue.QueueTrackDao
import app.offline.AvailabilityChecker
import app.playback.inject2.DatabaseModule
import app.playback.queue2.DefaultQueueConverter
import app.playback.queue3.QueueInfo
import app.playback.util.withUuid
import app.playback3.getContainerId
import app.playback3.setContainerId
import app.prefs.KeyProvider
import app.queue2.PlayerPreferences
import app.storage.SharedPreferenceStorage
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import kotlinx.coroutines.runBlocking
import metadata.Titled
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import purchase.PurchaseChecker
import subscription.SubscriptionProvider

/** The queue is saved to the playback_state database and read back after a restart. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QueueDatabaseRestoreTest {
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Each item carries its id, the title "Title <id>", the container id "show-1" in its metadata,
     * and the uuid "uuid-<id>".
     */
    private fun item(id: String) = MediaItem.Builder()
        .setMediaId(id)
        .setMediaMetadata(MediaMetadata.Builder().setTitle("Title $id").build().setContainerId("show-1"))
        .build()
        .withUuid("uuid-$id")

    /**
     * The user the queue is stored under is the Titled's title; the subtitle is left empty.
     */
    private fun repository(dao: QueueTrackDao, user: String) = DefaultQueueRepository(
        object : Titled {
            override fun getTitle() = user
            override fun getSubtitle() = ""
        },
        DefaultQueueConverter(
            object : PurchaseChecker {
                override fun isPurchased(containerId: String) = false
            },
            SubscriptionProvider(),
            object : AvailabilityChecker {
                // Both methods treat only "b" as offline, so both give the same answer for any
                // track.
                override suspend fun getOfflineTracks(tracksIds: List<String>) = tracksIds.filter { it == "b" }
                override suspend fun isOffline(trackId: String) = trackId == "b"
            }
        ),
        PlayerPreferences(SharedPreferenceStorage(context), object : KeyProvider {
            override fun getKey() = "player"
        }),
        dao
    )

    @Test
    fun shuffledQueueSurvivesRestartInBothOrders() = runBlocking {
        // The exposed order c, a, b stands for the shuffled queue and a, b, c for the original
        // order. Both have to come back separately.
        val saved = QueueInfo(
            exposedItems = listOf(item("c"), item("a"), item("b")),
            originalItems = listOf(item("a"), item("b"), item("c")),
            startIndex = 1, position = 42_000L, isShuffleModeEnabled = true, repeatMode = 2
        )
        val first = DatabaseModule.providePlaybackStateDatabase(context)
        repository(DatabaseModule.provideStateDao(first), "user-1").saveQueueInfo(saved)
        // The first instance is closed before the second opens, so the restored values come from
        // what was written and not from the first instance.
        first.close()

        // A new database on the same file, as after an app restart.
        val dao = DatabaseModule.provideStateDao(DatabaseModule.providePlaybackStateDatabase(context))
        val restored = repository(dao, "user-1").getQueueInfo()!!
        assertEquals(listOf("c", "a", "b"), restored.exposedItems.map { it.mediaId })
        assertEquals(listOf("a", "b", "c"), restored.originalItems.map { it.mediaId })
        assertEquals("show-1", restored.exposedItems[0].mediaMetadata.getContainerId())
        // The values are compared boxed in a list, so the types must match as well. For example,
        // position has to come back as a Long 42000, because an Int 42000 would not equal it.
        assertEquals(listOf(1, 42_000L, true, 2), listOf(restored.startIndex, restored.position, restored.isShuffleModeEnabled, restored.repeatMode))

        // The reads are per user; clearing empties the stored queue.
        assertNull(repository(dao, "user-2").getQueueInfo())
        // clearQueue is called on the DAO directly, not through the repository.
        dao.clearQueue()
        assertNull(repository(dao, "user-1").getQueueInfo())
    }
}
