/*
 * Drives a PatchedCastPlayer against the Cast framework, with the PlayServices shadow installed
 * and the CastReceiver stub reporting what the receiver is playing. castPlayer registers Options
 * as the options provider in the package metadata, creates the shared CastContext, and selects the
 * "Living Room TV" route to open a session. It then wires the app's converter, custom data
 * provider, queue manager and listener around a CastPlayer. Work posted to the main looper runs
 * only when the test idles it, so each step that reaches the receiver is followed by an idle. The
 * global router is cleared before each test and the session is ended after it.
 */
package app.playback.cast

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.mediarouter.media.MediaRouter
import androidx.test.core.app.ApplicationProvider
import app.cast3.CastPlayerClient
import app.download.DeviceIdProvider
import app.download.ProviderAvailability
import app.playback.queue3.QueueManager
import app.playback.ui.PlayerEventListener
import app.playback2.CompositePlaybackListener
import app.playback3.setContainerId
import app.playback3.setContainerType
import app.preferences.DownloadSettingsStorage
import app.preferences.LastUserIdStore
import app.preferences.UserPreferences
import app.shuffle.DefaultShuffleStrategy
import app.storage.SharedPreferenceStorage
import cast.CastMediaItemConverter
import cast.DefaultCastCustomDataProvider
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import dagger.Lazy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import queue.QueueItemType
import start.PlayServices
import stubs.cast.CastReceiver
import subscription.SubscriptionProvider

/**
 * Casting, the transfer's position: the queue the cast player loads starts on the receiver at the
 * handed index and position (a position of 0 is left to the receiver's start of the track), and the
 * player reports the receiver's position back, which the way home to the phone reads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [PlayServices::class])
class CastTransferPositionTest {
    /** The options an app's manifest names; this one's receiver id is a placeholder too. */
    class Options : OptionsProvider {
        /**
         * CastContext creates this class from the name that castPlayer puts into the manifest
         * metadata.
         */
        override fun getCastOptions(appContext: Context) = CastOptions.Builder().setReceiverApplicationId("TEST_RECEIVER_ID").build()
        override fun getAdditionalSessionProviders(appContext: Context): List<SessionProvider>? = null
    }

    /**
     * Read again on each use, because each test gets a new application.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Three items in container 55 of type SHOW, so indexes 0, 1 and 2 match track ids 101, 102 and
     * 103 on the receiver.
     */
    private val items = listOf("101", "102", "103").map { id ->
        MediaItem.Builder().setMediaId(id)
            .setMediaMetadata(MediaMetadata.Builder().setTitle("Track $id").build().setContainerId("55").setContainerType(QueueItemType.SHOW)).build()
    }

    /** A router left by an earlier test of this JVM holds receivers of that test's application, which Robolectric has dropped. */
    @Before fun freshRouter() {
        // Any failure of the reset is ignored, and the static sGlobal field is then set to null so
        // the next MediaRouter.getInstance does not reuse the old router.
        runCatching { MediaRouter.resetGlobalRouter() }
        ReflectionHelpers.setStaticField(MediaRouter::class.java, "sGlobal", null)
    }

    @After fun endSession() {
        // Passing true stops casting on the receiver, so the next test starts without a live
        // session.
        CastContext.getSharedInstance(app).sessionManager.endCurrentSession(true)
        MediaRouter.resetGlobalRouter()
    }

    /** The app's cast player, over a session with the stand-in receiver picked in the media router. */
    private fun castPlayer(): PatchedCastPlayer {
        // This must happen before CastContext.getSharedInstance, which reads the options
        // provider's class name from this metadata.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData
            .putString("com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME", Options::class.java.name)
        val castContext = CastContext.getSharedInstance(app)
        // Idling lets the queued startup work run before the routes are read.
        shadowOf(Looper.getMainLooper()).idle()
        val router = MediaRouter.getInstance(app)
        // first throws NoSuchElementException if the receiver's route never appeared.
        router.selectRoute(router.routes.first { it.name == "Living Room TV" })
        shadowOf(Looper.getMainLooper()).idle()

        val storage = SharedPreferenceStorage(app)
        val preferences = UserPreferences(storage, LastUserIdStore(storage))
        val subscriptions = SubscriptionProvider()
        // Reading the stash Lazy throws, so the test fails loudly if casting starts to depend on
        // it.
        val availability = ProviderAvailability(Lazy { error("the stash is not read here") }, Lazy { subscriptions },
            Lazy { DownloadSettingsStorage(storage, LastUserIdStore(storage)) })
        val customData = DefaultCastCustomDataProvider(subscriptions, preferences, DeviceIdProvider(preferences), availability)
        val converter = CastMediaItemConverter(customData)
        // Same for the player lookup: this listener must never ask for it.
        val listener = CompositePlaybackListener(CastPlayerClient(app, Lazy { error("not looked up here") }))
        return PatchedCastPlayer(app, converter, customData, CastPlayer(castContext, converter), QueueManager(DefaultShuffleStrategy()), listener)
    }

    /**
     * Takes the receiver's current queue item and reads trackId from the "track" object in its
     * custom data; each !! fails the test when that item or its data is missing.
     */
    private fun receiverTrackId() = CastReceiver.LIVING_ROOM.status().let {
        it.getQueueItemById(it.currentItemId)!!.customData!!.getJSONObject("track").getLong("trackId")
    }

    @Test
    fun theReceiverStartsAtTheHandedTrackAndPositionAndReportsItsPosition() {
        val player = castPlayer()
        // Index 1 at 42 000 ms, so the receiver must play track 102 starting at 42 s.
        player.setMediaItems(items, 1, 42_000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(102L, receiverTrackId())
        // The 42 000 to 44 000 ms window allows up to 2 s for the receiver's clock to move on
        // while it plays.
        assertTrue(player.currentPosition.toString(), player.currentPosition in 42_000L..44_000L)
        assertEquals(1, player.currentMediaItemIndex)

        // Index 2 at position 0, so track 103 must report somewhere between 0 and 2 000 ms.
        player.setMediaItems(items, 2, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(103L, receiverTrackId())
        assertTrue(player.currentPosition.toString(), player.currentPosition in 0L..2_000L)
    }

    @Test
    fun whileTheReceiverPlaysTheAppHearsThePlayerIsReady() {
        val player = castPlayer()
        player.setMediaItems(items, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()
        // Confirms the receiver itself is playing before the relay is tested.
        assertEquals(MediaStatus.PLAYER_STATE_PLAYING, CastReceiver.LIVING_ROOM.status().playerState)

        // The phone's own player stands idle while the receiver plays; the app's listeners hear the receiver's state.
        val relay = CompositePlaybackListener(CastPlayerClient(app, Lazy { player }))
        val heard = mutableListOf<Int>()
        relay.addListener(object : PlayerEventListener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                heard += playbackState
            }
        })
        // The phone reports STATE_IDLE, yet the listener hears STATE_READY once, because the cast
        // player is playing.
        relay.onPlaybackStateChanged(Player.STATE_IDLE)
        assertEquals(listOf(Player.STATE_READY), heard)
    }
}
