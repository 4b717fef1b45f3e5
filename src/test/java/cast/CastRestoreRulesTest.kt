package cast

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.cast.restore.CastRestoreInfo
import app.playback.queue3.QueueInfo
import app.preferences.LastUserIdStore
import app.preferences.UserPreferences
import app.storage.SharedPreferenceStorage
import com.google.android.exoplayer2.MediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import queue.repository.QueueRepository

/**
 * Restoring the queue, cast side: the receiver's session status (its queue block with the user and the order of
 * its track ids) restores the app's last queue only when it is the same user's same queue.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CastRestoreRulesTest {
    private val items = listOf("11", "12", "13").map { MediaItem.Builder().setMediaId(it).build() }

    private fun delegate(): DefaultCastRestoreDelegate {
        val storage = SharedPreferenceStorage(ApplicationProvider.getApplicationContext<Context>())
        val preferences = UserPreferences(storage, LastUserIdStore(storage)).apply { userId = "7" }
        val lastQueue = object : QueueRepository {
            override suspend fun getQueueInfo() = QueueInfo(items, items, 1, 42_000, false, 0)
        }
        return DefaultCastRestoreDelegate(preferences, lastQueue)
    }

    /** The delegate's answer to the receiver's [status]; it reads the remote client on the main thread, which runs meanwhile. */
    private fun restore(status: String): CastRestoreInfo? {
        val delegate = delegate()
        val result = CoroutineScope(Dispatchers.Default).async { delegate.parse(JSONObject(status), emptyList(), null) }
        while (!result.isCompleted) shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { result.await() }
    }

    @Test
    fun theSameUsersQueueIsRestoredWithItsShuffle() {
        val info = restore("""{"shuffleMode":1,"showId":1001,"userId":7,"trackIdOrder":[11,12,13]}""")!!
        assertEquals(items, info.activeMediaItems)
        assertTrue(info.isShuffled)
        assertEquals(0, info.repeatMode)
    }

    @Test
    fun anotherUserOrAnotherQueueIsNotRestored() {
        assertNull(restore("""{"shuffleMode":0,"showId":1001,"userId":8,"trackIdOrder":[11,12,13]}"""))
        assertNull(restore("""{"shuffleMode":0,"showId":1001,"userId":7,"trackIdOrder":[11,13,12]}"""))
        assertNull(restore("""{"shuffleMode":0,"showId":1001,"userId":7,"trackIdOrder":[11,12]}"""))
    }
}
