/*
 * Saves a PlayerState through PlayerStateRepository, reads it back through a second repository on
 * the same application context, and asks PlaybackStateManager whether a restore is offered.
 * manager builds the manager from a fresh converter, an empty QueueProvider and null-returning
 * proxies for the player and cast session, so canRestore answers from the stored state and the
 * autoRestore flag. A malformed stored value must load as null.
 */
package app.playback.queue2

import app.api2.AccessController
import app.cast.session.CastSessionManager
import app.catalog.Track
import app.playback.queue3.QueueInfo
import app.playback.queue3.QueueProvider
import app.playback.ui.Player
import app.playback3.MediaItemConverter
import app.util5.SupportStatus
import net.bravatec.livephish.player.MediaContainer
import net.bravatec.livephish.player.staterestore.PlayerState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import player.PlayerStateRepository
import playback.wrapper.ActiveContainerProvider
import purchase.PurchaseChecker
import queue.QueueItem
import queue.QueueItemType
import renmefen.RenmeFenProvider
import subscription.SubscriptionProvider
import java.lang.reflect.Proxy
import java.util.Date

/** The last queue and player state are kept across app starts and offered for restore. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlaybackStateRestoreTest {
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Only the id and the offline flag vary, and the image URL is built from the id.
     */
    private fun track(id: String, offline: Boolean) = Track(
        id, null, "show-1", "Title $id", "Set 1", "Artist", "artist-1",
        Date(1_600_000_000_000), Date(1_500_000_000_000), "https://img.example/$id.jpg", null,
        "Venue", "City", "ST", "Show", null, null, 245, 1, offline, false, true,
        SupportStatus.Supported, QueueItem.AccessLevel.Purchased, "item-$id"
    )

    /**
     * A proxy whose every method returns null, for collaborators the test does not expect to be
     * called.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> unused(type: Class<T>): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null } as T

    private fun manager(store: PlayerStateRepository): PlaybackStateManager {
        val player = unused(Player::class.java)
        val converter = MediaItemConverter(
            object : PurchaseChecker {
                override fun isPurchased(containerId: String) = false
            },
            SubscriptionProvider(), unused(RenmeFenProvider::class.java)
        )
        // This provider reports no queue and ignores apply, so it gives canRestore nothing to go
        // on.
        val queue = object : QueueProvider {
            override fun getQueueInfo(): QueueInfo? = null
            override fun apply(queueInfo: QueueInfo) {}
        }
        return PlaybackStateManager(
            ActiveContainerProvider(player, AccessController(SubscriptionProvider()), converter),
            store, player, unused(CastSessionManager::class.java), queue, converter
        )
    }

    @Test
    fun savedQueueSurvivesRestartAndIsOfferedOnce() {
        // A show container holding t1 and t2, with t2 marked offline.
        val state = PlayerState(
            MediaContainer(listOf(track("t1", false), track("t2", true)), QueueItemType.SHOW, id = "show-1"),
            1, 42_000L, true, true, 2, listOf("t2", "t1")
        )
        PlayerStateRepository(context).save(state)

        // A new repository reads what the previous run of the app wrote.
        val restarted = PlayerStateRepository(context)
        // A new repository instance must load a state equal to the one saved.
        assertEquals(state, restarted.load())

        val stateManager = manager(restarted)
        assertTrue(stateManager.canRestore())
        // Once the player is open again the saved state is not offered a second time.
        stateManager.autoRestore = true
        // Once autoRestore is set, canRestore turns false, and the stored state reports
        // isFspOpened.
        assertFalse(stateManager.canRestore())
        assertTrue(restarted.load()!!.isFspOpened)

        // Clearing removes the stored state, so load returns null and nothing is offered.
        stateManager.clearSavedState()
        assertNull(restarted.load())
        assertFalse(stateManager.canRestore())
    }

    @Test
    fun unreadableSavedStateIsTreatedAsNothingSaved() {
        // Writes JSON holding only currentIndex under the repository's file and key, which is not
        // a full state.
        context.getSharedPreferences("player_state", 0).edit()
            .putString("KEY_PLAYER_STATE", "{\"currentIndex\":1}").commit()
        val store = PlayerStateRepository(context)
        // load must return null instead of throwing, and canRestore must follow with false.
        assertNull(store.load())
        assertFalse(manager(store).canRestore())
    }
}
